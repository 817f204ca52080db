/*
 * Binds 17 view fields of ComplaintsAssignToActvity and routes clicks from five of those views to
 * its onClick. ButterKnife.bind, called in the activity's onCreate, builds this binding from the
 * window's decor view. unbind nulls all 17 fields, detaches the five listeners, and may succeed
 * only once.
 */
package com.zalrodor.tracker.app.Complaints;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ComplaintsAssignToActvity_ViewBinding implements Unbinder {

    /**
     * A null here makes unbind treat the bindings as already cleared.
     */
    private ComplaintsAssignToActvity target;
    private View recycleViewClickView;
    private View btnAddClickView;
    private View imgClientClickView;
    private View txtCancelClickView;
    private View viewdocumentClickView;

    @UiThread
    public ComplaintsAssignToActvity_ViewBinding(final ComplaintsAssignToActvity target) {
        // Searches from the decor view, so setContentView must already have run, as it does just
        // before ButterKnife.bind in onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ComplaintsAssignToActvity_ViewBinding(final ComplaintsAssignToActvity target, View source) {
        this.target = target;

        // Each required lookup throws an IllegalStateException naming the field if the id is
        // missing or the view has a different type.
        target.toolbarJoblist = Utils.findRequiredViewAsType(source, R.id.toolbar_joblist, "field 'toolbarJoblist'", Toolbar.class);
        target.uniqueId = Utils.findRequiredViewAsType(source, R.id.uniqueId, "field 'uniqueId'", AppCompatTextView.class);
        target.assignJob = Utils.findRequiredViewAsType(source, R.id.assignJob, "field 'assignJob'", AppCompatTextView.class);
        target.clientName = Utils.findRequiredViewAsType(source, R.id.clientName, "field 'clientName'", AppCompatTextView.class);
        target.TcktNmbr = Utils.findRequiredViewAsType(source, R.id.TcktNmbr, "field 'TcktNmbr'", AppCompatTextView.class);
        target.jobTittle = Utils.findRequiredViewAsType(source, R.id.jobTittle, "field 'jobTittle'", AppCompatTextView.class);
        target.CategoryJob = Utils.findRequiredViewAsType(source, R.id.CategoryJob, "field 'CategoryJob'", AppCompatTextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", AppCompatTextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
        // One lookup feeds both the typed field and the click listener; the description names both
        // so a failure points at either one.
        View view = Utils.findRequiredView(source, R.id.txtCancel, "field 'txtCancel' and method 'onClick'");
        target.txtCancel = Utils.castView(view, R.id.txtCancel, "field 'txtCancel'", AppCompatTextView.class);
        txtCancelClickView = view;
        // The debounced listener forwards the clicked view to onClick, which chooses the action
        // from the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtJobDate = Utils.findRequiredViewAsType(source, R.id.txtJobDate, "field 'txtJobDate'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.viewdocument, "field 'viewdocument' and method 'onClick'");
        target.viewdocument = Utils.castView(view2, R.id.viewdocument, "field 'viewdocument'", AppCompatTextView.class);
        viewdocumentClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.jobDetailLayout = Utils.findRequiredViewAsType(source, R.id.jobDetailLayout, "field 'jobDetailLayout'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.recycle_viewAssignJobList, "field 'recycleViewAssignJobList' and method 'onClick'");
        target.recycleViewAssignJobList = Utils.castView(view3, R.id.recycle_viewAssignJobList, "field 'recycleViewAssignJobList'", RecyclerView.class);
        recycleViewClickView = view3;
        // The RecyclerView gets a listener too; the activity's switch has an empty case for its
        // id, so these clicks reach onClick and do nothing.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_add_AssignjobList, "field 'btnAddAssignjobList' and method 'onClick'");
        target.btnAddAssignjobList = Utils.castView(view4, R.id.btn_add_AssignjobList, "field 'btnAddAssignjobList'", FloatingActionButton.class);
        btnAddClickView = view4;
        // This listener sends the add button's clicks to onClick, which starts the document-type
        // fetch.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.imgClient, "field 'imgClient' and method 'onClick'");
        target.imgClient = Utils.castView(view5, R.id.imgClient, "field 'imgClient'", ImageView.class);
        imgClientClickView = view5;
        // Clicks on the client image reach onClick, which finishes the activity.
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ComplaintsAssignToActvity target = this.target;
        // Calling unbind twice fails here instead of touching views that were already released.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field resets, so this binding no longer refers to the activity.
        this.target = null;

        target.toolbarJoblist = null;
        target.uniqueId = null;
        target.assignJob = null;
        target.clientName = null;
        target.TcktNmbr = null;
        target.jobTittle = null;
        target.CategoryJob = null;
        target.address = null;
        target.txtStatus = null;
        target.txtCancel = null;
        target.txtJobDate = null;
        target.viewdocument = null;
        target.topLayout = null;
        target.jobDetailLayout = null;
        target.recycleViewAssignJobList = null;
        target.btnAddAssignjobList = null;
        target.imgClient = null;

        // Removing each listener drops the anonymous class holding the captured activity, so a
        // view that outlives the activity does not keep it reachable.
        txtCancelClickView.setOnClickListener(null);
        txtCancelClickView = null;
        viewdocumentClickView.setOnClickListener(null);
        viewdocumentClickView = null;
        recycleViewClickView.setOnClickListener(null);
        recycleViewClickView = null;
        btnAddClickView.setOnClickListener(null);
        btnAddClickView = null;
        imgClientClickView.setOnClickListener(null);
        imgClientClickView = null;
    }
}
