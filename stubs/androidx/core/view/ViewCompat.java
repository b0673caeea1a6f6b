package androidx.core.view;

import android.view.View;

// Stand-in for AndroidX's ViewCompat.
public final class ViewCompat {
    public static void setAccessibilityPaneTitle(View view, CharSequence title)
    {
        // Unlike AndroidX, needs API 28 or newer.
        view.setAccessibilityPaneTitle(title);
    }
}
