/*
 * Declares the CameraFragment injector and its factory type, which AddConversationFragmentBuilder
 * implements.
 */
package app.di;

import app.ui.fragment.CameraFragment;

import dagger.android.AndroidInjector;

public interface AddConversationFragmentInjector extends AndroidInjector<CameraFragment> {
    public interface Builder extends AndroidInjector.Factory<CameraFragment> {}
}
