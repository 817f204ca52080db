// Stand-in for Play services' PendingResult (play-services-basement): a result computed when asked for, delivered on the main looper.
package com.google.android.gms.common.api;

import android.os.Handler;
import android.os.Looper;

public abstract class PendingResult<R extends Result> {
    /** Works the result out; called on the main looper. */
    protected abstract R compute();

    public void setResultCallback(final ResultCallback<? super R> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(compute());
            }
        });
    }
}
