package compat;

import androidx.appcompat.widget.R1;

// Stand-in for AppCompat's WindowDecorActionBar around the Toolbar that CompatActivity adds.
public final class DecorActionBar extends ActionBarBase {
    public R1 decorToolbar;
    public boolean displayHomeAsUpSet;
}
