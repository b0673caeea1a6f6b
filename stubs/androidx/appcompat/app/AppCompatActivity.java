package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResultRegistry;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.ToolbarWidgetWrapper;

import java.util.concurrent.atomic.AtomicInteger;

// Stand-in for AppCompatActivity: permission results, and a Toolbar above the content for a theme
// with android:windowActionBar.
public class AppCompatActivity extends Activity {
    public final ActivityResultRegistry resultRegistry = new ActivityResultRegistry();
    public final AtomicInteger requestCodeCounter = new AtomicInteger();
    private WindowDecorActionBar actionBar;

    public final ActionBar getSupportActionBar()
    {
        return actionBar;
    }

    @Override
    public void setContentView(View view)
    {
        TypedArray attrs = obtainStyledAttributes(new int[] {android.R.attr.windowActionBar});
        if (attrs.getBoolean(0, false)) {
            Toolbar toolbar = new Toolbar(this);
            LinearLayout column = new LinearLayout(this);
            column.setOrientation(LinearLayout.VERTICAL);
            column.addView(toolbar);
            column.addView(view);
            view = column;
            actionBar = new WindowDecorActionBar();
            actionBar.decorToolbar = new ToolbarWidgetWrapper(toolbar);
        }
        attrs.recycle();
        super.setContentView(view);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // Every code goes to the registry, so an unregistered one throws from its list; AndroidX's
        // activity passes such codes on to the superclass.
        resultRegistry.dispatchResult(requestCode, grantResults);
    }
}
