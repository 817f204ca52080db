/*
 * Wires VehicleCheckInActivity's fields to views in its layout and routes clicks on txtShow,
 * imgBack and imgFilterTrip to the activity's onClick, which receives the tapped view. The
 * constructor assigns every field and attaches debounced listeners to the three clickable views;
 * unbind nulls the fields and detaches those listeners, and throws if called a second time.
 */
package fragments;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class VehicleCheckInActivity_ViewBinding implements Unbinder {
  private VehicleCheckInActivity target;

  /**
   * Held only so unbind can clear the listeners, which capture the activity.
   */
  private View txtShowClick;
  private View imgBackClick;
  private View imgFilterTripClick;

  @UiThread
  public VehicleCheckInActivity_ViewBinding(VehicleCheckInActivity target) {
    // Searches the decor view, so the activity's content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleCheckInActivity_ViewBinding(final VehicleCheckInActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is absent or the view has another class; the quoted text
    // names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.txtShow, "field 'txtShow' and method 'onClick'");
    target.txtShow = Utils.castView(view, R.id.txtShow, "field 'txtShow'", TView.class);
    txtShowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.noData = Utils.findRequiredViewAsType(source, R.id.noData, "field 'noData'", LinearLayout.class);
    target.rcyleTripSumary = Utils.findRequiredViewAsType(source, R.id.rcyleTripSumary, "field 'rcyleTripSumary'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", AppCompatImageView.class);
    imgBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgFilterTrip, "field 'imgFilterTrip' and method 'onClick'");
    target.imgFilterTrip = Utils.castView(view, R.id.imgFilterTrip, "field 'imgFilterTrip'", ImageView.class);
    imgFilterTripClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    // title resolves through com.chaos.view.R rather than the app's R, so that library's id must
    // be present in this layout.
    target.title = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.title, "field 'title'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleCheckInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtShow = null;
    target.noData = null;
    target.rcyleTripSumary = null;
    target.imgBack = null;
    target.imgFilterTrip = null;
    target.swipe = null;
    target.title = null;

    txtShowClick.setOnClickListener(null);
    txtShowClick = null;
    imgBackClick.setOnClickListener(null);
    imgBackClick = null;
    imgFilterTripClick.setOnClickListener(null);
    imgFilterTripClick = null;
  }
}
