/*
 * Holds the external-link screen's views: its root layout, the draggable close button, the
 * progress bar and the web view. Each is public and final, and is stored exactly as the
 * constructor receives it.
 */
package bindings;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solnovo.app.Component.MovableFloatingActionButton;
import com.solnovo.app.CustomWebView;

// View binding of activity_external_link.
public final class ActivityExternalLinkBinding {
    public final RelativeLayout root;
    public final MovableFloatingActionButton closeButton;
    public final ProgressBar progressBar;
    public final CustomWebView webView;

    public ActivityExternalLinkBinding(RelativeLayout root, MovableFloatingActionButton closeButton, ProgressBar progressBar, CustomWebView webView)
    {
        this.root = root;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.webView = webView;
    }
}
