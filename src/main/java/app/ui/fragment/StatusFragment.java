/*
 * Inflates R.layout.fragment_status as its view and does no setup after creation. It inherits
 * injection on attach from InjectableFragment and supplies the clearViewCache that the base's
 * onDestroyView calls.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rensatec.fakemessenger.R;

import java.util.HashMap;

public final class StatusFragment extends InjectableFragment {
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map is cleared here as well as in clearViewCache, which super.onDestroyView() has already run;
        // it may be null.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_status, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
    }

    @Override
    public void clearViewCache() {
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }
}
