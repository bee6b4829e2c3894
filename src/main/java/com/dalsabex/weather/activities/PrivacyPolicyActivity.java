/*
 * Shows the privacy policy page bundled in the app's assets in a WebView, under transparent system
 * bars, with the back button handled by PrivacyBackListener.
 */
package com.dalsabex.weather.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.dalsabex.weather.R;

import app.weather.handlers.PrivacyBackListener;
import app.weather.handlers.UrlLoadingClient;
import common.ActivityUtils;
import common.BaseActivity;

/**
 * Shows the privacy policy shipped with the app.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setupWindow(getWindow());
        setContentView(R.layout.activity_privacy_policy);
        // The "isNight" extra defaults to false, so the root stays unselected when the caller
        // omits it.
        findViewById(R.id.rootView).setSelected(getIntent().getBooleanExtra("isNight", false));
        findViewById(R.id.ivBack).setOnClickListener(new PrivacyBackListener(this));
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new UrlLoadingClient());
        webView.loadUrl("file:///android_asset/privacy_policy.html");
    }
}
