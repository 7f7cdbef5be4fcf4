package common;

import static org.junit.Assert.*;

import android.content.Intent;
import android.provider.Settings;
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

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {
    public static class Screen extends BaseRequestPermissionActivity {
        void ask(boolean finish) {
            showDialog(android.R.string.dialog_alert_title, android.R.string.copy, android.R.string.ok, finish);
        }
    }

    public static class VBScreen extends BaseRequestPermissionVBActivity<ViewBinding> {
        int confirmed;

        @Override
        protected ViewBinding createBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }

        void ask() {
            showDialogWithCallback(android.R.string.dialog_alert_title, android.R.string.copy,
                    android.R.string.ok, () -> confirmed++);
        }
    }

    private static MaterialDialog shown() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void positiveOpensAppSettingsAndNegativeFinishesWhenAsked() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        screen.ask(false);
        MaterialDialog dialog = shown();
        assertEquals(screen.getString(android.R.string.dialog_alert_title), dialog.getTitleView().getText().toString());
        assertEquals(screen.getString(android.R.string.copy), dialog.getContentView().getText().toString());
        assertEquals(screen.getString(android.R.string.ok), dialog.getActionButton(DialogAction.POSITIVE).getText().toString());
        screen.ask(true);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + screen.getPackageName(), intent.getDataString());

        screen.ask(false);
        shown().getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        screen.ask(true);
        shown().getActionButton(DialogAction.NEGATIVE).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callbackDialogConfirmsOnPositiveAndStopDismisses() {
        ActivityController<VBScreen> controller = Robolectric.buildActivity(VBScreen.class).setup();
        VBScreen screen = controller.get();
        screen.ask();
        shown().getActionButton(DialogAction.POSITIVE).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, screen.confirmed);
        assertNull(shadowOf(screen).getNextStartedActivity());

        screen.ask();
        shown().getActionButton(DialogAction.NEGATIVE).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, screen.confirmed);

        screen.ask();
        MaterialDialog dialog = shown();
        controller.pause().stop();
        assertFalse(dialog.isShowing());
    }
}
