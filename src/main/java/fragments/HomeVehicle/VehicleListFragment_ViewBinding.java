/*
 * Connects VehicleListFragment's bound fields and its onViewClicked handler to the views of an
 * inflated layout, then undoes this in unbind. The constructor looks up each id in source, checks
 * the view's type and assigns it to the matching target field. Six clickable views get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and they are kept in fields so
 * that unbind can remove those listeners. unbind clears the target, every bound field and every
 * listener, and a second call throws IllegalStateException.
 */
package fragments.HomeVehicle;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

/**
 * Returned to the fragment as its Unbinder, so VehicleListFragment.onDestroyView ends up calling
 * unbind here.
 */
public class VehicleListFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and unbind checks it to tell whether the bindings are already cleared.
   */
  private VehicleListFragment target;

  /**
   * Each of these six View fields holds one view that got a click listener, kept only so that
   * unbind can remove it.
   */
  private View view2131296983;

  private View view2131296979;

  private View view2131296911;

  private View view2131296962;

  private View view2131297479;

  private View view2131296980;

  @UiThread
  public VehicleListFragment_ViewBinding(final VehicleListFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method in the exception thrown when the
    // layout lacks this id.
    view = Utils.findRequiredView(source, R.id.filterIMage, "field 'filterIMage' and method 'onViewClicked'");
    // castView checks that the found view is an AppCompatImageView before it is assigned.
    target.filterIMage = Utils.castView(view, R.id.filterIMage, "field 'filterIMage'", AppCompatImageView.class);
    view2131296983 = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled, and then passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filterLayout, "field 'filterLayout'", LinearLayout.class);
    target.filterGroupName = Utils.findRequiredViewAsType(source, R.id.filterGroupName, "field 'filterGroupName'", TView.class);
    target.filterSpeedValue = Utils.findRequiredViewAsType(source, R.id.filterSpeedValue, "field 'filterSpeedValue'", TView.class);
    target.fltLLSpeed = Utils.findRequiredViewAsType(source, R.id.fltLLSpeed, "field 'fltLLSpeed'", LinearLayout.class);
    target.filterDistanceValue = Utils.findRequiredViewAsType(source, R.id.filterDistanceValue, "field 'filterDistanceValue'", TView.class);
    target.fltLLDistance = Utils.findRequiredViewAsType(source, R.id.fltLLDistance, "field 'fltLLDistance'", LinearLayout.class);
    target.filterLLMeasurement = Utils.findRequiredViewAsType(source, R.id.filterLLMeasurement, "field 'filterLLMeasurement'", LinearLayout.class);
    // The five status markers are bound as plain Views, so no cast is needed.
    target.vMoving = Utils.findRequiredView(source, R.id.vMoving, "field 'vMoving'");
    target.vParking = Utils.findRequiredView(source, R.id.vParking, "field 'vParking'");
    target.vTow = Utils.findRequiredView(source, R.id.vTow, "field 'vTow'");
    target.vIdle = Utils.findRequiredView(source, R.id.vIdle, "field 'vIdle'");
    target.vUnreachable = Utils.findRequiredView(source, R.id.vUnreachable, "field 'vUnreachable'");
    view = Utils.findRequiredView(source, R.id.filterCardView, "field 'filterCardView' and method 'onViewClicked'");
    target.filterCardView = Utils.castView(view, R.id.filterCardView, "field 'filterCardView'", CardView.class);
    view2131296979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorTitle = Utils.findRequiredViewAsType(source, R.id.errorTitle, "field 'errorTitle'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout' and method 'onViewClicked'");
    target.errorLayout = Utils.castView(view, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    view2131296911 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fabSort, "field 'fabSort' and method 'onViewClicked'");
    target.fabSort = Utils.castView(view, R.id.fabSort, "field 'fabSort'", FloatingActionButton.class);
    view2131296962 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddDevice, "field 'layoutAddDevice' and method 'onViewClicked'");
    target.layoutAddDevice = Utils.castView(view, R.id.layoutAddDevice, "field 'layoutAddDevice'", ImageView.class);
    view2131297479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.swipeView = Utils.findRequiredViewAsType(source, R.id.swipeView, "field 'swipeView'", SwipeRefreshLayout.class);
    target.filterText = Utils.findRequiredViewAsType(source, R.id.filterText, "field 'filterText'", TView.class);
    // filterDashboardCard has no field in the fragment; its view is held here only so its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.filterDashboardCard, "method 'onViewClicked'");
    view2131296980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleListFragment target = this.target;
    // Calling unbind twice fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field in the fragment is null, so fragment code must not touch
    // views after onDestroyView.
    target.filterIMage = null;
    target.filterLayout = null;
    target.filterGroupName = null;
    target.filterSpeedValue = null;
    target.fltLLSpeed = null;
    target.filterDistanceValue = null;
    target.fltLLDistance = null;
    target.filterLLMeasurement = null;
    target.vMoving = null;
    target.vParking = null;
    target.vTow = null;
    target.vIdle = null;
    target.vUnreachable = null;
    target.filterCardView = null;
    target.errorTitle = null;
    target.errorLayout = null;
    target.recycleView = null;
    target.fabSort = null;
    target.layoutAddDevice = null;
    target.swipeView = null;
    target.filterText = null;

    // Removing the listeners drops their hold on the target, which each anonymous listener
    // captures.
    view2131296983.setOnClickListener(null);
    view2131296983 = null;
    view2131296979.setOnClickListener(null);
    view2131296979 = null;
    view2131296911.setOnClickListener(null);
    view2131296911 = null;
    view2131296962.setOnClickListener(null);
    view2131296962 = null;
    view2131297479.setOnClickListener(null);
    view2131297479 = null;
    view2131296980.setOnClickListener(null);
    view2131296980 = null;
  }
}
