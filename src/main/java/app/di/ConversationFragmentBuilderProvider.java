/*
 * Returns a new MessageFragmentBuilder from the given main subcomponent on each get; that builder
 * creates the CallFragment injector.
 */
package app.di;

import javax.inject.Provider;

public class ConversationFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent component;


    @Override
    public Object get() {
        return component.new MessageFragmentBuilder(null);
    }

    public ConversationFragmentBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
