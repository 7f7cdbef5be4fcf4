/*
 * Exercises the permission dialog helpers of the two base activities under Robolectric, through
 * two small subclasses that make them callable. Screen calls showDialog and VBScreen calls
 * showDialogWithCallback with the same three framework strings, so the text check needs no app
 * resources. Each test opens a dialog, reads it back as the latest dialog Robolectric recorded,
 * and taps an action through click, which also checks that the tap closed it.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.transition.Slide;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.dafit.module.common.baseui.BaseRequestPermissionActivity;
import com.dravelio.dafit.module.common.baseui.BaseRequestPermissionVBActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    /**
     * Framework string ids serve as title, message and positive label; the test only compares them
     * with the text the dialog shows.
     */
    static final int T = android.R.string.dialog_alert_title, M = android.R.string.copy, P = android.R.string.ok;

    public static class Screen extends BaseRequestPermissionActivity {
        void ask(boolean finish) {
            // The finish flag is passed straight through; later a negative tap leaves the activity
            // open with false and finishes it with true.
            showDialog(T, M, P, finish);
        }
    }

    public static class VBScreen extends BaseRequestPermissionVBActivity<ViewBinding> {
        /**
         * Raised by the callback on each positive tap; it must stay at 1 after a negative tap.
         */
        int confirmed;

        @Override
        protected ViewBinding createBinding() {
            // The root is made once, so the lambda, which implements getRoot, returns the same
            // view on every call.
            FrameLayout root = new FrameLayout(this);
            // ViewBinding has the single method getRoot, so a lambda is enough for a binding with
            // no generated class.
            return () -> root;
        }

        void ask() {
            showDialogWithCallback(T, M, P, () -> confirmed++);
        }
    }

    private static MaterialDialog shown() {
        // The cast expects the helpers to build a MaterialDialog; the assertion fails if that
        // dialog is no longer showing.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static void click(DialogAction action) {
        MaterialDialog dialog = shown();
        dialog.getActionButton(action).performClick();
        // Every action tapped in these tests must dismiss the same dialog it was taken from.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void slidesInAndSettingsDialogFlows() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        assertTrue(screen.getWindow().getEnterTransition() instanceof Slide);
        screen.ask(false);
        MaterialDialog dialog = shown();
        // The empty string forces string concatenation, since adding two CharSequence values alone
        // does not compile.
        assertEquals(screen.getString(T) + screen.getString(M) + screen.getString(P), dialog.getTitleView().getText()
                + "" + dialog.getContentView().getText() + dialog.getActionButton(DialogAction.POSITIVE).getText());
        screen.ask(true);
        // Asking while a dialog is already up shows no second dialog: the latest one is still the
        // same instance.
        assertSame(dialog, ShadowDialog.getLatestDialog());

        click(DialogAction.POSITIVE);
        // The positive action opens this app's details page in system settings, addressed by a
        // package: URI.
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + screen.getPackageName(), intent.getDataString());

        screen.ask(false);
        click(DialogAction.NEGATIVE);
        assertFalse(screen.isFinishing());
        screen.ask(true);
        click(DialogAction.NEGATIVE);
        // Only the dialog asked for with finish true closes the activity on a negative tap.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void vbActivityHasWhiteStatusBarAndCallbackDialog() {
        // setup runs create, start and resume, so the window styling of the base class is already
        // applied.
        ActivityController<VBScreen> controller = Robolectric.buildActivity(VBScreen.class).setup();
        VBScreen screen = controller.get();
        assertEquals(Color.WHITE, screen.getWindow().getStatusBarColor());
        int flags = screen.getWindow().getDecorView().getSystemUiVisibility();
        // The light status bar flag gives dark icons over the white bar; a zero result means the
        // flag is missing.
        assertNotEquals(0, flags & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        screen.ask();
        click(DialogAction.POSITIVE);
        assertEquals(1, screen.confirmed);
        // The callback variant runs the callback and starts no settings activity.
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.ask();
        click(DialogAction.NEGATIVE);
        assertEquals(1, screen.confirmed);

        screen.ask();
        MaterialDialog dialog = shown();
        // Pausing and stopping the activity dismisses a dialog that is still open.
        controller.pause().stop();
        assertFalse(dialog.isShowing());
    }
}
