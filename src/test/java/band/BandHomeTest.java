/*
 * Robolectric tests that launch MainActivity on a tall screen and check its three tab pages end to
 * end. They cover the today list of data cards and its refresh, the sport page's inner tabs, and
 * tab restore after recreation. They also check where each profile settings row leads and how the
 * step-goal hint follows a saved goal. Each test gets a fresh activity from the field
 * initialisers. Helpers select a tab and drain the main looper, find a page fragment by type, read
 * a row's text, and click a row to capture the intent it starts.
 */
package band;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.caltenex.band.my.MainActivity;
import com.caltenex.band.my.WebActivity;
import com.caltenex.band.my.home.health.adapter.BandDataAdapter;
import com.caltenex.band.my.home.profile.UserSettingFragment;
import com.caltenex.band.my.home.training.HomeSportFragment;
import com.caltenex.band.my.home.training.HomeTrainingFragment;
import com.caltenex.band.my.model.BandDataTypeModel;
import com.caltenex.band.my.profile.about.AboutUsActivity;
import com.caltenex.band.my.profile.goalsetting.GoalStepsActivity;
import com.caltenex.band.my.profile.goalsetting.GoalsSettingActivity;
import com.caltenex.band.my.profile.googlefit.GoogleFitActivity;
import com.caltenex.band.my.profile.userinfo.UserInfoActivity;
import com.caltenex.band.my.profile.wechatsport.WechatSportActivity;
import com.caltenex.band.onesmart.R;
import com.dravelio.classes.ClassesFragment;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Calendar;

import storage.SpStorage;

