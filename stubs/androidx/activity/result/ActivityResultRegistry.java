package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

// Stand-in for AndroidX's ActivityResultRegistry: a launcher's index is its request code; keys are not kept.
public final class ActivityResultRegistry {
    private final List<ActivityResultLauncher> launchers = new ArrayList<>();

    public ActivityResultLauncher register(String key, Activity activity, ActivityResultContracts.RequestPermission contract, ActivityResultCallback callback)
    {
        // AndroidX's registry draws random request codes; here they count up from 0 in register
        // order.
        launchers.add(new ActivityResultLauncher(activity, callback, launchers.size()));
        return launchers.get(launchers.size() - 1);
    }

    // An empty answer means the request was dismissed.
    public void dispatchResult(int requestCode, int[] grantResults)
    {
        launchers.get(requestCode).callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
    }
}
