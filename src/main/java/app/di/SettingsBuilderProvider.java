/*
 * Returns a new SettingsBuilder from the given main subcomponent on each get; that builder creates
 * the StatusFragment injector.
 */
package app.di;

import javax.inject.Provider;

public class SettingsBuilderProvider implements Provider {
    public final AppComponent.MainActivitySubcomponent component;


    @Override
    public Object get() {
        return component.new SettingsBuilder(null);
    }

    public SettingsBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
