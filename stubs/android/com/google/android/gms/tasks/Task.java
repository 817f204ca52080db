// Stand-in for Play services' Task (play-services-tasks): the finished result of an asynchronous call.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public TResult getResult() {
        if (exception != null) {
            throw new IllegalStateException("task failed", exception);
        }
        return result;
    }

    /** The listener runs on the main looper, unless the activity is finishing by then. */
    public Task<TResult> addOnCompleteListener(final Activity activity, final OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!activity.isFinishing()) {
                    listener.onComplete(Task.this);
                }
            }
        });
        return this;
    }
}
