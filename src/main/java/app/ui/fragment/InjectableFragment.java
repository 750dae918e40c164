/*
 * Fragment base that, on attach, finds the nearest enclosing HasAndroidInjector and has it inject
 * this fragment before the normal attach runs. The search goes to a parent fragment, then the
 * activity, then the application. Because this class is itself a HasAndroidInjector, nested
 * fragments can take their injector from it.
 */
package app.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import a.v.O;

import android.content.Context;
import android.util.Log;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

public class InjectableFragment extends Fragment implements HasAndroidInjector {

    public DispatchingAndroidInjector<Object> injector;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onAttach(Context context) {
        Fragment thisFragment = this;
        Object candidate = thisFragment;
        O.c(this, "fragment");
        // Walk up the parent fragments, then fall back to the activity and its application.
        do {
            // The search starts at the parent, never at this fragment. Example: a fragment nested
            // in another InjectableFragment stops at that parent on the first pass.
            candidate = thisFragment.getParentFragment();
            thisFragment = (Fragment) candidate;
            if (candidate == null) {
                FragmentActivity activity = getActivity();
                candidate = activity;
                if (!(activity instanceof HasAndroidInjector)) {
                    if (!(activity.getApplication() instanceof HasAndroidInjector))
                        throw new IllegalArgumentException(String.format("No injector was found for %s",
                                getClass().getCanonicalName()));
                    else
                        candidate = activity.getApplication();
                }
                // The break skips the loop test, because the activity or application branch has
                // already checked its own type.
                break;
            }
        } while (!(candidate instanceof HasAndroidInjector));
        HasAndroidInjector parent = (HasAndroidInjector) candidate;
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("dagger.android.support", 3)) {
            Log.d("dagger.android.support", String.format("An injector for %s was found in %s",
                    getClass().getCanonicalName(), parent.getClass().getCanonicalName()));
        }
        AndroidInjector<Object> injector = parent.androidInjector();

        O.a(injector, "%s.androidInjector() returned null", parent.getClass());
        injector.inject(this);
        // Injection runs before super.onAttach, so injected fields are already set when the rest
        // of the lifecycle starts.
        super.onAttach(context);
    }

    @Override
    public AndroidInjector androidInjector() {
        return injector;
    }

    // Every subclass overrides this; the base version is not meant to run.
    public void clearViewCache() {
        // throw null raises a NullPointerException, so a subclass without an override fails when
        // its view is destroyed.
        throw null;
    }
}
