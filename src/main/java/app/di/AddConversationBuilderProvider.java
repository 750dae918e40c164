package app.di;

/**
 * Hands out a new AddConversationActivity builder on every get.
 */
public class AddConversationBuilderProvider implements g.a.a_2 {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new AddConversationActivityBuilder(null);
    }

    public AddConversationBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
