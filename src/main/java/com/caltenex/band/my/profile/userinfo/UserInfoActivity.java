/*
 * Opens the shared plain layout under the user info title; newIntent stores the caller's boolean
 * under EXTRA_FLAG.
 */
package com.caltenex.band.my.profile.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;

/**
 * The user's information page, a plain screen. The flag the caller gives rides on the intent.
 */
public class UserInfoActivity extends BaseActivity {

    public static final String EXTRA_FLAG = "flag";

    /**
     * Stored as a boolean extra, so it must be read with getBooleanExtra under EXTRA_FLAG.
     */
    public static Intent newIntent(Context context, boolean flag) {
        return new Intent(context, UserInfoActivity.class).putExtra(EXTRA_FLAG, flag);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the title is set here, so tv_content keeps whatever the layout gives it.
        setContentView(R.layout.activity_band_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.band_setting_user_info);
    }
}
