package app.di;

/**
 * Despite its name, it creates MessageFragmentBuilder, the CallFragment builder.
 */
public class ConversationFragmentBuilderProvider implements g.a.a_2 {
    public final AppComponent.MainActivitySubcomponent component;


    @Override
    public Object get() {
        return component.new MessageFragmentBuilder(null);
    }

    public ConversationFragmentBuilderProvider(AppComponent.MainActivitySubcomponent MainActivitySubcomponent) {
        this.component = MainActivitySubcomponent;
    }
}
