package com.zalrodor.tracker.app.Voila;

import android.content.Context;

/** The same wait dialog as {@link Utils.ProgressBar}, under the name the Voila screens use. */
public class VAlert extends Utils.ProgressBar {

    public VAlert(Context context) {
        super(context);
    }

    public static VAlert getInsatnce(Context context) {
        return new VAlert(context);
    }
}
