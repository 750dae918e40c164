/*
 * Returns a new AddConversationActivityBuilder from the given AppComponent on each get call;
 * AppComponent maps AddConversationActivity to it.
 */
package app.di;

import javax.inject.Provider;

public class AddConversationBuilderProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new AddConversationActivityBuilder(null);
    }

    public AddConversationBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
