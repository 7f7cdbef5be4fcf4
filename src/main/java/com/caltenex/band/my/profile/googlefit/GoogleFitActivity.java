/*
 * Shows the Google Fit title and a fixed not-connected text in the shared plain layout; it has no
 * state and reads no extras.
 */
package com.caltenex.band.my.profile.googlefit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;

/**
 * Google Fit link, a plain screen: that service is not rebuilt, so it stays not connected.
 */
public class GoogleFitActivity extends BaseActivity {

    /**
     * Takes no extras, since the screen needs none.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, GoogleFitActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.band_setting_google_fit);
        ((TextView) findViewById(R.id.tv_content)).setText(R.string.band_not_connected);
    }
}
