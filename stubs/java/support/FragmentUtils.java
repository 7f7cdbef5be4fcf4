/*
 * Stand-in for the Fragmentation library's fragment helpers, which no registry here serves.
 */
package support;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public final class FragmentUtils {

    private FragmentUtils() {
    }

    /** The last added fragment of the manager that is not hidden, or null. */
    @Nullable
    public static SupportFragmentInterface getTopFragment(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragmentInterface && !fragment.isHidden()) {
                return (SupportFragmentInterface) fragment;
            }
        }
        return null;
    }

    /**
     * Adds {@code to} into the container on a new back stack entry and hides {@code hide}; popping
     * the entry removes {@code to} and shows {@code hide} again.
     */
    static void start(FragmentManager fragmentManager, int containerId, @Nullable Fragment hide,
                      SupportFragmentInterface to, @Nullable FragmentAnimator animator) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), 0, 0, animator.getExit());
        }
        if (hide != null) {
            transaction.hide(hide);
        }
        transaction.add(containerId, (Fragment) to, to.getClass().getName())
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }
}
