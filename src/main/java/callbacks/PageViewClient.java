/*
 * One WebViewClient serves two screens by mode. target is untyped: it must be a ProgressBar for
 * mode 0 and a MainActivity for any other mode, or the casts throw ClassCastException.
 */
package callbacks;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.solnovo.app.ExternalLinkActivity;
import com.solnovo.app.LivechatActivity;
import com.solnovo.app.MainActivity;
import com.solnovo.app.R;

// Mode 0: a progress bar shows while a page loads. Mode 1: MainActivity's refresh stops on load,
// and links off its site open other screens.
public final class PageViewClient extends WebViewClient {
    private final Object target;
    private final int mode;

    public PageViewClient(Object target, int mode)
    {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon)
    {
        if (mode == 0) {
            ((ProgressBar) target).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url)
    {
        if (mode == 0) {
            ((ProgressBar) target).setVisibility(View.GONE);
        } else {
            ((MainActivity) target).swipeRefresh.setRefreshing(false);
        }
    }

    // The WebResourceRequest variant hands on to this one.
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Mode 0 never overrides, so every URL, on any host, loads in the same view.
        if (mode == 0) {
            return false;
        }
        MainActivity activity = (MainActivity) target;
        if (Uri.parse(activity.getString(R.string.CFG_URL)).getHost().equals(Uri.parse(url).getHost())) {
            return false;
        }
        Class<?> screen = url.contains("livechat") ? LivechatActivity.class : ExternalLinkActivity.class;
        activity.startActivity(new Intent(activity, screen).putExtra("link", url));
        // true stops this WebView from loading the URL, since the started screen shows it instead.
        return true;
    }
}
