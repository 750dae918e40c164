package app.di;

/**
 * Hands out a new MessageActivity builder on every get.
 */
public class MessageActivityBuilderProvider implements g.a.a_2 {
    public final AppComponent component;

    @Override
    public Object get() {
        return component.new MessageActivityBuilder(null);
    }

    public MessageActivityBuilderProvider(AppComponent component) {
        this.component = component;
    }
}
