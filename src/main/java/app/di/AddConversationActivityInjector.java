package app.di;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

/**
 * Injector for AddConversationActivity, with its builder.
 */
public interface AddConversationActivityInjector extends c.a.a_2<AddConversationActivity> {
    public interface Builder extends c.a.a_2.a_3<AddConversationActivity> {}
}
