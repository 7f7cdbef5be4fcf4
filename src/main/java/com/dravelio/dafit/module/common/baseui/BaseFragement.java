/*
 * Base fragment that forwards its lifecycle, visibility changes, back handling, fragment results
 * and child navigation to a single FragmentDelegate. On attach, create, activity-created, resume
 * and pause, the framework's method runs first and the delegate second. On onDestroy and
 * onDestroyView the delegate runs first, before the framework tears down the fragment or its view.
 * onAttach also stores the delegate's activity in the activity field for subclasses.
 */
package com.dravelio.dafit.module.common.baseui;

import support.FragmentDelegate;
import support.SupportFragmentInterface;

import android.app.Activity;
import android.os.Bundle;
import android.view.animation.Animation;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseFragement extends Fragment implements SupportFragmentInterface
{
    final FragmentDelegate delegate = new FragmentDelegate(this);
    /**
     * Null until onAttach(Activity) has run; read it only from onAttach onward.
     */
    protected FragmentActivity activity;

    @Override
    public boolean handleBackPressed()
    {
        return delegate.handleBackPressed();
    }

    @Override
    public FragmentDelegate getSupportDelegate()
    {
        return delegate;
    }

    /**
     * Final, so visibility is always the delegate's answer and subclasses cannot redefine it.
     */
    @Override
    public final boolean isSupportVisible()
    {
        return delegate.isSupportVisible();
    }
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        delegate.onFragmentResult(requestCode, resultCode, data);
    }

    public void popChildFragment()
    {
        delegate.popChild();
    }

    public void startChildFragment(SupportFragmentInterface toFragment)
    {
        delegate.startChildFragment(toFragment);
    }
    @Override
    public void initFragmentState(Bundle savedInstanceState)
    {
        delegate.initFragmentState(savedInstanceState);
    }

    public void startFragmentWithPop(SupportFragmentInterface toFragment)
    {
        delegate.startFragmentWithPop(toFragment);
    }

    @Override
    public void onEnterAnimationBundle(Bundle args)
    {
        delegate.onEnterAnimationBundle(args);
    }

    @Override
    public FragmentAnimator onCreateFragmentAnimator()
    {
        // Returns the delegate's current animator rather than building one here, unlike
        // BaseActivity, which creates one from its own enter and exit animations.
        return delegate.getFragmentAnimator();
    }
    @Override
    public void onSupportVisible()
    {
        delegate.onSupportVisible();
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        delegate.onLazyInitView(savedInstanceState);
    }
    @Override
    public void onSupportInvisible()
    {
        delegate.onSupportInvisible();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        delegate.onActivityCreated(savedInstanceState);
    }
    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        delegate.onAttach(activity);
        // The activity is taken from the delegate after its onAttach, not from the argument, so it
        // holds whatever the delegate recorded.
        this.activity = delegate.getActivity();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        delegate.onCreate(savedInstanceState);
    }
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim)
    {
        // The delegate alone decides the transition animation; the framework's own
        // onCreateAnimation is not called.
        return delegate.onCreateAnimation(transit, enter, nextAnim);
    }
    @Override
    public void onDestroy()
    {
        delegate.onDestroy();
        super.onDestroy();
    }
    @Override
    public void onDestroyView()
    {
        delegate.onDestroyView();
        super.onDestroyView();
    }
    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        // An exception from the delegate is printed and swallowed, so it does not propagate to the
        // caller; super has already run by then.
        try
        {
            delegate.onHiddenChanged(hidden);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    public void onPause()
    {
        super.onPause();
        // Pause goes to the framework first and then the delegate, the same order as resume.
        delegate.onPause();
    }
    @Override
    public void onResume()
    {
        super.onResume();
        delegate.onResume();
    }
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        delegate.onSaveInstanceState(outState);
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        // Both the framework and the delegate see the visibility hint, so pager-driven visibility
        // reaches the delegate too.
        delegate.setUserVisibleHint(isVisibleToUser);
    }
}
