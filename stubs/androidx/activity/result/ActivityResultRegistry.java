package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.M_2;

import java.util.ArrayList;
import java.util.List;

// Stand-in for AndroidX's ActivityResultRegistry: a launcher's index is its request code; keys are not kept.
public final class ActivityResultRegistry {
    private final List<d_2> launchers = new ArrayList<>();

    public d_2 register(String key, Activity activity, M_2 contract, ActivityResultCallback callback)
    {
        launchers.add(new d_2(activity, callback, launchers.size()));
        return launchers.get(launchers.size() - 1);
    }

    // An empty answer means the request was dismissed.
    public void dispatchResult(int requestCode, int[] grantResults)
    {
        launchers.get(requestCode).callback.onActivityResult(grantResults.length > 0 && grantResults[0] == 0);
    }
}
