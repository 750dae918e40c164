/*
 * Creates a Picasso instance bound to the application context. AppComponent wraps this factory in
 * DoubleCheck, so one instance serves every screen that asks for Picasso.
 */
package app.di;

import android.app.Application;
import android.content.Context;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PicassoProvider implements Factory {
    public final Provider<Application> applicationProvider;

    @Override
    public Object get() {
        Context applicationContext = this.applicationProvider.get().getApplicationContext();
        // A null context becomes an IllegalArgumentException before the builder ever sees it.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        // Taking the application context once more keeps Picasso from holding a context that lives
        // shorter than the application.
        Context context = applicationContext.getApplicationContext();
        // The builder's defaults give one shared memory cache, downloader and dispatcher.
        Picasso picasso = new Picasso.Builder(context).build();
        a.v.O.c(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }

    public PicassoProvider(Provider<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
