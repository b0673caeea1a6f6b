/*
 * Holds a container and a web view for either the live chat screen or the main screen, both public
 * and set once.
 */
package bindings;

import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solnovo.app.CustomWebView;

// View binding of activity_livechat (the int tells the constructors apart) and activity_main.
public final class ScreenBinding {
    public final ViewGroup layout;
    public final CustomWebView webView;

    /**
     * variant only selects this overload; its value is never stored or read.
     */
    public ScreenBinding(RelativeLayout layout, CustomWebView webView, int variant)
    {
        this.layout = layout;
        this.webView = webView;
    }

    public ScreenBinding(SwipeRefreshLayout root, SwipeRefreshLayout swipeRefresh, CustomWebView webView)
    {
        // root is dropped, and layout holds the refresh layout passed second.
        this.layout = swipeRefresh;
        this.webView = webView;
    }
}
