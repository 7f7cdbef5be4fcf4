/*
 * Fills the shared plain layout with the app name as title and a version line built from the
 * installed package's version name.
 */
package com.caltenex.band.my.profile.about;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;

/**
 * The app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_band_plain);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.app_name);
        String version;
        try {
            // Flag 0 asks for no extra package details; only versionName is read.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure, null is passed to band_version in place of the version.
            version = null;
        }
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.band_version, version));
    }
}
