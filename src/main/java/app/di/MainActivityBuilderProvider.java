/*
 * Returns a new MainActivityBuilder from the given AppComponent on each get; both dispatchers map
 * MainActivity to it.
 */
package app.di;

import javax.inject.Provider;

public class MainActivityBuilderProvider implements Provider {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MainActivityBuilder(null);
    }

    public MainActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
