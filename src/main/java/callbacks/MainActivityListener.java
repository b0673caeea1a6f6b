/*
 * Serves MainActivity in two ways. It logs, under the tag MainActivity, whether the
 * topic-subscription task failed, and on a pull it reloads the activity's web view.
 */
package callbacks;

import android.util.Log;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solnovo.app.MainActivity;

// MainActivity's topic subscription outcome and pull-to-refresh.
public final class MainActivityListener implements OnCompleteListener, SwipeRefreshLayout.OnRefreshListener {
    private final MainActivity activity;

    public MainActivityListener(MainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task)
    {
        Log.d("MainActivity", task.getException() == null ? "Subscribed to topic" : "Topic not subscribed: " + task.getException());
    }

    @Override
    public final void onRefresh()
    {
        // The spinner stays on until PageViewClient's onPageFinished turns it off.
        activity.webView.reload();
    }
}
