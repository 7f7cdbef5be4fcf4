/*
 * Adds a window enter transition, built by SlideTransitionUtils, after BaseActivity's setup in
 * onCreate.
 */
package com.dravelio.dafit.module.common.baseui;

import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;

import androidx.annotation.Nullable;

import utils.SlideTransitionUtils;

public class BaseSlideActivity extends BaseActivity
{
    private void setupSlideTransition()
    {
        // Window.setEnterTransition and android.transition exist only from API 21, so older
        // devices skip the transition.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Transition transition = SlideTransitionUtils.createEnterTransition(this);
            getWindow().setEnterTransition(transition);
        }
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupSlideTransition();
    }
}
