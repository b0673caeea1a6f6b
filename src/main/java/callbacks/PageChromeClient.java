/*
 * Grants every geolocation prompt, whatever the origin; the constructor ignores screen, so the
 * value passed changes nothing.
 */
package callbacks;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

// Page prompts of the live chat (0) and the main screen (1), alike.
public final class PageChromeClient extends WebChromeClient {
    public PageChromeClient(int screen)
    {
    }

    // Both screens turn geolocation on, so a prompt is allowed for its origin, not retained.
    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
        callback.invoke(origin, true, false);
    }
}
