/*
 * Declares the ChatFragment injector and its factory type, which ConversationFragmentBuilder
 * implements.
 */
package app.di;

import app.ui.chat.ChatFragment;

import dagger.android.AndroidInjector;

public interface ConversationFragmentInjector extends AndroidInjector<ChatFragment> {

    public interface Builder extends AndroidInjector.Factory<ChatFragment> {}
}
