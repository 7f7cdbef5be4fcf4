/*
 * Stand-in for the fragment delegate of the Fragmentation library, which no registry here serves.
 * It works out when its fragment is visible (resumed, shown, user-visible and its parent visible)
 * and tells the fragment through SupportFragmentInterface; the hooks of the same names below
 * (onSupportVisible, onSupportInvisible, onLazyInitView, ...) do nothing, so a fragment may call
 * them from its callbacks. Child starts and pops use the fragment's child FragmentManager.
 */
package support;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class FragmentDelegate {

    private final SupportFragmentInterface support;
    private final Fragment fragment;
    private FragmentActivity activity;
    private FragmentAnimator animator;
    private Bundle savedState;
    private boolean resumed;
    private boolean supportVisible;
    private boolean lazyInitDone;

    public FragmentDelegate(SupportFragmentInterface support) {
        this.support = support;
        this.fragment = (Fragment) support;
    }

    public void onAttach(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public FragmentActivity getActivity() {
        return activity;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        savedState = savedInstanceState;
        support.initFragmentState(savedInstanceState);
        animator = support.onCreateFragmentAnimator();
    }

    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    }

    /** The activity's animator unless the fragment made its own. */
    public FragmentAnimator getFragmentAnimator() {
        if (animator == null && activity instanceof SupportActivityInterface) {
            return ((SupportActivityInterface) activity).getFragmentAnimator();
        }
        return animator;
    }

    /** Loads the animation the transaction asked for, telling the fragment when it has entered. */
    @Nullable
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (!enter) {
            return null;
        }
        if (nextAnim == 0) {
            support.onEnterAnimationBundle(fragment.getArguments());
            return null;
        }
        Animation animation = AnimationUtils.loadAnimation(fragment.requireContext(), nextAnim);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                support.onEnterAnimationBundle(fragment.getArguments());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        return animation;
    }

    public void onResume() {
        resumed = true;
        updateVisible();
    }

    public void onPause() {
        resumed = false;
        updateVisible();
    }

    public void onHiddenChanged(boolean hidden) {
        updateVisible();
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        updateVisible();
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** A new view gets its own lazy init. */
    public void onDestroyView() {
        dispatchVisible(false);
        lazyInitDone = false;
    }

    public void onDestroy() {
    }

    public boolean isSupportVisible() {
        return supportVisible;
    }

    private void updateVisible() {
        Fragment parent = fragment.getParentFragment();
        boolean parentVisible = !(parent instanceof SupportFragmentInterface)
                || ((SupportFragmentInterface) parent).isSupportVisible();
        dispatchVisible(resumed && !fragment.isHidden() && fragment.getUserVisibleHint() && parentVisible);
    }

    void dispatchVisible(boolean visible) {
        if (visible == supportVisible) {
            return;
        }
        supportVisible = visible;
        if (visible) {
            if (!lazyInitDone) {
                lazyInitDone = true;
                support.onLazyInitView(savedState);
            }
            support.onSupportVisible();
        } else {
            support.onSupportInvisible();
        }
        if (fragment.getHost() != null) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragmentInterface) {
                    ((SupportFragmentInterface) child).getSupportDelegate().updateVisible();
                }
            }
        }
    }

    public void onSupportVisible() {
    }

    public void onSupportInvisible() {
    }

    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    public void initFragmentState(@Nullable Bundle savedInstanceState) {
    }

    public void onEnterAnimationBundle(@Nullable Bundle args) {
    }

    /** Pops the last child start, if there is one. */
    public boolean handleBackPressed() {
        FragmentManager children = fragment.getChildFragmentManager();
        if (children.getBackStackEntryCount() > 0) {
            children.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Starts a child over the top child; the first child goes into the fragment's root view,
     * which gets an id when it has none.
     */
    public void startChildFragment(SupportFragmentInterface toFragment) {
        FragmentManager children = fragment.getChildFragmentManager();
        Fragment top = (Fragment) FragmentUtils.getTopFragment(children);
        int containerId;
        if (top != null) {
            containerId = top.getId();
        } else {
            View root = fragment.requireView();
            if (root.getId() == View.NO_ID) {
                root.setId(View.generateViewId());
            }
            containerId = root.getId();
        }
        FragmentUtils.start(children, containerId, top, toFragment, getFragmentAnimator());
    }

    public void popChild() {
        handleBackPressed();
    }

    /** Starts a fragment beside this one, which is popped (or, as a root, replaced). */
    public void startFragmentWithPop(SupportFragmentInterface toFragment) {
        FragmentManager fragmentManager = fragment.getParentFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            fragmentManager.beginTransaction().remove(fragment)
                    .add(fragment.getId(), (Fragment) toFragment, toFragment.getClass().getName())
                    .commitAllowingStateLoss();
            return;
        }
        Fragment below = null;
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.indexOf(fragment) - 1; i >= 0 && below == null; i--) {
            if (fragments.get(i) instanceof SupportFragmentInterface) {
                below = fragments.get(i);
            }
        }
        fragmentManager.popBackStack();
        FragmentUtils.start(fragmentManager, fragment.getId(), below, toFragment, getFragmentAnimator());
    }
}
