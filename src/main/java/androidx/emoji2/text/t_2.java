package androidx.emoji2.text;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.solnovo.app.Component.MovableFloatingActionButton;
import com.solnovo.app.CustomWebView;

// View binding of activity_external_link.
public final class t_2 {
    public final RelativeLayout a;
    public final MovableFloatingActionButton b;
    public final ProgressBar c;
    public final CustomWebView d;

    public t_2(RelativeLayout root, MovableFloatingActionButton closeButton, ProgressBar progressBar, CustomWebView webView)
    {
        a = root;
        b = closeButton;
        c = progressBar;
        d = webView;
    }
}
