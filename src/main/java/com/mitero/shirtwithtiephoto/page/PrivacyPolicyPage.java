/*
 * Shows the privacy policy HTML bundled with the app in a WebView with JavaScript enabled, and
 * registers a back callback plus a click listener on the back arrow.
 */
package com.mitero.shirtwithtiephoto.page;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageView;

import com.mitero.shirtwithtiephoto.R;

import base.BaseActivity;

import app.listener.PrivacyClickListener;

import callback.LifecycleHelper;

public class PrivacyPolicyPage extends BaseActivity {
    public ImageView backButton;
    public WebView webView;
    public final LifecycleHelper backCallback = new LifecycleHelper(this, true, 7);

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.page_privacy_policy);
        getBackDispatcher().addCallback(this.backCallback);
        this.backButton = (ImageView) findViewById(R.id.imgPrv);
        WebView webView2 = (WebView) findViewById(R.id.webPrivacyPolicy);
        this.webView = webView2;
        webView2.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("file:///android_asset/privacypolicy.html");
        this.backButton.setOnClickListener(new PrivacyClickListener(this));
    }

}
