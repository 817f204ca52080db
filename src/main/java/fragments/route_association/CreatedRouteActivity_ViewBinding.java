/*
 * Connects CreatedRouteActivity's annotated fields to views found under a root view, and attaches
 * click listeners that forward to the activity's onViewClicked. The one-argument constructor uses
 * the activity window's decor view as that root. Each clickable view is also kept in a private
 * field here so unbind() can detach its listener later. Lookups go through ButterKnife's
 * findRequiredView helpers, which receive a description of the field or method to use in their
 * error when a view is absent or of the wrong type. unbind() nulls every field it set, releases
 * the listeners and may run only once.
 */
package fragments.route_association;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class CreatedRouteActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is nulled by unbind(), which is how a repeated unbind is
   * detected.
   */
  private CreatedRouteActivity target;

  /**
   * Clickable views kept only so unbind() can remove their listeners. Each is assigned once in the
   * constructor.
   */
  private View view2131296918;

  private View view2131296909;

  private View view2131296948;

  private View view2131298429;

  private View view2131298507;

  private View view2131298330;

  private View view2131296316;

  private View view2131298512;

  private View view2131298511;

  private View view2131298514;

  private View view2131298509;

  @UiThread
  public CreatedRouteActivity_ViewBinding(CreatedRouteActivity target) {
    // Delegates with the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatedRouteActivity_ViewBinding(final CreatedRouteActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found, cast to the field's type, stored in its private
    // field and then given a listener.
    View view;
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", TView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeRefreshLayout.class);
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    view2131296918 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession and calls doClick
    // for the rest. Every listener here calls the same onViewClicked, which switches on the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    view2131296909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step, because no reference is needed
    // for unbinding.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.fabAddRoute, "field 'fabAddRoute' and method 'onViewClicked'");
    target.fabAddRoute = Utils.castView(view, R.id.fabAddRoute, "field 'fabAddRoute'", FloatingActionButton.class);
    view2131296948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtHeader, "field 'txtHeader' and method 'onViewClicked'");
    target.txtHeader = Utils.castView(view, R.id.txtHeader, "field 'txtHeader'", TView.class);
    view2131298429 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSelectAsset, "field 'txtSelectAsset' and method 'onViewClicked'");
    target.txtSelectAsset = Utils.castView(view, R.id.txtSelectAsset, "field 'txtSelectAsset'", TView.class);
    view2131298507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectAssetHint = Utils.findRequiredViewAsType(source, R.id.txtSelectAssetHint, "field 'txtSelectAssetHint'", TView.class);
    view = Utils.findRequiredView(source, R.id.txtApplyAssign, "field 'txtApplyAssign' and method 'onViewClicked'");
    target.txtApplyAssign = Utils.castView(view, R.id.txtApplyAssign, "field 'txtApplyAssign'", TView.class);
    view2131298330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardAssign = Utils.findRequiredViewAsType(source, R.id.cardAssign, "field 'cardAssign'", CardView.class);
    view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onViewClicked'");
    target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
    view2131296316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectFromHint = Utils.findRequiredViewAsType(source, R.id.txtSelectFromHint, "field 'txtSelectFromHint'", TView.class);
    view = Utils.findRequiredView(source, R.id.txtSelectTo, "field 'txtSelectTo' and method 'onViewClicked'");
    target.txtSelectTo = Utils.castView(view, R.id.txtSelectTo, "field 'txtSelectTo'", TView.class);
    view2131298512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelectToHint = Utils.findRequiredViewAsType(source, R.id.txtSelectToHint, "field 'txtSelectToHint'", TView.class);
    view = Utils.findRequiredView(source, R.id.txtSelectFromTime, "field 'txtSelectFromTime' and method 'onViewClicked'");
    target.txtSelectFromTime = Utils.castView(view, R.id.txtSelectFromTime, "field 'txtSelectFromTime'", TView.class);
    view2131298511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtSelectToTime, "field 'txtSelectToTime' and method 'onViewClicked'");
    target.txtSelectToTime = Utils.castView(view, R.id.txtSelectToTime, "field 'txtSelectToTime'", TView.class);
    view2131298514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkOverride = Utils.findRequiredViewAsType(source, R.id.checkOverride, "field 'checkOverride'", AppCompatCheckBox.class);
    // txtSelectFrom gets only a listener and no field assignment, so the activity finds that view
    // itself in onCreate.
    view = Utils.findRequiredView(source, R.id.txtSelectFrom, "method 'onViewClicked'");
    view2131298509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Takes the target, then throws IllegalStateException if it is already null. A second call fails
   * instead of silently doing nothing.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreatedRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a later call sees the bindings as gone.
    this.target = null;

    // Nulls each field set in the constructor so the activity keeps no view references afterwards.
    // txtSelectFrom is left untouched because it was never assigned here.
    target.Ttitle = null;
    target.recycleView = null;
    target.swipeView = null;
    target.errorTitle = null;
    target.errorMessage = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.errorLayout = null;
    target.fabAddRoute = null;
    target.txtHeader = null;
    target.txtSelectAsset = null;
    target.txtSelectAssetHint = null;
    target.txtApplyAssign = null;
    target.cardAssign = null;
    target.Tback = null;
    target.txtSelectFromHint = null;
    target.txtSelectTo = null;
    target.txtSelectToHint = null;
    target.txtSelectFromTime = null;
    target.txtSelectToTime = null;
    target.checkOverride = null;

    // Removes each listener before dropping the reference, so these views no longer call into the
    // activity once unbound.
    view2131296918.setOnClickListener(null);
    view2131296918 = null;
    view2131296909.setOnClickListener(null);
    view2131296909 = null;
    view2131296948.setOnClickListener(null);
    view2131296948 = null;
    view2131298429.setOnClickListener(null);
    view2131298429 = null;
    view2131298507.setOnClickListener(null);
    view2131298507 = null;
    view2131298330.setOnClickListener(null);
    view2131298330 = null;
    view2131296316.setOnClickListener(null);
    view2131296316 = null;
    view2131298512.setOnClickListener(null);
    view2131298512 = null;
    view2131298511.setOnClickListener(null);
    view2131298511 = null;
    view2131298514.setOnClickListener(null);
    view2131298514 = null;
    view2131298509.setOnClickListener(null);
    view2131298509 = null;
  }
}
