/*
 * Declares the StatusFragment injector and its factory type, which SettingsBuilder implements.
 */
package app.di;

import app.ui.fragment.StatusFragment;

import dagger.android.AndroidInjector;

public interface SettingsInjector extends AndroidInjector<StatusFragment> {
    public interface Builder extends AndroidInjector.Factory<StatusFragment> {}
}
