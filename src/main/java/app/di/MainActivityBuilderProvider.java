package app.di;

/**
 * Hands out a new MainActivity builder on every get.
 */
public class MainActivityBuilderProvider implements g.a.a_2 {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MainActivityBuilder(null);
    }

    public MainActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
