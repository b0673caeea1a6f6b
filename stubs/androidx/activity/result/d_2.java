package androidx.activity.result;

import android.app.Activity;

// Stand-in for AndroidX's ActivityResultLauncher of a RequestPermission contract.
public final class d_2 {
    private final Activity activity;
    final ActivityResultCallback callback;
    private final int requestCode;

    d_2(Activity activity, ActivityResultCallback callback, int requestCode)
    {
        this.activity = activity;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    public void a(Object permission)
    {
        activity.requestPermissions(new String[] {(String) permission}, requestCode);
    }
}
