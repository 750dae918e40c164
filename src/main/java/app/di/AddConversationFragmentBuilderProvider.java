/*
 * Returns a fresh AddConversationFragmentBuilder bound to the given MainActivitySubcomponent on
 * each get. That subcomponent maps CameraFragment to this provider, so every CameraFragment
 * injection starts here.
 */
package app.di;

import javax.inject.Provider;

public class AddConversationFragmentBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent component;

    @Override
    public Object get() {
        return component.new AddConversationFragmentBuilder(null);
    }

    public AddConversationFragmentBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
