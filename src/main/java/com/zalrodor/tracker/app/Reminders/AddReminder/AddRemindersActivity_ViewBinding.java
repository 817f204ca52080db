/*
 * Binds the views of an AddRemindersActivity layout to that activity's fields, and sends clicks on
 * thirteen of them to its single onClick(View) method. The constructor looks up each id under a
 * root view, casts it to the field's type and stores it on the target. For a clickable view it
 * also keeps the view in a private field and attaches a debouncing listener. unbind() reverses
 * this: it nulls every bound field on the target and detaches each stored listener, and it may be
 * called only once per binding.
 */
package com.zalrodor.tracker.app.Reminders.AddReminder;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddRemindersActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private AddRemindersActivity target;
    /**
     * Each of the thirteen view fields below keeps one view that got a click listener, so unbind
     * can remove that listener later; views without a listener are not kept here.
     */
    private View view2131296316;
    private View view2131298802;
    private View view2131298281;
    private View view2131298280;
    private View view2131298272;
    private View view2131297869;
    private View view2131297870;
    private View view2131297305;
    private View view2131298064;
    private View view2131297456;
    private View view2131297455;
    private View view2131297900;
    private View view2131296383;

    /**
     * Uses the activity window's decor view as the search root, so the activity's content must
     * already be set; otherwise the required lookups below find nothing and throw.
     */
    @UiThread
    public AddRemindersActivity_ViewBinding(AddRemindersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup runs here, at once. findRequiredView and findRequiredViewAsType throw
     * IllegalStateException when an id is missing under source, and the quoted description names
     * the field in that message. A layout missing any of these ids therefore fails here, not later
     * with a null field.
     */
    @UiThread
    public AddRemindersActivity_ViewBinding(final AddRemindersActivity target, View source) {
        this.target = target;

        // Scratch variable that is reused: each clickable view is fetched into it once, then cast
        // for the field and stored for unbind.
        View view;
        // Fetching a plain View first lets one object serve both the typed field, through
        // castView, and the listener; castView throws if the view is not an AppCompatImageView.
        view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onClick'");
        target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
        view2131296316 = view;
        // The listener captures the final target, so the view keeps the activity reachable until
        // unbind sets the listener back to null. DebouncingOnClickListener drops a click that
        // arrives while an earlier one is still pending, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this binding calls the same onClick(View), so the
                // activity must tell them apart by the view it is given, for example by v.getId().
                target.onClick(v);
            }
        });
        // Views that only need a typed field use the one-step findRequiredViewAsType, which looks
        // up and casts together; this class keeps nothing for them because they get no listener.
        target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
        target.Tmenu1 = Utils.findRequiredViewAsType(source, R.id.Tmenu1, "field 'Tmenu1'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.valueRemtype, "field 'valueRemtype' and method 'onClick'");
        target.valueRemtype = Utils.castView(view, R.id.valueRemtype, "field 'valueRemtype'", TView.class);
        view2131298802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.headingrem = Utils.findRequiredViewAsType(source, R.id.headingrem, "field 'headingrem'", TView.class);
        target.etDesc = Utils.findRequiredViewAsType(source, R.id.etDesc, "field 'etDesc'", EView.class);
        // tvOnce and tvMultiple are two separate clickable views; nothing here makes them
        // exclusive, so any choice between them is tracked by the activity.
        view = Utils.findRequiredView(source, R.id.tv_Once, "field 'tvOnce' and method 'onClick'");
        target.tvOnce = Utils.castView(view, R.id.tv_Once, "field 'tvOnce'", TView.class);
        view2131298281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Multiple, "field 'tvMultiple' and method 'onClick'");
        target.tvMultiple = Utils.castView(view, R.id.tv_Multiple, "field 'tvMultiple'", TView.class);
        view2131298280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvTilldate, "field 'tvTilldate' and method 'onClick'");
        target.tvTilldate = Utils.castView(view, R.id.tvTilldate, "field 'tvTilldate'", TView.class);
        view2131298272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // switchbutton is bound as a LinearLayout with no listener, so any toggle behavior on it
        // has to come from the activity.
        target.switchbutton = Utils.findRequiredViewAsType(source, R.id.switchbutton, "field 'switchbutton'", LinearLayout.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        target.headingrefilldatetime = Utils.findRequiredViewAsType(source, R.id.headingrefilldatetime, "field 'headingrefilldatetime'", TView.class);
        target.rl4 = Utils.findRequiredViewAsType(source, R.id.rl4, "field 'rl4'", RelativeLayout.class);
        target.valuerefilldatetime = Utils.findRequiredViewAsType(source, R.id.valuerefilldatetime, "field 'valuerefilldatetime'", TView.class);
        view = Utils.findRequiredView(source, R.id.remDate, "field 'remDate' and method 'onClick'");
        target.remDate = Utils.castView(view, R.id.remDate, "field 'remDate'", RelativeLayout.class);
        view2131297869 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageView.class);
        target.headingtime = Utils.findRequiredViewAsType(source, R.id.headingtime, "field 'headingtime'", TView.class);
        target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
        target.valueretime = Utils.findRequiredViewAsType(source, R.id.valueretime, "field 'valueretime'", TView.class);
        view = Utils.findRequiredView(source, R.id.remTime, "field 'remTime' and method 'onClick'");
        target.remTime = Utils.castView(view, R.id.remTime, "field 'remTime'", RelativeLayout.class);
        view2131297870 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The seven weekday boxes are bound one by one as AppCompatCheckBox fields; nothing here
        // links them to each other or to layWeekview.
        target.daymon = Utils.findRequiredViewAsType(source, R.id.daymon, "field 'daymon'", AppCompatCheckBox.class);
        target.daytues = Utils.findRequiredViewAsType(source, R.id.daytues, "field 'daytues'", AppCompatCheckBox.class);
        target.daywed = Utils.findRequiredViewAsType(source, R.id.daywed, "field 'daywed'", AppCompatCheckBox.class);
        target.daythur = Utils.findRequiredViewAsType(source, R.id.daythur, "field 'daythur'", AppCompatCheckBox.class);
        target.dayfri = Utils.findRequiredViewAsType(source, R.id.dayfri, "field 'dayfri'", AppCompatCheckBox.class);
        target.daysat = Utils.findRequiredViewAsType(source, R.id.daysat, "field 'daysat'", AppCompatCheckBox.class);
        target.daysun = Utils.findRequiredViewAsType(source, R.id.daysun, "field 'daysun'", AppCompatCheckBox.class);
        target.layWeekview = Utils.findRequiredViewAsType(source, R.id.lay_weekview, "field 'layWeekview'", LinearLayout.class);
        // The two radio buttons and their RadioGroup are only stored as fields; this class neither
        // reads nor wires their checked state.
        target.setTimeRButton = Utils.findRequiredViewAsType(source, R.id.setTimeRButton, "field 'setTimeRButton'", RadioButton.class);
        target.setIntervalRButton = Utils.findRequiredViewAsType(source, R.id.setIntervalRButton, "field 'setIntervalRButton'", RadioButton.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
        target.intervalImg = Utils.findRequiredViewAsType(source, R.id.intervalImg, "field 'intervalImg'", ImageView.class);
        target.setInterval = Utils.findRequiredViewAsType(source, R.id.setInterval, "field 'setInterval'", TView.class);
        // intervalLayout and laySetInterval (below) are two different clickable layouts with two
        // ids, and both go to onClick(View).
        view = Utils.findRequiredView(source, R.id.intervalLayout, "field 'intervalLayout' and method 'onClick'");
        target.intervalLayout = Utils.castView(view, R.id.intervalLayout, "field 'intervalLayout'", RelativeLayout.class);
        view2131297305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgStartAfter = Utils.findRequiredViewAsType(source, R.id.imgStartAfter, "field 'imgStartAfter'", ImageView.class);
        target.headingStartAfter = Utils.findRequiredViewAsType(source, R.id.headingStartAfter, "field 'headingStartAfter'", TView.class);
        target.setStartAfterMulti = Utils.findRequiredViewAsType(source, R.id.set_StartAfterMulti, "field 'setStartAfterMulti'", TView.class);
        view = Utils.findRequiredView(source, R.id.startAfterlayout_multi, "field 'startAfterlayoutMulti' and method 'onClick'");
        target.startAfterlayoutMulti = Utils.castView(view, R.id.startAfterlayout_multi, "field 'startAfterlayoutMulti'", RelativeLayout.class);
        view2131298064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.imgSleepLayout = Utils.findRequiredViewAsType(source, R.id.imgSleepLayout, "field 'imgSleepLayout'", ImageView.class);
        target.tvsleepAfter = Utils.findRequiredViewAsType(source, R.id.tvsleepAfter, "field 'tvsleepAfter'", TView.class);
        target.setSleepAfterMulti = Utils.findRequiredViewAsType(source, R.id.set_sleepAfterMulti, "field 'setSleepAfterMulti'", TView.class);
        view = Utils.findRequiredView(source, R.id.lay_sleepAfterMulti, "field 'laySleepAfterMulti' and method 'onClick'");
        target.laySleepAfterMulti = Utils.castView(view, R.id.lay_sleepAfterMulti, "field 'laySleepAfterMulti'", RelativeLayout.class);
        view2131297456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_setInterval, "field 'laySetInterval' and method 'onClick'");
        target.laySetInterval = Utils.castView(view, R.id.lay_setInterval, "field 'laySetInterval'", RelativeLayout.class);
        view2131297455 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.foreverlayout = Utils.findRequiredViewAsType(source, R.id.foreverlayout, "field 'foreverlayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rlEndDate, "field 'rlEndDate' and method 'onClick'");
        target.rlEndDate = Utils.castView(view, R.id.rlEndDate, "field 'rlEndDate'", RelativeLayout.class);
        view2131297900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.valueEndDate = Utils.findRequiredViewAsType(source, R.id.valueEndDate, "field 'valueEndDate'", TView.class);
        // The field tvsetinterval comes from id set_interval, while setInterval above comes from
        // id setInterval; the two names differ only in case and point at different ids.
        target.tvsetinterval = Utils.findRequiredViewAsType(source, R.id.set_interval, "field 'tvsetinterval'", TView.class);
        target.headingtillDate = Utils.findRequiredViewAsType(source, R.id.headingtillDate, "field 'headingtillDate'", TView.class);
        // addreminder is the last clickable view and shares the same onClick(View) dispatcher as
        // Tback and the other eleven.
        view = Utils.findRequiredView(source, R.id.addreminder, "field 'addreminder' and method 'onClick'");
        target.addreminder = Utils.castView(view, R.id.addreminder, "field 'addreminder'", TView.class);
        view2131296383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemindersActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each bound field drops the activity's references to these views after unbind.
        target.Tback = null;
        target.Ttitle = null;
        target.Tmenu1 = null;
        target.valueRemtype = null;
        target.headingrem = null;
        target.etDesc = null;
        target.tvOnce = null;
        target.tvMultiple = null;
        target.tvTilldate = null;
        target.switchbutton = null;
        target.img1 = null;
        target.headingrefilldatetime = null;
        target.rl4 = null;
        target.valuerefilldatetime = null;
        target.remDate = null;
        target.img11 = null;
        target.headingtime = null;
        target.rl5 = null;
        target.valueretime = null;
        target.remTime = null;
        target.daymon = null;
        target.daytues = null;
        target.daywed = null;
        target.daythur = null;
        target.dayfri = null;
        target.daysat = null;
        target.daysun = null;
        target.layWeekview = null;
        target.setTimeRButton = null;
        target.setIntervalRButton = null;
        target.radioGroup = null;
        target.intervalImg = null;
        target.setInterval = null;
        target.intervalLayout = null;
        target.imgStartAfter = null;
        target.headingStartAfter = null;
        target.setStartAfterMulti = null;
        target.startAfterlayoutMulti = null;
        target.imgSleepLayout = null;
        target.tvsleepAfter = null;
        target.setSleepAfterMulti = null;
        target.laySleepAfterMulti = null;
        target.laySetInterval = null;
        target.foreverlayout = null;
        target.rlEndDate = null;
        target.valueEndDate = null;
        target.tvsetinterval = null;
        target.headingtillDate = null;
        target.addreminder = null;

        // Removing each listener breaks the link from the view, through its anonymous listener,
        // back to the activity; the stored field is then nulled. Each stored view is dereferenced
        // without a check, so the constructor must have completed.
        view2131296316.setOnClickListener(null);
        view2131296316 = null;
        view2131298802.setOnClickListener(null);
        view2131298802 = null;
        view2131298281.setOnClickListener(null);
        view2131298281 = null;
        view2131298280.setOnClickListener(null);
        view2131298280 = null;
        view2131298272.setOnClickListener(null);
        view2131298272 = null;
        view2131297869.setOnClickListener(null);
        view2131297869 = null;
        view2131297870.setOnClickListener(null);
        view2131297870 = null;
        view2131297305.setOnClickListener(null);
        view2131297305 = null;
        view2131298064.setOnClickListener(null);
        view2131298064 = null;
        view2131297456.setOnClickListener(null);
        view2131297456 = null;
        view2131297455.setOnClickListener(null);
        view2131297455 = null;
        view2131297900.setOnClickListener(null);
        view2131297900 = null;
        view2131296383.setOnClickListener(null);
        view2131296383 = null;
    }
}
