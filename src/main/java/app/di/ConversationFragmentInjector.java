package app.di;

import app.ui.chat.ChatFragment;

/**
 * Injector for ChatFragment, with its builder.
 */
public interface ConversationFragmentInjector extends c.a.a_2<ChatFragment> {

    public interface Builder extends c.a.a_2.a_3<ChatFragment> {}
}
