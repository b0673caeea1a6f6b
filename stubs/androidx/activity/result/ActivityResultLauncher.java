package androidx.activity.result;

import android.app.Activity;

// Stand-in for AndroidX's ActivityResultLauncher of a RequestPermission contract.
public final class ActivityResultLauncher {
    private final Activity activity;
    final ActivityResultCallback callback;
    private final int requestCode;

    ActivityResultLauncher(Activity activity, ActivityResultCallback callback, int requestCode)
    {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void launch(Object permission)
    {
        // Asks Activity.requestPermissions directly; AndroidX goes through its result registry.
        activity.requestPermissions(new String[] {(String) permission}, requestCode);
    }
}
