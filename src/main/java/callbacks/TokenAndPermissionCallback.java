/*
 * Only logs two results for MainActivity, under the tag MainActivity: the device-token task, with
 * its token or its failure, and the notification-permission answer. id is ignored, so every
 * instance acts the same whichever result it receives.
 */
package callbacks;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

// MainActivity's callbacks: 11 the device token, 12 the permission answer.
public final class TokenAndPermissionCallback implements OnCompleteListener, ActivityResultCallback {
    public TokenAndPermissionCallback(int id)
    {
    }

    @Override
    public final void onComplete(Task task)
    {
        Log.d("MainActivity", task.getException() == null ? "Device token: " + task.getResult() : "No device token: " + task.getException());
    }

    @Override
    public final void onActivityResult(Object granted)
    {
        Log.d("MainActivity", "Notification permission granted: " + granted);
    }
}
