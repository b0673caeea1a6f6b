package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

// Stand-in for AndroidX's SwipeRefreshLayout, drawing no spinner: a pull down while enabled refreshes
// until setRefreshing(false).
public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener)
    {
        this.listener = listener;
    }

    public boolean isRefreshing()
    {
        return refreshing;
    }

    public void setRefreshing(boolean refreshing)
    {
        this.refreshing = refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        }
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE || !isEnabled() || refreshing
                || event.getY() - downY <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return false;
        }
        // Refreshes on the first move past the slop; AndroidX also needs the child to be unable to
        // scroll up, and refreshes on release past a drag distance.
        refreshing = true;
        listener.onRefresh();
        return true;
    }
}
