/*
 * Binds the fragment's list widget from its inflated layout and clears it on unbind. Target is
 * nulled first, so a second unbind throws instead of running twice.
 */
package com.caltenex.band.my.home.profile;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltenex.band.onesmart.R;

public class UserSettingFragment_ViewBinding implements Unbinder {
    private UserSettingFragment target;

    @UiThread
    public UserSettingFragment_ViewBinding(UserSettingFragment target, View source) {
        this.target = target;

        // Fails here if the layout has no such id or the view is not a RecyclerView.
        target.rcvUserSetting = Utils.findRequiredViewAsType(source, R.id.rcv_user_setting, "field 'rcvUserSetting'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserSettingFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rcvUserSetting = null;
    }
}
