package androidx.appcompat.app;

// Stand-in for AppCompat's ActionBar.
public abstract class ActionBar {
    public static final int DISPLAY_HOME_AS_UP = 4;
    public static final int DISPLAY_SHOW_TITLE = 8;
}
