package views;

import android.view.View;
import android.view.ViewGroup;

// Stand-in for AndroidX's ViewBindings.findChildViewById: searches below root, root itself left out.
public final class ViewFinder {
    public static View findChildView(int id, View root)
    {
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
