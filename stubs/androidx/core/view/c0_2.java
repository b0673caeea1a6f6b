package androidx.core.view;

import android.view.View;

// Stand-in for AndroidX's ViewCompat.setAccessibilityPaneTitle.
public final class c0_2 {
    public static void s(View view, CharSequence title)
    {
        view.setAccessibilityPaneTitle(title);
    }
}
