package androidx.appcompat.app;

import androidx.appcompat.widget.ToolbarWidgetWrapper;

// Stand-in for AppCompat's WindowDecorActionBar around the Toolbar that AppCompatActivity adds.
public final class WindowDecorActionBar extends ActionBar {
    public ToolbarWidgetWrapper decorToolbar;
    public boolean displayHomeAsUpSet;
}
