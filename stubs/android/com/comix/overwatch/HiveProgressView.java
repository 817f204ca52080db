// Stand-in for HiveProgressView (com.comix.overwatch): an indeterminate progress spinner.
package com.comix.overwatch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HiveProgressView extends ProgressBar {
    public HiveProgressView(Context context) {
        this(context, null);
    }

    public HiveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyle);
        setIndeterminate(true);
    }
}
