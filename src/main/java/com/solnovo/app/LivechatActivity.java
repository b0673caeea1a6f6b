package com.solnovo.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.R1;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.c0_2;
import androidx.viewbinding.ViewBindings;

import bindings.ScreenBinding;

import callbacks.LivechatViewClient;
import callbacks.PageChromeClient;

import compat.ActionBarBase;
import compat.CompatActivity;
import compat.DecorActionBar;

import kotlin.text.StringsKt;

public final class LivechatActivity extends CompatActivity {
    public CustomWebView webView;
    public ScreenBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        View rootView = getLayoutInflater().inflate(R.layout.activity_livechat, null, false);
        CustomWebView pageView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (pageView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ScreenBinding((RelativeLayout) rootView, pageView, 10);
        setTheme(R.style.AppTheme2);
        setContentView(binding.layout);
        final ActionBarBase actionBar = getCompatActionBar();
        if (actionBar != null) {
            // Show the up button and put "Live Chat" as the toolbar title
            DecorActionBar decorActionBar = (DecorActionBar) actionBar;
            R1 toolbarWrapper = (R1) decorActionBar.decorToolbar;
            int displayOptions = toolbarWrapper.b;
            decorActionBar.displayHomeAsUpSet = true;
            // (x & ~4) | 4 sets bit 4 and keeps the other bits, so options 8 become 12 and 12
            // stays 12.
            toolbarWrapper.a(displayOptions & ~4 | 4);
            R1 titleWrapper = (R1) decorActionBar.decorToolbar;
            titleWrapper.g = true;
            titleWrapper.h = "Live Chat";
            // The toolbar itself is retitled only when bit 8 is set in the wrapper's options.
            if ((titleWrapper.b & 8) != 0) {
                Toolbar toolbar = titleWrapper.a;
                toolbar.setTitle("Live Chat");
                if (titleWrapper.g) {
                    c0_2.s(toolbar.getRootView(), "Live Chat");
                }
            }
        }
        // webView is set before the link check, so onBackPressed and onSaveInstanceState can use
        // it even when the activity finishes early.
        webView = binding.webView;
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
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);
        webView.setWebChromeClient(new PageChromeClient(0));
        webView.setWebViewClient(new LivechatViewClient());
        String link = getIntent().getStringExtra("link");
        // A null, blank or malformed link closes the screen. The link is checked again on every
        // recreation, so a restored chat still needs a valid link.
        if (link == null || StringsKt.isBlank(link) || !URLUtil.isValidUrl(link)) {
            finish();
        } else if (savedInstanceState == null) {
            webView.loadUrl(link);
        } else {
            webView.restoreState(savedInstanceState);
        }

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up button closes the screen without walking the page history the way Back does.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed()
    {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The web view's history goes into the same bundle that onCreate and
        // onRestoreInstanceState read back.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
