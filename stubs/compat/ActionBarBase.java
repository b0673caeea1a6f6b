package compat;

// Stand-in for AppCompat's ActionBar.
public abstract class ActionBarBase {
}
