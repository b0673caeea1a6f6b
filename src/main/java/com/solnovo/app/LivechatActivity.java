/*
 * Hosts a web view for the intent's "link" extra under an action bar that has an up button.
 * onCreate builds the binding and configures the toolbar by writing the appcompat action bar's
 * fields directly. It then applies the web settings and clients and either loads the link or,
 * after recreation, restores the saved page. The page survives recreation through
 * onSaveInstanceState and onRestoreInstanceState, both of which go through the web view's own
 * state bundle. Up closes the screen at once; back closes it only after the page history is used
 * up.
 */
package com.solnovo.app;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import bindings.ScreenBinding;

import callbacks.LivechatViewClient;
import callbacks.PageChromeClient;

import kotlin.text.StringsKt;

public final class LivechatActivity extends AppCompatActivity {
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
        // The root is cast to RelativeLayout, so the layout's top view must be one.
        binding = new ScreenBinding((RelativeLayout) rootView, pageView, 10);
        setTheme(R.style.AppTheme2);
        setContentView(binding.layout);
        // Null when the theme gives no action bar; the title and up button are then skipped.
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // Show the up button and put "Live Chat" as the toolbar title
            WindowDecorActionBar decorActionBar = (WindowDecorActionBar) actionBar;
            ToolbarWidgetWrapper toolbarWrapper = decorActionBar.decorToolbar;
            // The current option bits are read first, so the update below changes only the up
            // flag.
            int displayOptions = toolbarWrapper.displayOptions;
            decorActionBar.displayHomeAsUpSet = true;
            // Clearing and then setting DISPLAY_HOME_AS_UP keeps the other bits, so a title-only
            // toolbar gains the up button.
            toolbarWrapper.setDisplayOptions(displayOptions & ~ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_HOME_AS_UP);
            // Because titleSet is set here, the check further down always passes, and the pane
            // title is set whenever the toolbar title is.
            toolbarWrapper.titleSet = true;
            toolbarWrapper.title = "Live Chat";
            // The toolbar itself is retitled only when the wrapper's options show the title.
            if ((toolbarWrapper.displayOptions & ActionBar.DISPLAY_SHOW_TITLE) != 0) {
                Toolbar toolbar = toolbarWrapper.toolbar;
                toolbar.setTitle("Live Chat");
                if (toolbarWrapper.titleSet) {
                    // Gives the window's root view an accessibility pane title that matches the
                    // visible toolbar title.
                    ViewCompat.setAccessibilityPaneTitle(toolbar.getRootView(), "Live Chat");
                }
            }
        }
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
        // An unusable link finishes the activity, even though the web view has already been
        // configured by this point.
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
        // android.R.id.home is the up button enabled above; it closes this screen rather than
        // opening a parent activity.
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
        // Writes the web view's page and back/forward history into the same bundle that onCreate
        // and onRestoreInstanceState read later.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The platform calls this after onStart, and only when the activity is recreated with a
        // non-null bundle.
        webView.restoreState(savedInstanceState);
    }
}
