/*
 * Base fragment that builds its view from a ViewBinding the subclass creates and offers one-time
 * hooks. onViewReady runs after each view creation. onFirstResume and then onLazyLoad run on the
 * first onResume only. onFirstVisible runs once, from whichever of onHiddenChanged(false) or
 * setUserVisibleHint(true) reports visibility first.
 */
package com.dravelio.dafit.module.common.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment
{
    protected VB binding;

    private boolean isFirstResume = true;
    protected boolean isFirstVisible = true;
    protected boolean isVisibleToUser = false;

    protected abstract VB createBinding();

    protected void onViewReady()
    {
    }

    protected void onFirstResume()
    {
    }

    protected void onLazyLoad()
    {
    }

    protected void onFirstVisible()
    {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflater and container are not passed on, so createBinding must inflate by itself.
        binding = createBinding();
        return binding.getRoot();
    }

    @Override
    public void onHiddenChanged(boolean hidden)
    {
        super.onHiddenChanged(hidden);
        isVisibleToUser = !hidden;
        // Together with the check in setUserVisibleHint, isFirstVisible makes onFirstVisible fire
        // at most once; a fragment that gets neither callback never fires it.
        if (isFirstVisible && !hidden)
        {
            onFirstVisible();
            isFirstVisible = false;
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (isFirstResume)
        {
            onFirstResume();
            onLazyLoad();
            // The flag belongs to the instance, so a view recreated on the same fragment does not
            // rerun these hooks.
            isFirstResume = false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        onViewReady();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isFirstVisible && isVisibleToUser)
        {
            onFirstVisible();
            isFirstVisible = false;
        }
    }

}
