/*
 * Base dialog, styled with BaseUIDialog, whose content comes from a ViewBinding that the subclass
 * creates, set up inside the constructor.
 */
package com.dravelio.dafit.module.common.baseui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.viewbinding.ViewBinding;

import com.dravelio.dafit.module.common.R;

/**
 * Base dialog with ViewBinding support.
 */
public abstract class BaseVBDialog<VB extends ViewBinding> extends AppCompatDialog
{
    protected VB binding;

    public BaseVBDialog(Context context)
    {
        super(context, R.style.BaseUIDialog);
        // createBinding and initViews run inside this constructor, before a subclass's field
        // initializers and constructor body, so they cannot rely on subclass fields.
        setupContent();
    }

    private void setupContent()
    {
        binding = createBinding();
        setContentView(binding.getRoot());
        initViews();
        onViewInit();
    }

    protected abstract VB createBinding();

    protected abstract void initViews();

    protected void onViewInit()
    {
    }

    public void showAtBottom()
    {
        // Only changes the window layout; show() must still be called to display the dialog.
        setGravityAndFullWidth(Gravity.BOTTOM);
    }

    public void setGravityAndFullWidth(int gravity)
    {
        Window window = getWindow();
        window.setGravity(gravity);
        View view = window.getDecorView();
        // Clearing the decor view's padding lets the MATCH_PARENT width reach the screen edges,
        // while the height stays WRAP_CONTENT.
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}
