/*
 * Robolectric tests of fragment navigation in BaseActivity and BaseFragement, using a Host
 * activity that loads one root Page into a FrameLayout container. Each Page records its lazy-init
 * and visibility callbacks in order, so the tests can assert the exact sequence. The tests start,
 * pop and replace pages, and start child pages inside the root. They check which page is on top,
 * which are hidden or removed, and when back finishes the activity. Transactions run on the main
 * looper, so every step idles it before checking.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dravelio.dafit.module.common.baseui.BaseActivity;
import com.dravelio.dafit.module.common.baseui.BaseFragement;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {
    /**
     * A fixed id, so setContentView and loadRootFragment refer to the same container view.
     */
    static final int CONTAINER = 4242;

    /**
     * Public and static so Robolectric can create it; the container is built in code and the root
     * page loaded into it during onCreate.
     */
    public static class Host extends BaseActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
            loadRootFragment(CONTAINER, new Page());
        }
    }

    public static class Page extends BaseFragement {
        /**
         * Callback names in the order they arrive, so a test can check that lazy init runs once
         * and that visibility toggles as expected.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A bare FrameLayout is enough; no layout resource is needed.
            return new FrameLayout(inflater.getContext());
        }

        @Override
        public void onLazyInitView(Bundle savedInstanceState) {
            // super runs first in each override, so the base class does its own handling before
            // the call is recorded.
            super.onLazyInitView(savedInstanceState);
            calls.add("lazy");
        }

        @Override
        public void onSupportVisible() {
            super.onSupportVisible();
            calls.add("visible");
        }

        @Override
        public void onSupportInvisible() {
            super.onSupportInvisible();
            calls.add("invisible");
        }
    }

    /**
     * setup brings Host to resumed, so root is loaded and visible when each test starts.
     */
    private final ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
    private final Host host = controller.get();
    /**
     * Right after setup the only page, and so the top one, is the root.
     */
    private final Page root = (Page) host.getTopFragment();

    private static void idle() {
        // The main looper clock moves ahead two seconds, so delayed work runs before the next
        // check, not only work already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void back() {
        // Back goes straight to the activity, then the looper is drained so the pop completes.
        host.onBackPressed();
        idle();
    }

    @Test
    public void startedFragmentIsTopAndBackPopsItThenFinishes() {
        Page next = new Page();
        host.startFragment(next);
        idle();
        assertSame(next, host.getTopFragment());
        // The page underneath is hidden, not removed.
        assertTrue(root.isHidden());
        back();
        assertSame(root, host.getTopFragment());
        assertFalse(next.isAdded());
        // The first back pops the started page; the second, with only the root left, finishes the
        // activity.
        assertFalse(host.isFinishing());
        back();
        assertTrue(host.isFinishing());
    }

    @Test
    public void visibilityFollowsShowHideAndPauseWithOneLazyInit() {
        // Right after launch the root has had exactly one lazy init, followed by visible.
        assertEquals(Arrays.asList("lazy", "visible"), root.calls);
        Page next = new Page();
        host.startFragment(next);
        idle();
        assertFalse(root.isSupportVisible());
        assertTrue(next.isSupportVisible());
        // Pausing the activity makes the top page invisible; resuming before back shows it again,
        // which records its second visible.
        controller.pause();
        assertFalse(next.isSupportVisible());
        controller.resume();
        back();
        // The root goes invisible when next starts and visible after back. Next goes visible,
        // invisible on pause, visible on resume, and invisible when popped. Each page has only one
        // lazy init.
        assertEquals(Arrays.asList("lazy", "visible", "invisible", "visible"), root.calls);
        assertEquals(Arrays.asList("lazy", "visible", "invisible", "visible", "invisible"), next.calls);
    }

    @Test
    public void childrenStartPopAndTakeTheBackPress() {
        Page first = new Page();
        Page second = new Page();
        // Children go on the root's own child stack, so the earlier child is hidden when the next
        // one starts.
        root.startChildFragment(first);
        idle();
        root.startChildFragment(second);
        idle();
        assertTrue(first.isHidden());
        assertTrue(second.isSupportVisible());
        // popChildFragment removes the top child and makes the one below visible.
        root.popChildFragment();
        idle();
        assertFalse(second.isAdded());
        assertTrue(first.isSupportVisible());
        // The child stack takes back first: back pops the remaining child instead of finishing the
        // activity, and the root becomes visible again.
        back();
        assertFalse(first.isAdded());
        assertFalse(host.isFinishing());
        assertTrue(root.isSupportVisible());
    }

    @Test
    public void startWithPopReplacesTheStartedPage() {
        Page forResult = new Page();
        host.startFragment(forResult);
        idle();
        Page next = new Page();
        // startFragmentWithPop starts the new page and removes the caller, so back skips past it
        // to the root.
        forResult.startFragmentWithPop(next);
        idle();
        assertSame(next, host.getTopFragment());
        assertFalse(forResult.isAdded());
        back();
        assertSame(root, host.getTopFragment());
        Page newRoot = new Page();
        // Replacing the root this way leaves newRoot as the only page, so one back finishes the
        // activity.
        root.startFragmentWithPop(newRoot);
        idle();
        assertSame(newRoot, host.getTopFragment());
        back();
        assertTrue(host.isFinishing());
    }
}
