/*
 * Robolectric tests that build the app's three activities, with an optional "link" extra, and
 * check each screen's loading, notifications, refresh, link routing, back handling, close button,
 * toolbar and geolocation. The static helpers build activities, read the captured log, make touch
 * events, route them as the refresh layout would, fire scroll callbacks and share one back-button
 * check.
 */
package com.solnovo.app;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.appcompat.app.WindowDecorActionBar;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Its host is not the main site's and its URL contains "livechat", so MainActivity routes it
     * to LivechatActivity, while the other screens simply load it.
     */
    static final String LINK = "https://chat.example.org/livechat";

    /**
     * setup runs create, start and resume, so listeners and the first load are in place on return.
     * A null link is still put as the extra and reads back as null.
     */
    static <T extends Activity> ActivityController<T> start(Class<T> screen, String link)
    {
        return Robolectric.buildActivity(screen, new Intent().putExtra("link", link)).setup();
    }

    static boolean logged(String text)
    {
        // Messages are matched whole and from any tag, so lines logged by an earlier activity in
        // the same test also count.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.equals(text));
    }

    static MotionEvent event(int action, float position)
    {
        return MotionEvent.obtain(0, 0, action, position, position, 0);
    }

    // Robolectric's WebView has no frame to hit, so this is the layout's dispatch to a child.
    static void pull(MainActivity activity, int action, float y)
    {
        // The layout sees the event first, and the web view gets it only when the layout does not
        // intercept, that is, when the move is not a refreshing pull.
        if (!activity.swipeRefresh.onInterceptTouchEvent(event(action, y))) {
            activity.webView.onTouchEvent(event(action, y));
        }
    }

    static void scroll(MainActivity activity, int y)
    {
        activity.webView.scrollTo(0, y);
        // The view root normally runs dispatchOnScrollChanged while drawing; calling it by
        // reflection delivers the scroll to the registered listeners at once.
        ReflectionHelpers.callInstanceMethod(activity.swipeRefresh.getViewTreeObserver(), "dispatchOnScrollChanged");
    }

    static void assertBackWalksHistoryThenCloses(WebView webView)
    {
        Activity activity = (Activity) webView.getContext();
        // With history, back must go back and keep the screen; without it, back must finish the
        // screen. The single goBack checked after the loop proves the closing press did not also
        // walk history.
        for (boolean history : new boolean[] {true, false}) {
            shadowOf(webView).setCanGoBack(history);
            activity.onBackPressed();
            assertEquals(!history, activity.isFinishing());
        }
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
    }

    @Test
    public void startLoadsSiteWithCookieAndSubscribes()
    {
        MainActivity activity = start(MainActivity.class, null).get();
        String url = activity.getString(R.string.CFG_URL);
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
        // contains rather than equals, so other user-agent text may surround the marker.
        assertTrue(activity.webView.getSettings().getUserAgentString().contains("SinarPlayApk"));
        assertEquals("cookie_mobile=SolNovo", CookieManager.getInstance().getCookie(url));
        // The topic and the token come from the FirebaseMessaging singleton, which lives for the
        // whole process, so the expected log line can be rebuilt here.
        assertTrue(FirebaseMessaging.getInstance().topics.contains("solnovo"));
        assertTrue(logged("Subscribed to topic"));
        assertTrue(logged("Device token: " + FirebaseMessaging.getInstance().getToken().getResult()));
    }

    @Test
    public void notificationPermissionAskedOnlyWhenNotGranted()
    {
        MainActivity activity = start(MainActivity.class, null).get();
        var request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // Robolectric does not answer permission requests, so the result is fed back by hand. 0 is
        // PERMISSION_GRANTED, and the request code routes it to the callback that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        assertTrue(logged("Notification permission granted: true"));
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        assertNull(shadowOf(start(MainActivity.class, null).get()).getLastRequestedPermission());
    }

    @Test
    public void pullRefreshesOnlyAtTheTop()
    {
        ActivityController<MainActivity> controller = start(MainActivity.class, null);
        MainActivity activity = controller.get();
        // A new touch turns refresh off until the page is over-scrolled at its edge.
        pull(activity, ACTION_DOWN, 10);
        // The move is 290 below the press, past the touch slop, but refresh is off, so the event
        // reaches the web view and nothing reloads.
        pull(activity, ACTION_MOVE, 300);
        assertEquals(0, shadowOf(activity.webView).getReloadInvocations());
        // clampedY true reports an over-scroll at the top, which enables refresh again within the
        // same touch.
        activity.webView.onOverScrolled(0, 0, false, true);
        // downY is still 10 from the press, so at 390 past it the layout intercepts and its
        // listener reloads once.
        pull(activity, ACTION_MOVE, 400);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, "");
        assertFalse(activity.swipeRefresh.isRefreshing());
        scroll(activity, 500);
        assertFalse(activity.swipeRefresh.isEnabled());
        // While the activity is stopped, a scroll back to 0 leaves refresh off; after restart it
        // turns refresh on. So the scroll listener must be inactive only between stop and restart.
        controller.pause().stop();
        scroll(activity, 0);
        assertFalse(activity.swipeRefresh.isEnabled());
        controller.restart();
        scroll(activity, 0);
        assertTrue(activity.swipeRefresh.isEnabled());
    }

    @Test
    public void linksStayOrOpenTheirScreen()
    {
        MainActivity activity = start(MainActivity.class, null).get();
        var client = shadowOf(activity.webView).getWebViewClient();
        // Its host matches the configured site, so it loads in place although the path says
        // livechat.
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://www.example.com/livechat"));
        for (String link : new String[] {LINK, "https://example.org/"}) {
            assertTrue(client.shouldOverrideUrlLoading(activity.webView, link));
            var intent = shadowOf(activity).getNextStartedActivity();
            // == compares references, which holds here because the loop yields the LINK constant
            // itself.
            assertEquals((link == LINK ? LivechatActivity.class : ExternalLinkActivity.class).getName(), intent.getComponent().getClassName());
            assertEquals(link, intent.getStringExtra("link"));
        }
    }

    @Test
    public void mainBackWalksHistoryThenLeaves()
    {
        assertBackWalksHistoryThenCloses(start(MainActivity.class, null).get().webView);
    }

    @Test
    public void externalLinkLoadsWithProgressAndBadLinksClose()
    {
        ExternalLinkActivity activity = start(ExternalLinkActivity.class, LINK).get();
        assertEquals(LINK, shadowOf(activity.webView).getLastLoadedUrl());
        // Robolectric reports no progress of its own, so the chrome client is called directly with
        // 40, as is onPageFinished below.
        shadowOf(activity.webView).getWebChromeClient().onProgressChanged(activity.webView, 40);
        assertEquals(40, activity.binding.progressBar.getProgress());
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, LINK);
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertBackWalksHistoryThenCloses(activity.webView);
        // A missing, blank or unparseable link must finish the screen before anything loads.
        for (String link : new String[] {null, " \t", "not a link"}) {
            activity = start(ExternalLinkActivity.class, link).get();
            assertTrue(activity.isFinishing());
            assertNull(shadowOf(activity.webView).getLastLoadedUrl());
        }
    }

    @Test
    public void closeButtonClosesOnTapAndMovesOnDrag()
    {
        ExternalLinkActivity activity = start(ExternalLinkActivity.class, LINK).get();
        var button = activity.binding.closeButton;
        float x = button.getX();
        // A press at 300 and a move to 200 give a distance of 100, past the slop. This counts as a
        // drag: the button moves 100 left and the release does not click.
        for (MotionEvent event : new MotionEvent[] {event(ACTION_DOWN, 300), event(ACTION_MOVE, 200), event(ACTION_UP, 200)}) {
            button.dispatchTouchEvent(event);
        }
        assertEquals(x - 100, button.getX(), 0.5f);
        assertFalse(activity.isFinishing());
        button.dispatchTouchEvent(event(ACTION_DOWN, 200));
        button.dispatchTouchEvent(event(ACTION_UP, 200));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void livechatRestoresHistoryShowsToolbarAndCloses()
    {
        ActivityController<LivechatActivity> controller = start(LivechatActivity.class, LINK);
        assertEquals(LINK, shadowOf(controller.get().webView).getLastLoadedUrl());
        // The shadow's history gains a second page, and the activity's saved state must carry it
        // across recreate, so the newest entry is shown instead of the link extra.
        shadowOf(controller.get().webView).pushEntryToHistory(LINK + "/2");
        LivechatActivity activity = controller.recreate().get();
        assertEquals(LINK + "/2", shadowOf(activity.webView).getLastLoadedUrl());
        var toolbar = ((WindowDecorActionBar) activity.getSupportActionBar()).decorToolbar.toolbar;
        assertEquals("Live Chat", toolbar.getTitle());
        // The toolbar's first child is clicked as the up button, and that must finish the screen.
        toolbar.getChildAt(0).performClick();
        assertTrue(activity.isFinishing());
        assertBackWalksHistoryThenCloses(start(LivechatActivity.class, LINK).get().webView);
        assertTrue(start(LivechatActivity.class, "").get().isFinishing());
    }

    @Test
    public void geolocationPromptsAreAllowedForTheirOrigin()
    {
        for (Class<? extends Activity> screen : new Class[] {LivechatActivity.class, MainActivity.class}) {
            WebView view = ReflectionHelpers.getField(start(screen, LINK).get(), "webView");
            StringBuilder answer = new StringBuilder();
            // The lambda records origin, allow and retain in that order, so the expected text is
            // the origin followed by true and false.
            shadowOf(view).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://x.org", (origin, allow, retain) -> answer.append(origin + allow + retain));
            assertEquals("https://x.orgtruefalse", answer.toString());
        }
    }
}
