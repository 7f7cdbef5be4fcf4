/*
 * ViewBinding-based activity that shows one modal MaterialDialog at a time for permission prompts,
 * with the same visibility guard and onStop dismissal as BaseRequestPermissionActivity. The
 * positive button dismisses the dialog and then calls the PermissionCallback's onConfirmed. The
 * negative action only dismisses.
 */
package com.dravelio.dafit.module.common.baseui;

import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import permission.PermissionCallback;

import logging.Logger;

/**
 * Base ViewBinding activity with common permission dialogs.
 */
public abstract class BaseRequestPermissionVBActivity<VB extends ViewBinding> extends BaseVBActivity<VB>
{
    private MaterialDialog permissionDialog;
    protected boolean showRationale = false;
    protected boolean cancelable = true;

    private boolean isDialogShowing()
    {
        return permissionDialog != null && permissionDialog.isShowing();
    }

    private static void onPositiveWithCallback(PermissionCallback callback, MaterialDialog dialog,
      DialogAction which)
    {
        dialog.dismiss();
        // Dismissal comes before onConfirmed, so the callback can request another dialog without
        // the visibility guard rejecting it.
        callback.onConfirmed();
    }

    private static void onNegativeDismiss(MaterialDialog dialog, DialogAction which)
    {
        dialog.dismiss();
    }

    protected void showDialogWithCallback(@StringRes int title, @StringRes int message,
      @StringRes int positiveText, PermissionCallback callback)
    {
        if (isDialogShowing())
        {
            return;
        }
        // Not cancelable: back presses and outside touches do not close it.
        permissionDialog = new MaterialDialog.Builder(this).title(title).content(message)
          .positiveText(positiveText).onPositive((dialog, which) -> onPositiveWithCallback(callback, dialog, which))
          .onNegative((dialog, which) -> onNegativeDismiss(dialog, which))
          .cancelable(false).build();
        permissionDialog.show();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        if (permissionDialog != null)
        {
            Logger.log("cancelDialog");
            // Dismissing in onStop keeps a dialog from staying attached while the activity is in
            // the background.
            permissionDialog.dismiss();
        }
    }
}
