/*
 * Main screen of the app. It initialises Firebase, asks for the messaging token and subscribes to
 * a topic named by the lower-cased CFG_TAG string. It then shows the CFG_URL site in a web view
 * wrapped in a pull-to-refresh layout, after storing a cookie_mobile cookie that carries the same
 * tag for that URL. The swipeRefresh field is shared with the refresh listener and with a scroll
 * listener. That scroll listener is attached to the view tree in onStart and removed in onStop, so
 * it runs only while the screen is visible. On Android 13 and later it also asks for the
 * notification permission when it is not granted.
 */
package com.solnovo.app;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import bindings.ScreenBinding;

import callbacks.MainActivityListener;
import callbacks.PageChromeClient;
import callbacks.PageViewClient;
import callbacks.ScrollChangedListener;
import callbacks.TokenAndPermissionCallback;

import com.google.firebase.FirebaseApp;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.ktx.MessagingKt;

import java.util.Locale;

public final class MainActivity extends AppCompatActivity {
    public CustomWebView webView;
    public ScreenBinding binding;
    public ScrollChangedListener scrollListener;
    public SwipeRefreshLayout swipeRefresh;

    /**
     * A launcher tied to this activity's lifecycle must be registered before the activity is
     * started, so it is created in the constructor.
     */
    public final ActivityResultLauncher permissionLauncher;

    public MainActivity() {
        // Launcher for the runtime permission request, registered under a fresh request key
        permissionLauncher = resultRegistry.register("activity_rq#" + requestCodeCounter.getAndIncrement(), this, new ActivityResultContracts.RequestPermission(), new TokenAndPermissionCallback(12));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Firebase is initialised first, before the messaging calls below use its instances.
        FirebaseApp.initializeApp(this);
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TokenAndPermissionCallback(11));
        FirebaseMessaging messaging = MessagingKt.getMessaging(Firebase.INSTANCE);
        String topicName = getString(R.string.CFG_TAG);
        String lowerCaseTopicName = topicName.toLowerCase(Locale.ROOT);

        // The same MainActivityListener class, built with this activity, also serves as the
        // refresh listener below.
        messaging.subscribeToTopic(lowerCaseTopicName).addOnCompleteListener(new MainActivityListener(this));

        View rootView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // The layout's root must itself be the SwipeRefreshLayout, or this cast throws; it is
        // passed as both of the first two ScreenBinding arguments.
        SwipeRefreshLayout layout = (SwipeRefreshLayout) rootView;
        CustomWebView pageView = ViewBindings.findChildViewById(rootView, R.id.webView);
        if (pageView == null) {
            String resourceName = rootView.getResources().getResourceName(R.id.webView);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = new ScreenBinding(layout, layout, pageView);

        setContentView(layout);
        webView = binding.webView;

        // If the web view is this layout's direct child, CustomWebView switches its refresh
        // gesture on and off through touches and over-scrolls.
        swipeRefresh = (SwipeRefreshLayout) binding.layout;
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
        // Every request from this web view uses this fixed user agent instead of the default one.
        webSettings.setUserAgentString("Mozilla/5.0 (Linux; Android 6.0.1; Nexus 6P Build/MMB29P) AppleWebKit/537.36 (KHTML, like Gecko, SinarPlayApk) Chrome/47.0.2526.83 Mobile Safari/537.36");
        webView.setWebViewClient(new PageViewClient(this, 1));
        webView.setWebChromeClient(new PageChromeClient(1));
        swipeRefresh.setOnRefreshListener(new MainActivityListener(this));
        // Created here but attached only between onStart and onStop.
        scrollListener = new ScrollChangedListener(this);

        String cookieName = "cookie_mobile=";
        String value = getString(R.string.CFG_TAG);
        String cookiePath = "; path=/";
        // With a CFG_TAG of "abc" the cookie reads "cookie_mobile=abc; path=/", which covers every
        // path on CFG_URL's host.
        String cookie = cookieName.concat(value).concat(cookiePath);
        CookieManager cookieManager = CookieManager.getInstance();
        String urlLink = getString(R.string.CFG_URL);
        // The cookie is stored before loadUrl, so the first page request can already carry it.
        cookieManager.setCookie(urlLink, cookie);
        // Third-party cookies are allowed for this web view only, because the setting is per
        // WebView instance.
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        String activityLink = getString(R.string.CFG_URL);
        webView.loadUrl(activityLink);

        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). The request
        // is made only when it is not granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            // The answer is delivered to the callback registered in the constructor.
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // Adding here and removing in onStop pairs the calls, so the listener is not added twice
        // when the activity restarts.
        swipeRefresh.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    public final void onBackPressed() {
        // Back walks the web history first and leaves the activity only when there is nothing
        // left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        swipeRefresh.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
    }
}
