package app.di;

import app.ui.fragment.StatusFragment;

/**
 * Injector for StatusFragment, with its builder.
 */
public interface SettingsInjector extends c.a.a_2<StatusFragment> {
    public interface Builder extends c.a.a_2.a_3<StatusFragment> {}
}
