/*
 * Stand-in for the activity delegate of the Fragmentation library, which no registry here serves:
 * root load, starts and back presses through the AndroidX FragmentManager of the activity.
 */
package support;

import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class FragmentActivityDelegate {

    private final SupportActivityInterface support;
    private final FragmentActivity activity;
    private FragmentAnimator animator;
    private int containerId;

    public FragmentActivityDelegate(SupportActivityInterface support) {
        this.support = support;
        this.activity = (FragmentActivity) support;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        animator = support.onCreateFragmentAnimator();
    }

    public void onPostCreate(@Nullable Bundle savedInstanceState) {
    }

    public void onDestroy() {
    }

    public FragmentAnimator getFragmentAnimator() {
        if (animator == null) {
            animator = support.onCreateFragmentAnimator();
        }
        return animator;
    }

    /** The root fragment is not put on the back stack: a back press there finishes the activity. */
    public void loadRootFragment(int containerId, SupportFragmentInterface toFragment) {
        this.containerId = containerId;
        fragmentManager().beginTransaction()
                .add(containerId, (Fragment) toFragment, toFragment.getClass().getName())
                .commitAllowingStateLoss();
    }

    /** Starts the fragment over the top one, in the top one's container. */
    public void startFragment(SupportFragmentInterface toFragment) {
        Fragment top = (Fragment) FragmentUtils.getTopFragment(fragmentManager());
        FragmentUtils.start(fragmentManager(), top != null ? top.getId() : containerId, top,
                toFragment, getFragmentAnimator());
    }

    /** The top fragment handles the press first; else the last start is popped, else the activity finishes. */
    public void onBackPressed() {
        SupportFragmentInterface top = FragmentUtils.getTopFragment(fragmentManager());
        if (top != null && top.handleBackPressed()) {
            return;
        }
        if (fragmentManager().getBackStackEntryCount() > 0) {
            fragmentManager().popBackStack();
        } else {
            activity.finish();
        }
    }

    /** Touches are never held back from the activity. */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return false;
    }

    public void dispatchInvisible() {
        for (Fragment fragment : fragmentManager().getFragments()) {
            if (fragment instanceof SupportFragmentInterface) {
                ((SupportFragmentInterface) fragment).getSupportDelegate().dispatchVisible(false);
            }
        }
    }

    private FragmentManager fragmentManager() {
        return activity.getSupportFragmentManager();
    }
}
