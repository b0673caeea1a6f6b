package permission;

import android.content.Context;

// Stand-in for AndroidX's ContextCompat.checkSelfPermission.
public final class PermissionCheck {
    public static int checkSelf(Context context, String permission)
    {
        return context.checkSelfPermission(permission);
    }
}
