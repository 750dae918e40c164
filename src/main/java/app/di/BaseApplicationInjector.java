/*
 * Injector type for BaseApplication; AppComponent implements it to hand over the activity
 * dispatcher.
 */
package app.di;

import com.rensatec.fakemessenger.BaseApplication;

import dagger.android.AndroidInjector;

public interface BaseApplicationInjector extends AndroidInjector<BaseApplication> {}
