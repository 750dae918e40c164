package app.di;

/**
 * Creates a new StatusFragment builder on every get.
 */
public class SettingsBuilderProvider implements g.a.a_2 {
    public final AppComponent.MainActivitySubcomponent component;


    @Override
    public Object get() {
        return component.new SettingsBuilder(null);
    }

    public SettingsBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
