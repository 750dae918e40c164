/*
 * Keeps the main view pager in step with the tab bar by moving to each newly selected tab's index.
 */
package app.ui.main;

import com.google.android.material.tabs.TabLayout;
import com.rensatec.fakemessenger.ui.main.MainActivity;

public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    // Moves the pager to the selected tab.
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null tab is ignored. Tab index 2 selects page 2, so tabs and pages must be in the same
        // order.
        if (tab != null) {
            MainActivity.getViewPager(activity).setCurrentItem(tab.getPosition());
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
