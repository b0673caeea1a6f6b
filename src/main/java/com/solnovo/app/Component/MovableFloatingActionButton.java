/*
 * Handles all its own touches. downX, downY and dragged carry state from the press to the release,
 * and a gesture that never passed the touch slop ends as a click.
 */
package com.solnovo.app.Component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;

// A drag moves the button inside its parent; a tap clicks it, a press that moved does not.
public final class MovableFloatingActionButton extends Button {
    private float downX;
    private float downY;
    private boolean dragged;

    public MovableFloatingActionButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            dragged = false;
        }
        // Event coordinates are local to the button, and each drag step shifts the button by dx,
        // which brings the finger back to downX unless clamped. So dx is the change since the last
        // event: a press at 300 and a move to 200 give dx -100, which moves the button 100 left.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        // |= keeps the gesture a drag even if the finger comes back near the start.
        dragged |= Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop();
        if (action == MotionEvent.ACTION_MOVE && dragged) {
            View parent = (View) getParent();
            setX(Math.max(0, Math.min(getX() + dx, parent.getWidth() - getWidth())));
            setY(Math.max(0, Math.min(getY() + dy, parent.getHeight() - getHeight())));
        }
        if (action == MotionEvent.ACTION_UP && !dragged) {
            performClick();
        }
        setPressed(action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE);
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }
}
