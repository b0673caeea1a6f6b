package com.google.android.gms.tasks;

// Stand-in for Play services' Task: handed out complete, so a listener runs at once.
public final class Task {
    private final Object result;
    private final Exception exception;

    public Task(Object result, Exception exception)
    {
        this.result = result;
        this.exception = exception;
    }

    public Task addOnCompleteListener(OnCompleteListener listener)
    {
        // Runs the listener inline; Play services posts it to the main thread.
        listener.onComplete(this);
        return this;
    }

    public Object getResult()
    {
        return result;
    }

    public Exception getException()
    {
        return exception;
    }
}
