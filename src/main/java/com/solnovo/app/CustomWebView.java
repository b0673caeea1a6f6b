/*
 * Toggles a parent SwipeRefreshLayout from the web view's own events. Each new touch (ACTION_DOWN)
 * disables the refresh gesture. A vertical over-scroll that hits the clamp turns it back on, so a
 * pull refreshes only once the page is at its scroll limit. Parents of any other type are left
 * untouched.
 */
package com.solnovo.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

// Lets a parent pull-to-refresh act only once the page is over-scrolled vertically
public class CustomWebView extends WebView
{
    public CustomWebView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY)
    {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        if (clampedY)
        {
            ViewParent parent = getParent();
            if (parent instanceof SwipeRefreshLayout)
            {
                ((SwipeRefreshLayout) parent).setEnabled(true);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            ViewParent parent = getParent();
            if (parent instanceof SwipeRefreshLayout)
            {
                ((SwipeRefreshLayout) parent).setEnabled(false);
            }
        }

        // The event still reaches WebView, so scrolling, links and zoom work as usual.
        return super.onTouchEvent(event);
    }
}
