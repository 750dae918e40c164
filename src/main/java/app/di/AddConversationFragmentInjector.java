package app.di;

import app.ui.fragment.CameraFragment;

/**
 * Injector for CameraFragment, with its builder.
 */
public interface AddConversationFragmentInjector extends c.a.a_2<CameraFragment> {
    public interface Builder extends c.a.a_2.a_3<CameraFragment> {}
}
