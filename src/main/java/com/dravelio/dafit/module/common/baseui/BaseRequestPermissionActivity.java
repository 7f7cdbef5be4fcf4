/*
 * Activity with slide-in entry transitions that shows one modal MaterialDialog at a time for
 * permission prompts. In showDialog the positive button dismisses and opens the app's settings
 * screen, and the negative handler dismisses and optionally finishes the activity.
 * showDialogWithCallback instead runs a PermissionCallback on the positive button. While a dialog
 * is visible further requests are dropped, and onStop dismisses whatever dialog exists.
 */
package com.dravelio.dafit.module.common.baseui;

import androidx.annotation.StringRes;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import permission.PermissionCallback;

import utils.PermissionSettingsUtils;

import logging.Logger;

/**
 * 该子类封装常见的权限请求弹窗（如跳转设置开启权限）
 */
public class BaseRequestPermissionActivity extends BaseSlideActivity
{
    private MaterialDialog permissionDialog;
    protected boolean showRationale = false;
    protected boolean cancelable = true;
    /**
     * False both before any dialog is built and after the last one is dismissed, so either case
     * allows a new dialog.
     */
    private boolean isDialogShowing()
    {
        return permissionDialog != null && permissionDialog.isShowing();
    }
    private void onGoToSettingsClicked(MaterialDialog dialog, DialogAction which)
    {
        dialog.dismiss();
        PermissionSettingsUtils.openAppSettings(this);
    }
    private void onNegativeClicked(boolean finishActivity, MaterialDialog dialog, DialogAction which)
    {
        dialog.dismiss();
        if (finishActivity)
        {
            finish();
        }
    }
    private static void onPositiveWithCallback(PermissionCallback callback, MaterialDialog dialog,
      DialogAction which)
    {
        dialog.dismiss();
        callback.onConfirmed();
    }
    private static void onNegativeDismiss(MaterialDialog dialog, DialogAction which)
    {
        dialog.dismiss();
    }
    protected void showDialogWithFinish(@StringRes int title, @StringRes int message,
      @StringRes int positiveText)
    {
        showDialog(title, message, positiveText, true);
    }
    protected void showDialog(@StringRes int title,
      @StringRes int message,
      @StringRes int positiveText, boolean finishActivity)
    {
        // A second request while one dialog is on screen is ignored, not queued, so its message is
        // never shown.
        if (isDialogShowing())
        {
            return;
        }
        // cancelable(false) stops back presses and outside touches from closing it, so only the
        // dialog's actions dismiss it; finishActivity is captured by the negative lambda.
        permissionDialog = new MaterialDialog.Builder(this).title(title).content(message)
          .positiveText(positiveText).onPositive(this::onGoToSettingsClicked)
          .onNegative((dialog, which) -> onNegativeClicked(finishActivity, dialog,
            which)).cancelable(false).build();
        // 显示对话框
        permissionDialog.show();
    }
    protected void showDialogWithCallback(@StringRes int title,
      @StringRes int message,
      @StringRes int positiveText, PermissionCallback callback)
    {
        if (isDialogShowing())
        {
            return;
        }
        permissionDialog = new MaterialDialog.Builder(this).title(title).content(message)
          .positiveText(positiveText).onPositive((dialog, which) ->
            onPositiveWithCallback(callback, dialog, which)).onNegative((dialog, which) ->
            onNegativeDismiss(dialog, which)).cancelable(false).build();
        permissionDialog.show();
    }
    @Override
    protected void onStop()
    {
        super.onStop();
        if (permissionDialog != null)
        {
            Logger.log("cancelDialog");
            // The field is not cleared here; isDialogShowing checks isShowing, so the next request
            // after returning builds a fresh dialog.
            permissionDialog.dismiss();
        }
    }
}
