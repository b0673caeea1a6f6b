package androidx.appcompat.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import androidx.appcompat.app.ActionBar;

// Stand-in for AppCompat's ToolbarWidgetWrapper.
public final class ToolbarWidgetWrapper {
    public final Toolbar toolbar;
    public int displayOptions = ActionBar.DISPLAY_SHOW_TITLE;
    public boolean titleSet;
    public CharSequence title;

    public ToolbarWidgetWrapper(Toolbar toolbar)
    {
        this.toolbar = toolbar;
    }

    // Up reaches the activity as the android.R.id.home item.
    public void setDisplayOptions(int options)
    {
        displayOptions = options;
        TypedArray attrs = toolbar.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        // Only the up flag reaches the toolbar; AppCompat also shows or clears the title by
        // DISPLAY_SHOW_TITLE.
        toolbar.setNavigationIcon((options & ActionBar.DISPLAY_HOME_AS_UP) != 0 ? attrs.getDrawable(0) : null);
        attrs.recycle();
        final Activity activity = (Activity) toolbar.getContext();
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new PopupMenu(activity, toolbar).getMenu().add(0, android.R.id.home, 0, title));
            }
        });
    }
}
