/*
 * Gives the main screen's pager one fragment per list entry.
 */
package app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The main screen's pages, in list order.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed, not copied, so changes to the caller's list change what the pager sees.
     */
    private final List<? extends Fragment> fragments;

    public MainPagerAdapter(FragmentManager fragmentManager, int behavior, List<? extends Fragment> fragments) {
        super(fragmentManager, behavior);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
