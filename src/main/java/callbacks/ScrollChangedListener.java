/*
 * Runs on every scroll in the activity's view tree and sets pull-to-refresh from the web view's
 * vertical offset alone.
 */
package callbacks;

import android.view.ViewTreeObserver;

import com.solnovo.app.MainActivity;

// Refresh is possible only while the page is scrolled to its top.
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    private final MainActivity activity;

    public ScrollChangedListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onScrollChanged()
    {
        // For example, a scrollY of 500 disables refresh and a scrollY of 0 enables it.
        activity.swipeRefresh.setEnabled(activity.webView.getScrollY() == 0);
    }
}
