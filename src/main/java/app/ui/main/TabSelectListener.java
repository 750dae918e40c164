package app.ui.main;

import com.google.android.material.tabs.TabLayout;
import com.rensatec.fakemessenger.ui.main.MainActivity;

public final class TabSelectListener implements TabLayout.c_2 {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    // Moves the pager to the selected tab.
    @Override
    public void b(TabLayout.f_2 tab) {
        if (tab != null) {
            MainActivity.getViewPager(activity).setCurrentItem(tab.d);
        }
    }

    @Override
    public void a(TabLayout.f_2 tab) {
    }

    @Override
    public void c(TabLayout.f_2 tab) {
    }
}
