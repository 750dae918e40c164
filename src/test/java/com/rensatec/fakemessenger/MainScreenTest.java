/*
 * Drives MainActivity under Robolectric through AppHost.start(), whose controller's get() yields
 * the live activity, and checks the main screen. It covers injection reaching the application,
 * activity and fragments; the four pager pages in fixed order with index 1 selected at start; tabs
 * and pager following each other; and language switching from the options menu. One test instead
 * races two threads through WhatsappDatabase.Companion.getDatabase and expects a single instance.
 * After each UI action the main looper is drained so listeners have run before anything is
 * asserted, and the default locale is reset after every test.
 */
package com.rensatec.fakemessenger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.ui.chat.ChatFragment;
import app.ui.fragment.CallFragment;
import app.ui.fragment.CameraFragment;
import app.ui.fragment.InjectableFragment;
import app.ui.fragment.StatusFragment;

import com.google.android.material.tabs.TabLayout;
import com.rensatec.fakemessenger.db.WhatsappDatabase;
import com.rensatec.fakemessenger.ui.main.MainActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Jobs 1-3: the app's start on the Chats page, tabs and pager in step, and the language menu. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Runs after every test so a locale picked from the language menu does not carry into later
     * tests that expect English text.
     */
    @After
    public void backToEnglish() {
        // The library may keep the locale beyond the test's preferences (Locale default).
        Locale.setDefault(Locale.US);
    }

    @Test
    public void startOpensOnChatsWithInjectedPages() throws Exception {
        MainActivity activity = AppHost.start().get();
        // The injector must already be in place on the application, the activity and its provider
        // factory by the time start() returns.
        assertNotNull(((BaseApplication) RuntimeEnvironment.getApplication()).injector);
        assertNotNull(activity.injector);
        assertNotNull(activity.providerFactory);

        TabLayout tabs = MainActivity.getTabLayout(activity);
        ViewPager pager = MainActivity.getViewPager(activity);
        assertEquals(4, tabs.getTabCount());
        View firstTab = ((ViewGroup) tabs.getChildAt(0)).getChildAt(0);
        // The first tab's LinearLayout weight must be exactly 0.5, with a zero delta.
        assertEquals(0.5f, ((LinearLayout.LayoutParams) firstTab.getLayoutParams()).weight, 0f);

        // Pager and tabs both start on index 1, the ChatFragment page, not on index 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(1, tabs.getSelectedTabPosition());
        // Page order is fixed: 0 camera, 1 chats, 2 status, 3 calls; assertSame compares classes
        // exactly, so a subclass would not pass.
        Class<?>[] order = {CameraFragment.class, ChatFragment.class, StatusFragment.class, CallFragment.class};
        for (int i = 0; i < order.length; i++) {
            assertSame(order[i], activity.getPagerAdapter().getItem(i).getClass());
        }
        // Only the start page is checked as resumed here, and its RecyclerView must hold the very
        // adapter that ChatFragment.getAdapter returns.
        ChatFragment chats = (ChatFragment) activity.getPagerAdapter().getItem(1);
        assertTrue(chats.isResumed());
        assertNotNull(chats.injector);
        assertNotNull(chats.viewModel);
        assertNotNull(chats.picasso);
        assertNotNull(chats.getView().findViewById(R.id.rv_chat));
        assertSame(chats.recyclerViewChat.getAdapter(), ChatFragment.getAdapter(chats));
    }

    @Test
    public void databaseIsBuiltOnceWhenTwoCallersAskTogether() throws Exception {
        // Clears the singleton so the race starts from no instance even if an earlier test in this
        // JVM built one.
        WhatsappDatabase.INSTANCE = null;
        WhatsappDatabase[] built = new WhatsappDatabase[2];
        Thread[] callers = new Thread[2];
        // BLOCKED means a thread waits to enter a monitor; once both do, leaving this block lets
        // them in one at a time, and the second must return what the first built for assertSame to
        // pass.
        synchronized (WhatsappDatabase.Companion) {
            for (int i = 0; i < 2; i++) {
                int n = i;
                callers[i] = new Thread(() -> built[n] = WhatsappDatabase.Companion.getDatabase(RuntimeEnvironment.getApplication()));
                callers[i].start();
            }
            // both have found no instance and wait for the lock
            while (callers[0].getState() != Thread.State.BLOCKED || callers[1].getState() != Thread.State.BLOCKED) {
                Thread.sleep(5);
            }
        }
        // join makes sure both results are written before they are compared.
        for (Thread caller : callers) {
            caller.join();
        }
        assertSame(built[0], built[1]);
    }

    @Test
    public void tabMovesPagerAndPagerSelectsTab() throws Exception {
        MainActivity activity = AppHost.start().get();
        TabLayout tabs = MainActivity.getTabLayout(activity);
        ViewPager pager = MainActivity.getViewPager(activity);

        // Each direction is checked: selecting a tab moves the pager, and moving the pager selects
        // the tab; idling the looper lets the posted callbacks run first.
        tabs.getTabAt(3).select();
        ShadowLooper.idleMainLooper();
        assertEquals(3, pager.getCurrentItem());
        assertPageShows(activity, 3, activity.getString(R.string.tab_calls));

        pager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertPageShows(activity, 0, activity.getString(R.string.tab_camera));

        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        assertEquals(2, tabs.getSelectedTabPosition());
        assertPageShows(activity, 2, activity.getString(R.string.tab_status));
    }

    /**
     * Expects the page to be resumed and injected, with the first child of its root view a
     * TextView showing the given title, for example page 3 showing the tab_calls string.
     */
    private static void assertPageShows(MainActivity activity, int page, String text) {
        Fragment fragment = activity.getPagerAdapter().getItem(page);
        assertTrue(fragment.isResumed());
        assertNotNull(((InjectableFragment) fragment).injector);
        assertEquals(text, ((TextView) ((ViewGroup) fragment.getView()).getChildAt(0)).getText().toString());
    }

    @Test
    public void farsiMenuRecreatesRightToLeftAndEnglishBringsBack() throws Exception {
        ActivityController<MainActivity> controller = AppHost.start();
        MainActivity english = controller.get();

        // Choosing the language recreates the activity; controller.get() then returns the new
        // instance, which assertNotSame tells apart from the old one.
        shadowOf(english).clickMenuItem(R.id.farsi);
        ShadowLooper.idleMainLooper();
        MainActivity farsi = controller.get();
        assertNotSame("the activity was recreated", english, farsi);
        assertEquals("گفتگوها", MainActivity.getTabLayout(farsi).getTabAt(1).getText().toString());
        assertEquals("فارسی", shadowOf(farsi).getOptionsMenu().findItem(R.id.farsi).getTitle().toString());
        assertEquals(View.LAYOUT_DIRECTION_RTL, farsi.getWindow().getDecorView().getLayoutDirection());
        // After recreation the pager still sits on index 1.
        assertEquals(1, MainActivity.getViewPager(farsi).getCurrentItem());

        // Switching back recreates once more and restores the English tab title and left-to-right
        // layout.
        shadowOf(farsi).clickMenuItem(R.id.english);
        ShadowLooper.idleMainLooper();
        MainActivity back = controller.get();
        assertNotSame(farsi, back);
        assertEquals("Chats", MainActivity.getTabLayout(back).getTabAt(1).getText().toString());
        assertEquals(View.LAYOUT_DIRECTION_LTR, back.getWindow().getDecorView().getLayoutDirection());
    }
}
