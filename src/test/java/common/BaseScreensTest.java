/*
 * Robolectric tests of the shared base classes through small subclasses declared here. White and
 * Dark are activities that differ only in status bar colour, and Sheet is a dialog whose binding
 * is a bare FrameLayout. The tests check that the status bar colour picks light or dark icons and
 * that the font scale stays at 1 whatever the system sets. They also check that the fragment
 * animator uses the app's enter and exit animations and that the dialog sits full width at the
 * bottom. Finally, ButterKnife unbinders must refuse a second unbind.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.caltenex.band.my.home.health.BandTodayDataFragment;
import com.caltenex.band.my.home.profile.UserSettingFragment;
import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;
import com.dravelio.dafit.module.common.baseui.BaseVBDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/** BaseActivity's status bar, font scale and animator, BaseVBDialog, and the ButterKnife bindings. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
    /**
     * Public, static and with a no-arg constructor so Robolectric can create it; the AppCompat
     * theme is set before super.onCreate, which needs it.
     */
    public static class White extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Only getStatusBarColor is overridden, so any difference from White comes from that colour.
     */
    public static class Dark extends White {
        @Override
        protected int getStatusBarColor() {
            return Color.BLACK;
        }
    }

    static class Sheet extends BaseVBDialog<ViewBinding> {
        Sheet(BaseActivity activity) {
            super(activity);
        }

        @Override
        protected ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(getContext());
            // ViewBinding has a single getRoot method, so a lambda returning the new FrameLayout
            // serves as the binding.
            return () -> root;
        }

        @Override
        protected void initViews() {
        }
    }

    /**
     * Keeps only the light-status-bar bit: nonzero means dark icons are on.
     */
    private static int lightFlag(BaseActivity activity) {
        return activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    @Test
    public void statusBarFollowsItsColourFontScaleStaysOneAndPagesAnimate() {
        // A system font scale of 1.5 is set before launch, yet the activity must still report 1.
        RuntimeEnvironment.setFontScale(1.5f);
        White white = Robolectric.setupActivity(White.class);
        assertEquals(Color.WHITE, white.getWindow().getStatusBarColor());
        // White's default white bar must turn dark icons on; Dark's black bar must leave the bit
        // clear.
        assertNotEquals(0, lightFlag(white));
        assertEquals(1f, white.getResources().getConfiguration().fontScale, 0f);
        Dark dark = Robolectric.setupActivity(Dark.class);
        assertEquals(Color.BLACK, dark.getWindow().getStatusBarColor());
        assertEquals(0, lightFlag(dark));
        FragmentAnimator animator = dark.getFragmentAnimator();
        assertEquals(R.anim.v_fragment_enter, animator.getEnter());
        assertEquals(R.anim.v_fragment_exit, animator.getExit());
    }

    @Test
    public void dialogShowsAtTheBottomFullWidth() {
        Sheet sheet = new Sheet(Robolectric.setupActivity(White.class));
        // showAtBottom comes before show; the gravity and width are then read from the shown
        // window's attributes.
        sheet.showAtBottom();
        sheet.show();
        WindowManager.LayoutParams params = sheet.getWindow().getAttributes();
        assertEquals(Gravity.BOTTOM, params.gravity);
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, params.width);
    }

    @Test
    public void bindingsBindAndASecondUnbindThrows() {
        White host = Robolectric.setupActivity(White.class);
        LayoutInflater inflater = LayoutInflater.from(host);
        // Each layout is inflated without a parent and bound to a fragment that was never
        // attached, so only the view bindings are tested.
        UserSettingFragment settings = UserSettingFragment.newInstance();
        BandTodayDataFragment today = new BandTodayDataFragment();
        Unbinder[] unbinders = {
                ButterKnife.bind(settings, inflater.inflate(R.layout.fragment_user_setting, null)),
                ButterKnife.bind(today, inflater.inflate(R.layout.fragment_band_today_data, null))};
        for (Unbinder unbinder : unbinders) {
            unbinder.unbind();
            // The first unbind succeeds; a second must throw IllegalStateException.
            assertThrows(IllegalStateException.class, unbinder::unbind);
        }
    }
}
