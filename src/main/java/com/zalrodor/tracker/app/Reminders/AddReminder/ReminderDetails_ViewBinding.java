/*
 * Binds the four views of the ReminderDetails layout to that activity's fields and connects the
 * got-it button to its no-argument onClick(). The button view is kept so unbind() can remove its
 * listener after clearing the fields. A second unbind() throws because target is already null.
 */
package com.zalrodor.tracker.app.Reminders.AddReminder;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

import pl.droidsonroids.gif.GifImageView;

public class ReminderDetails_ViewBinding implements Unbinder {
    private ReminderDetails target;
    private View view2131296577;

    @UiThread
    public ReminderDetails_ViewBinding(ReminderDetails target) {
        // Searches from the decor view, so the content view must already be set or the required
        // lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReminderDetails_ViewBinding(final ReminderDetails target, View source) {
        this.target = target;

        View view;
        target.gif = Utils.findRequiredViewAsType(source, R.id.gif, "field 'gif'", GifImageView.class);
        target.remtitle = Utils.findRequiredViewAsType(source, R.id.remtitle, "field 'remtitle'", TView.class);
        target.remdesc = Utils.findRequiredViewAsType(source, R.id.remdesc, "field 'remdesc'", TView.class);
        view = Utils.findRequiredView(source, R.id.btngotit, "field 'btngotit' and method 'onClick'");
        target.btngotit = Utils.castView(view, R.id.btngotit, "field 'btngotit'", TView.class);
        view2131296577 = view;
        // The debouncing listener ignores taps that arrive before the first has been handled, so
        // onClick, which releases the player and finishes, runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReminderDetails target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gif = null;
        target.remtitle = null;
        target.remdesc = null;
        target.btngotit = null;

        view2131296577.setOnClickListener(null);
        view2131296577 = null;
    }
}
