package app.di;

import com.rensatec.fakemessenger.BaseApplication;

/**
 * Top-level injector applied to BaseApplication.
 */
public interface BaseApplicationInjector extends c.a.a_2<BaseApplication> {}
