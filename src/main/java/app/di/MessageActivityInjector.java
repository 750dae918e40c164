package app.di;

import com.rensatec.fakemessenger.ui.message.MessageActivity;

/**
 * Injector for MessageActivity, with its builder.
 */
public interface MessageActivityInjector extends c.a.a_2<MessageActivity> {
    public interface Builder extends c.a.a_2.a_3<MessageActivity> {}
}
