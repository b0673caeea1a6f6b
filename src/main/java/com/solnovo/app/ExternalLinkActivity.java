/*
 * Shows one web page, named by the launching intent's "link" extra, with a progress bar and a
 * floating close button. onCreate builds the view binding by hand from the inflated layout and
 * fails at once if any of the three required child views is missing. It then checks the link and
 * either finishes straight away or configures the WebView and loads the page. The webView field is
 * shared with onBackPressed, which uses up the page history before leaving.
 */
package com.solnovo.app;

import android.os.Bundle;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import bindings.ActivityExternalLinkBinding;

import callbacks.LoadingChromeClient;
import callbacks.PageViewClient;

import com.solnovo.app.Component.MovableFloatingActionButton;

import kotlin.text.StringsKt;

public final class ExternalLinkActivity extends AppCompatActivity {
    public CustomWebView webView;
    public ActivityExternalLinkBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Inflated with no parent; the root is later cast to RelativeLayout, so the layout's top
        // view must be one.
        View rootView = getLayoutInflater().inflate(R.layout.activity_external_link, null, false);
        MovableFloatingActionButton closeButton = ViewBindings.findChildViewById(rootView, R.id.closeButton);
        if (closeButton == null) {
            // The message names the missing ID's resource, so a layout that no longer matches is
            // easy to find.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.closeButton)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.progressBar)));
        }
        CustomWebView pageView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (pageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.webView)));
        }
        binding = new ActivityExternalLinkBinding((RelativeLayout) rootView, closeButton, progressBar, pageView);
        setTheme(R.style.AppTheme);
        setContentView(binding.root);
        webView = binding.webView;
        ProgressBar loading = binding.progressBar;

        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        String activityLink = getIntent().getStringExtra("link");
        // A null link, a blank one (whitespace only) or one URLUtil rejects, such as "example.com"
        // with no scheme, closes the activity before anything is loaded.
        if (activityLink == null || StringsKt.isBlank(activityLink) || !URLUtil.isValidUrl(activityLink)) {
            finish();
        } else {
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);
            webSettings.setDefaultTextEncodingName("utf-8");
            webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
            // LOAD_DEFAULT lets the response headers decide cache use.
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setAllowFileAccess(false);
            webSettings.setAllowContentAccess(true);
            webSettings.setGeolocationEnabled(true);
            // The chrome client and the view client are both handed the same progress bar.
            webView.setWebChromeClient(new LoadingChromeClient(loading));
            webView.setWebViewClient(new PageViewClient(loading, 0));
            webView.loadUrl(activityLink);
        }

    }

    @Override
    public final void onBackPressed()
    {
        // Back first steps through the WebView's own history; the activity closes only when there
        // is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
