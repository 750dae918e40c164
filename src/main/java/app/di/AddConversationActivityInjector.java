/*
 * Declares the AddConversationActivity injector and the factory type that creates it from an
 * activity instance.
 */
package app.di;

import com.rensatec.fakemessenger.activities.AddConversationActivity;

import dagger.android.AndroidInjector;

public interface AddConversationActivityInjector extends AndroidInjector<AddConversationActivity> {
    public interface Builder extends AndroidInjector.Factory<AddConversationActivity> {}
}
