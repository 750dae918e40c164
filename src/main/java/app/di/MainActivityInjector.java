package app.di;

import com.rensatec.fakemessenger.ui.main.MainActivity;

/**
 * Injector for MainActivity, with its builder.
 */
public interface MainActivityInjector extends c.a.a_2<MainActivity> {
    public interface Builder extends c.a.a_2.a_3<MainActivity> {}
}