/** The band app's three home pages, from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BandHomeTest {
    // The host's part: Robolectric starts no content provider by itself (the Classes tab uses Picasso).
    private final PicassoProvider picasso = Robolectric.setupContentProvider(PicassoProvider.class);
    /**
     * setup takes the activity through create, start, resume and visible, so every test begins
     * with the first tab laid out.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity main = controller.get();

    /**
     * Returns the first attached fragment of the given type; otherwise it fails with the type as
     * the message.
     */
    private Fragment page(Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f;
        }
        throw new AssertionError(type);
    }

    /**
     * Idling the main looper runs whatever the selection queued, so the page is in place before
     * the test reads its views.
     */
    private void showTab(int index) {
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        tabs.getTabAt(index).select();
        shadowOf(main.getMainLooper()).idle();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void todayPageShowsDateAndCardsAndRefreshRebuildsThem() throws Exception {
        // The year is read at run time, so the check does not depend on when the test runs.
        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertTrue(((TextView) main.findViewById(R.id.tv_today_date)).getText().toString().contains(year));
        RecyclerView list = main.findViewById(R.id.rcv_band_data);
        BandDataAdapter adapter = (BandDataAdapter) list.getAdapter();
        // The today list starts with 19 cards: the first shows the date and the second a quote
        // taken from the band_quotes array.
        assertEquals(19, adapter.getItemCount());
        assertTrue(text(list, 0, R.id.tv_date).contains(year));
        assertTrue(Arrays.asList(main.getResources().getStringArray(R.array.band_quotes)).contains(text(list, 1, R.id.tv_quote)));
        // A band-measured card keeps its layout as inflated.
        assertEquals("Steps", ((TextView) list.findViewHolderForAdapterPosition(3).itemView).getText().toString());

        // A type without a layout is dropped.
        adapter.setNewData(Arrays.asList(new BandDataTypeModel(2), new BandDataTypeModel(99)));
        // Two models go in and one comes out, so setNewData filters its input rather than storing
        // it as given.
        assertEquals(1, adapter.getItemCount());

        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_layout);
        // Refreshing is turned on first, so the later assertion proves that the refresh itself
        // turns it off.
        refresh.setRefreshing(true);
        // Calling the listener through the private mListener field runs a refresh without a pull
        // gesture; the test depends on that field name in the library.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        assertFalse(refresh.isRefreshing());
        // The refresh rebuilds the full 19 cards, replacing the two-model data set set just above.
        assertEquals(19, adapter.getItemCount());
    }

    @Test
    public void sportPageHasClassesAndWorkoutsTabs() {
        // Index 1 of the main tabs is the sport page.
        showTab(1);
        View sport = page(HomeSportFragment.class).getView();
        TabLayout tabs = sport.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        // Tab titles are compared as English text, so these tests rely on the default locale
        // resources.
        assertEquals("Classes", tabs.getTabAt(0).getText().toString());
        assertEquals("Workouts", tabs.getTabAt(1).getText().toString());
        ViewPager pager = sport.findViewById(R.id.view_pager);
        // instantiateItem gives the fragment for a position, so each page's type can be checked
        // without scrolling to it.
        assertTrue(((Fragment) pager.getAdapter().instantiateItem(pager, 0)) instanceof ClassesFragment);
        tabs.getTabAt(1).select();
        // The selection has to reach the pager before its current item is checked.
        shadowOf(main.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        Fragment workouts = (Fragment) pager.getAdapter().instantiateItem(pager, 1);
        assertTrue(workouts instanceof HomeTrainingFragment);
        // The workouts page's root view is itself a TextView holding the empty message.
        assertEquals("No workouts yet", ((TextView) workouts.getView()).getText().toString());
    }

    @Test
    public void recreatedLauncherShowsTheChosenTabAndItsPage() {
        // The third tab is chosen before recreate to check that the choice survives saved instance
        // state.
        showTab(2);
        controller.recreate();
        MainActivity again = controller.get();
        assertEquals(2, ((TabLayout) again.findViewById(R.id.main_tabs)).getSelectedTabPosition());
        // Three fragments after recreation shows that the restored pages were not joined by a
        // second set.
        assertEquals(3, again.getSupportFragmentManager().getFragments().size());
        for (Fragment f : again.getSupportFragmentManager().getFragments()) {
            // Only the profile page is shown; the other two stay attached but not shown.
            assertEquals(f instanceof UserSettingFragment, f.getView().isShown());
        }
    }

    /**
     * Returns the next started activity that Robolectric recorded, or null when the click started
     * none; reading it consumes it, so each click is checked on its own.
     */
    private Intent clickRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private String titleOf(Intent intent) {
        return ((TextView) Robolectric.buildActivity(WebActivity.class, intent).setup().get().findViewById(R.id.tv_title))
                .getText().toString();
    }

    @Test
    public void eachSettingsRowOpensItsTarget() throws Exception {
        showTab(2);
        RecyclerView list = page(UserSettingFragment.class).getView().findViewById(R.id.rcv_user_setting);
        // The arrays below are indexed by row position, so they must follow the row order.
        assertEquals(11, list.getAdapter().getItemCount());
        // A null entry marks a row that does not open a screen by class; those rows are checked
        // one by one further down.
        Class<?>[] screens = {UserInfoActivity.class, GoalStepsActivity.class, WechatSportActivity.class,
                GoogleFitActivity.class, WebActivity.class, WebActivity.class, WebActivity.class, null, null, null,
                AboutUsActivity.class};
        String[] titles = {"Personal information", "Daily step goal", "WeChat Sport", "Google Fit", "User guide",
                "Run in background", "Website", null, null, null, "Band"};
        for (int i = 0; i < screens.length; i++) {
            // Every row is clicked, even a null one, but only rows with a target class are checked
            // in this loop.
            Intent intent = clickRow(list, i);
            if (screens[i] == null) continue;
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Each target screen is really built from the click's intent, and its title view must
            // show the expected text.
            android.app.Activity screen = Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent)
                    .setup().get();
            assertEquals(titles[i], ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        }
        // The user guide row must load a bundled asset page into the web view.
        Intent web = clickRow(list, 4);
        assertEquals("file:///android_asset/band_user_guide.html", shadowOf((android.webkit.WebView)
                Robolectric.buildActivity(WebActivity.class, web).setup().get().findViewById(R.id.web_view)).getLastLoadedUrl());
        // The personal information screen must get EXTRA_FLAG set to false; the default of true
        // makes a missing extra fail.
        assertFalse(clickRow(list, 0).getBooleanExtra(UserInfoActivity.EXTRA_FLAG, true));
        // The about row's screen must show the version text.
        assertEquals("Version 1.0", ((TextView) Robolectric.buildActivity(AboutUsActivity.class, clickRow(list, 10))
                .setup().get().findViewById(R.id.tv_content)).getText().toString());

        // Row 7 must start a dial intent, which opens the dialler without placing a call, and row
        // 8 a SENDTO mail intent, each with its data from resources.
        Intent dial = clickRow(list, 7);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:555-0100", dial.getDataString());
        Intent mail = clickRow(list, 8);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@localhost", mail.getDataString());
        // Feedback starts nothing and shows a toast instead.
        assertEquals(null, clickRow(list, 9));
        assertEquals("Feedback is not available in this build", ShadowToast.getTextOfLatestToast());

        // With new_goals_setting stored in SpStorage as the text true, the step-goal row must open
        // GoalsSettingActivity instead.
        SpStorage.getInstance().putString("new_goals_setting", "true");
        assertEquals(GoalsSettingActivity.class.getName(), clickRow(list, 1).getComponent().getClassName());
    }

    @Test
    public void stepGoalHintFollowsTheStoredGoal() {
        showTab(2);
        RecyclerView list = page(UserSettingFragment.class).getView().findViewById(R.id.rcv_user_setting);
        // The default goal hint reads 8000 steps, and a row without a hint hides the hint view
        // entirely (GONE) rather than leaving it empty.
        assertEquals("8000 steps", text(list, 1, R.id.tv_setting_hint));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_setting_hint).getVisibility());

        // The goal screen is built from the row's intent and must start with the current goal in
        // its field.
        GoalStepsActivity goal = Robolectric.buildActivity(GoalStepsActivity.class, clickRow(list, 1)).setup().get();
        assertEquals("8000", ((TextView) goal.findViewById(R.id.et_goal_steps)).getText().toString());
        ((TextView) goal.findViewById(R.id.et_goal_steps)).setText("12000");
        // Pause, save, then resume copies returning from the goal screen; the hint must change
        // only after the resume.
        controller.pause();
        goal.findViewById(R.id.btn_save).performClick();
        // Saving finishes the goal screen.
        assertTrue(goal.isFinishing());
        controller.resume();
        // The refreshed hint has to be bound before the row is read.
        shadowOf(main.getMainLooper()).idle();
        assertEquals("12000 steps", text(list, 1, R.id.tv_setting_hint));
    }
}
