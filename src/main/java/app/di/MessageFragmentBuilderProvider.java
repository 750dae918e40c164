/*
 * Returns a new ConversationFragmentBuilder from the given main subcomponent on each get; that
 * builder creates the ChatFragment injector.
 */
package app.di;

import javax.inject.Provider;

public class MessageFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent component;


    @Override
    public Object get() {
        return component.new ConversationFragmentBuilder(null);
    }

    public MessageFragmentBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
