/*
 * Base activity whose content view comes from a ViewBinding that the subclass creates. onCreate
 * sets a white, light status bar, creates the binding and sets its root as content. It then calls
 * onBindingReady followed by onViewReady. It extends AppCompatActivity directly, so BaseActivity's
 * fragment delegate and font-scale reset do not apply here.
 */
package com.dravelio.dafit.module.common.baseui;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import helper.StatusBarHelper;
import helper.ViewHelper;

import utils.StatusBarUtils;

/**
 * Base Activity with ViewBinding support.
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity
{
    protected VB binding;
    private ViewHelper scrollHelper;
    private StatusBarHelper focusHelper;

    protected abstract VB createBinding();

    protected StatusBarHelper getFocusHelper()
    {
        // Both helpers are built on first use from the binding's root view, so they need binding,
        // which is set only in onCreate.
        if (focusHelper == null)
        {
            focusHelper = new StatusBarHelper(binding.getRoot().getRootView());
        }
        return focusHelper;
    }

    protected ViewHelper getScrollHelper()
    {
        if (scrollHelper == null)
        {
            scrollHelper = new ViewHelper(binding.getRoot().getRootView());
        }
        return scrollHelper;
    }

    protected void onBindingReady()
    {
    }

    protected void onViewReady()
    {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setLightStatusBar(this);
        binding = createBinding();
        setContentView(binding.getRoot());
        onBindingReady();
        onViewReady();
    }
}
