package androidx.core.content;

import android.content.Context;

// Stand-in for AndroidX's ContextCompat.
public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission)
    {
        // Unlike AndroidX, needs API 23 or newer.
        return context.checkSelfPermission(permission);
    }
}
