/*
 * Binds StatusFragment's fields from its inflated layout and forwards clicks on the two navigation
 * links to onViewClicked. The constructor looks up every view, which fails if any id is missing,
 * and keeps the two clickable views so unbind can detach their listeners. unbind nulls each field
 * and drops the fragment reference, and it throws if it is called a second time.
 */
package fragments;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.github.mikephil.charting.charts.PieChart;

public class StatusFragment_ViewBinding implements Unbinder {
    private StatusFragment target;

    /**
     * This field and the next hold the two views that received click listeners, so unbind can
     * remove those listeners.
     */
    private View view2131297027;

    private View view2131297028;

    /**
     * Must run on the main thread with source as the root of the inflated status layout.
     */
    @UiThread
    public StatusFragment_ViewBinding(final StatusFragment target, View source) {
        this.target = target;

        View view;
        target.piechart = Utils.findRequiredViewAsType(source, R.id.piechart, "field 'piechart'", PieChart.class);
        target.txtCamera = Utils.findRequiredViewAsType(source, R.id.txtCamera, "field 'txtCamera'", TView.class);
        target.txtPowerUnplugged = Utils.findRequiredViewAsType(source, R.id.txtPowerUnplugged, "field 'txtPowerUnplugged'", TView.class);
        target.txtOverSpeed = Utils.findRequiredViewAsType(source, R.id.txtOverSpeed, "field 'txtOverSpeed'", TView.class);
        target.txtTotalAsset = Utils.findRequiredViewAsType(source, R.id.txtTotalAsset, "field 'txtTotalAsset'", TView.class);
        // The dashboard link is both a field and a click source, so it is found once, cast, stored
        // here and then wired.
        view = Utils.findRequiredView(source, R.id.goDashboard, "field 'goDashboard' and method 'onViewClicked'");
        target.goDashboard = Utils.castView(view, R.id.goDashboard, "field 'goDashboard'", TView.class);
        view2131297027 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both links call the same onViewClicked method, which chooses the action from
                // p0's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.goLive, "field 'goLive' and method 'onViewClicked'");
        target.goLive = Utils.castView(view, R.id.goLive, "field 'goLive'", TView.class);
        view2131297028 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The progress bar is bound like the other plain fields; getStatus relies on it being set
        // before it runs.
        target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
        target.cameraAc = Utils.findRequiredViewAsType(source, R.id.cameraAc, "field 'cameraAc'", TView.class);
        target.powerUnpluged = Utils.findRequiredViewAsType(source, R.id.powerUnpluged, "field 'powerUnpluged'", TView.class);
        target.overSpeed = Utils.findRequiredViewAsType(source, R.id.overSpeed, "field 'overSpeed'", TView.class);
    }

    /**
     * Single-use: target is checked and nulled before the fields are cleared, so a second call
     * throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        StatusFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.piechart = null;
        target.txtCamera = null;
        target.txtPowerUnplugged = null;
        target.txtOverSpeed = null;
        target.txtTotalAsset = null;
        target.goDashboard = null;
        target.goLive = null;
        target.progress = null;
        target.cameraAc = null;
        target.powerUnpluged = null;
        target.overSpeed = null;

        // Removing the listeners breaks the link from the two views back to the fragment that the
        // anonymous listeners capture.
        view2131297027.setOnClickListener(null);
        view2131297027 = null;
        view2131297028.setOnClickListener(null);
        view2131297028 = null;
    }
}
