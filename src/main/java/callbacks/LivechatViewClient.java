package callbacks;

import android.webkit.WebViewClient;

// The default WebViewClient keeps every chat page inside the view.
public final class LivechatViewClient extends WebViewClient {
}
