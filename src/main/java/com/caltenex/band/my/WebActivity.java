/*
 * Shows a web page in a WebView beneath a title, both taken from the extras that newIntent puts on
 * the intent.
 */
package com.caltenex.band.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.caltenex.band.onesmart.R;
import com.dravelio.dafit.module.common.baseui.BaseActivity;

/**
 * Shows one web page under a title.
 */
public class WebActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    /**
     * onCreate reads exactly these two keys, so an intent built elsewhere needs the same extras.
     */
    public static Intent newIntent(Context context, String title, String url) {
        return new Intent(context, WebActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        ((WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
