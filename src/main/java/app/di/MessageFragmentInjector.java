/*
 * Declares the CallFragment injector and its factory type, which MessageFragmentBuilder
 * implements.
 */
package app.di;

import app.ui.fragment.CallFragment;

import dagger.android.AndroidInjector;

public interface MessageFragmentInjector extends AndroidInjector<CallFragment> {
    public interface Builder extends AndroidInjector.Factory<CallFragment> {}
}
