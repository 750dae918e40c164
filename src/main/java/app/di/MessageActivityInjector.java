/*
 * Declares the MessageActivity injector and the factory type that MessageActivityBuilder
 * implements.
 */
package app.di;

import com.rensatec.fakemessenger.ui.message.MessageActivity;

import dagger.android.AndroidInjector;

public interface MessageActivityInjector extends AndroidInjector<MessageActivity> {
    public interface Builder extends AndroidInjector.Factory<MessageActivity> {}
}
