package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for AndroidX's ViewBindings: searches below root, root itself left out.
public final class ViewBindings {
    public static <T extends View> T findChildViewById(View root, int id)
    {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }
}
