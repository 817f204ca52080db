/*
 * Binds the views of one created-route row into a CreatedRouteAdapter.RouteView holder, and later
 * releases them. The constructor looks up each view by id in the inflated row and stores it in the
 * holder's fields. unbind nulls the same fields and may run only once, because a second call finds
 * the target already cleared and throws.
 */
package fragments.route_association;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class CreatedRouteAdapter$RouteView_ViewBinding implements Unbinder {
  private CreatedRouteAdapter.RouteView target;

  @UiThread
  public CreatedRouteAdapter$RouteView_ViewBinding(CreatedRouteAdapter.RouteView target,
      View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws, naming the field in its message, if the row has no
    // view with that id or the view is not of the given class.
    target.txtRouteName = Utils.findRequiredViewAsType(source, R.id.txtRouteName, "field 'txtRouteName'", TView.class);
    // This id comes from the com.chaos.view library's R class, not the app's, so the row layout
    // must contain a view carrying that library id.
    target.left = Utils.findRequiredViewAsType(source, com.chaos.view.R.id.left, "field 'left'", RelativeLayout.class);
    target.txtSourceAddress = Utils.findRequiredViewAsType(source, R.id.txtSourceAddress, "field 'txtSourceAddress'", TView.class);
    target.txtDestinationAddress = Utils.findRequiredViewAsType(source, R.id.txtDestinationAddress, "field 'txtDestinationAddress'", TView.class);
    target.assign = Utils.findRequiredViewAsType(source, R.id.assign, "field 'assign'", TView.class);
    // Bound as a plain View, so any view type in the layout works here.
    target.showroute = Utils.findRequiredView(source, R.id.showroute, "field 'showroute'");
    target.txtRouteDistance = Utils.findRequiredViewAsType(source, R.id.txtRouteDistance, "field 'txtRouteDistance'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatedRouteAdapter.RouteView target = this.target;
    // Clearing target first makes any later unbind call fail here, so the fields are nulled
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRouteName = null;
    target.left = null;
    target.txtSourceAddress = null;
    target.txtDestinationAddress = null;
    target.assign = null;
    target.showroute = null;
    target.txtRouteDistance = null;
  }
}
