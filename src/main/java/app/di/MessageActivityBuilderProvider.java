/*
 * Returns a new MessageActivityBuilder from the given AppComponent on each get; both dispatchers
 * map MessageActivity to it.
 */
package app.di;

import javax.inject.Provider;

public class MessageActivityBuilderProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MessageActivityBuilder(null);
    }

    public MessageActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
