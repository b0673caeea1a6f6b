/*
 * Forwards the WebView's load progress, which the platform reports from 0 to 100, straight to the
 * bar given at construction.
 */
package callbacks;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

// The page's load progress goes to the bar.
public final class LoadingChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    public LoadingChromeClient(ProgressBar progressBar)
    {
        this.progressBar = progressBar;
    }

    @Override
    public final void onProgressChanged(WebView view, int newProgress)
    {
        // The value is not scaled, so the bar's max must be 100 for a finished load to fill it.
        progressBar.setProgress(newProgress);
    }
}
