/*
 * Declares the MainActivity injector and the factory type that MainActivityBuilder implements.
 */
package app.di;

import com.rensatec.fakemessenger.ui.main.MainActivity;

import dagger.android.AndroidInjector;

public interface MainActivityInjector extends AndroidInjector<MainActivity> {
    public interface Builder extends AndroidInjector.Factory<MainActivity> {}
}
