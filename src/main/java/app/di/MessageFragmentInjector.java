package app.di;

import app.ui.fragment.CallFragment;

/**
 * Injector for CallFragment, with its builder.
 */
public interface MessageFragmentInjector extends c.a.a_2<CallFragment> {
    public interface Builder extends c.a.a_2.a_3<CallFragment> {}
}
