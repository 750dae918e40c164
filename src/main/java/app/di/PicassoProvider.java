package app.di;

import android.app.Application;
import android.content.Context;

import b.g.a.B;
import b.g.a.E;
import b.g.a.H;
import b.g.a.O;

/**
 * Assembles the image loader from the application context so it does not hold an Activity.
 */
public final class PicassoProvider implements c.b.b_2 {
    public final g.a.a_2<Application> applicationProvider;

    @Override
    public Object get() {
        Context applicationContext = this.applicationProvider.get().getApplicationContext();
        // Rejects a null context before any loader part is built from it.
        if (applicationContext == null) {
            throw new IllegalArgumentException("Context must not be null.");
        }
        Context context = applicationContext.getApplicationContext();
        B downloader = new B(context);
        b.g.a.v cache = new b.g.a.v(context);
        H executorService = new H();
        E.d_2 transformer = E.d_2.a;
        // Stats take the same cache instance the dispatcher and loader use, so all three share one
        // cache.
        O stats = new O(cache);
        b.g.a.q dispatcher = new b.g.a.q(context, executorService, E.a, downloader, cache, stats);
        E picasso = new E(context, dispatcher, cache, transformer, null, stats, null, false, false);
        a.v.O.c(picasso, "Cannot return null from a non-@Nullable @Provides method");
        return picasso;
    }

    public PicassoProvider(g.a.a_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }
}
