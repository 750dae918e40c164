/*
 * Base for the app's activities: Dagger fills its injector, a locale delegate supplies the context
 * and follows the activity's creation, and the injector is offered to anything that asks this
 * activity for one.
 */
package app;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zeugmasolutions.localehelper.LocaleHelperActivityDelegateImpl;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * Base of every activity: injected from the application before its fields are used, shows the
 * stored locale, and injects its fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements HasAndroidInjector {
    /**
     * Set by AndroidInjection.inject in onCreate, so it is null before then and androidInjector
     * returns null if called earlier.
     */
    public DispatchingAndroidInjector<Object> injector;

    private final LocaleHelperActivityDelegateImpl localeDelegate = new LocaleHelperActivityDelegateImpl();

    @Override
    protected void attachBaseContext(Context newBase) {
        // The delegate's returned context replaces newBase, so resources resolve in that locale
        // from the first lookup.
        super.attachBaseContext(localeDelegate.attachBaseContext(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so fields are set before restored fragments ask
        // this activity for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        localeDelegate.onCreate(this);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }
}
