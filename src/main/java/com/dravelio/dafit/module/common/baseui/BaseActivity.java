/*
 * Base activity that hands fragment navigation, back presses, touch events and its create,
 * post-create and destroy callbacks to one FragmentActivityDelegate. It keeps resources at the
 * default font scale. In onCreate it colours the status bar from getStatusBarColor, which
 * subclasses may override. The delegate's onCreate runs after the framework's, and its onDestroy
 * runs before the framework tears the activity down.
 */
package com.dravelio.dafit.module.common.baseui;

import support.FragmentActivityDelegate;
import support.FragmentUtils;
import support.SupportActivityInterface;
import support.SupportFragmentInterface;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dravelio.dafit.module.common.R;

import utils.StatusBarUtils;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class BaseActivity extends AppCompatActivity implements SupportActivityInterface
{
    /**
     * Created with the activity itself at construction; the same instance is returned by
     * getSupportDelegate and receives every forwarded call.
     */
    final FragmentActivityDelegate fragmentDelegate = new FragmentActivityDelegate(this);
    @Override
    public void dispatchInvisible()
    {
        fragmentDelegate.dispatchInvisible();
    }

    /**
     * 子类可重写该方法来自定义状态栏颜色
     *
     * @return 状态栏颜色（ColorInt）
     */
    @ColorInt
    protected int getStatusBarColor()
    {
        return Color.WHITE; // 默认白色
    }

    public SupportFragmentInterface getTopFragment()
    {
        return FragmentUtils.getTopFragment(getSupportFragmentManager());
    }
    @Override
    public FragmentActivityDelegate getSupportDelegate()
    {
        return fragmentDelegate;
    }
    public void loadRootFragment(int containerId, @NonNull SupportFragmentInterface toFragment)
    {
        fragmentDelegate.loadRootFragment(containerId, toFragment);
    }

    public void startFragment(SupportFragmentInterface toFragment)
    {
        fragmentDelegate.startFragment(toFragment);
    }
    @Override
    public FragmentAnimator getFragmentAnimator()
    {
        return fragmentDelegate.getFragmentAnimator();
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        // When the delegate reports the event consumed, the || short-circuits and the normal
        // window dispatch is skipped.
        return fragmentDelegate.dispatchTouchEvent(ev) || super.dispatchTouchEvent(ev);
    }

    @Override
    public Resources getResources()
    {
        Resources res = super.getResources();
        // Any font scale other than 1 is replaced by a default Configuration, so sp-based text is
        // laid out as at scale 1 whatever the system setting.
        if (res.getConfiguration().fontScale != 1)
        {
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();  // 设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
    @Override
    public FragmentAnimator onCreateFragmentAnimator()
    {
        return new FragmentAnimator(R.anim.v_fragment_enter, R.anim.v_fragment_exit);
    }

    /**
     * Final, so subclasses cannot override back handling; every back press goes to the delegate.
     */
    @Override
    public final void onBackPressed()
    {
        fragmentDelegate.onBackPressed();
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        if (newConfig.fontScale != 1)
        {
            // Calling getResources here reapplies the default configuration before the framework
            // handles the change.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        fragmentDelegate.onCreate(savedInstanceState);

        // 设置状态栏颜色
        int color = getStatusBarColor();
        StatusBarUtils.setStatusBarColor(this, color);
        // Only exactly Color.WHITE takes the light branch; any other value, even 0xFFFEFEFE, goes
        // to setDarkStatusBar.
        if (color == Color.WHITE)
        {
            StatusBarUtils.setLightStatusBar(this);
        }
        else
        {
            StatusBarUtils.setDarkStatusBar(this);
        }
    }
    @Override
    protected void onDestroy()
    {
        fragmentDelegate.onDestroy();
        super.onDestroy();
    }
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        fragmentDelegate.onPostCreate(savedInstanceState);
    }
}
