package androidx.appcompat.widget;

import android.app.Activity;
import android.content.res.TypedArray;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

// Stand-in for AppCompat's ToolbarWidgetWrapper: a Toolbar, b display options (4 up, 8 title),
// g title set, h title.
public final class R1 {
    public final Toolbar a;
    public int b = 8;
    public boolean g;
    public CharSequence h;

    public R1(Toolbar toolbar)
    {
        a = toolbar;
    }

    // Up reaches the activity as the android.R.id.home item.
    public void a(int options)
    {
        b = options;
        TypedArray attrs = a.getContext().obtainStyledAttributes(new int[] {android.R.attr.homeAsUpIndicator});
        a.setNavigationIcon((options & 4) != 0 ? attrs.getDrawable(0) : null);
        attrs.recycle();
        final Activity activity = (Activity) a.getContext();
        a.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, new PopupMenu(activity, a).getMenu().add(0, android.R.id.home, 0, h));
            }
        });
    }
}
