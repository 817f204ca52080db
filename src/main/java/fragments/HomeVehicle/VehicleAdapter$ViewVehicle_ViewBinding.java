/*
 * Connects a vehicle row's ViewHolder to its views. The constructor finds twelve required views by
 * id in the row and stores each one in the matching holder field, and unbind sets every one of
 * those fields back to null. The holder and adapter then read and write these fields when a row is
 * filled.
 */
package fragments.HomeVehicle;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class VehicleAdapter$ViewVehicle_ViewBinding implements Unbinder {
  private VehicleAdapter.ViewVehicle target;

  @UiThread
  public VehicleAdapter$ViewVehicle_ViewBinding(VehicleAdapter.ViewVehicle target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the named type, so the row
    // layout must contain all twelve views.
    target.txtAssetSpeed = Utils.findRequiredViewAsType(source, R.id.txtAssetSpeed, "field 'txtAssetSpeed'", TView.class);
    target.txtAssetName = Utils.findRequiredViewAsType(source, R.id.txtAssetName, "field 'txtAssetName'", TView.class);
    target.txtDistance = Utils.findRequiredViewAsType(source, R.id.txtDistance, "field 'txtDistance'", TView.class);
    target.txtDateTime = Utils.findRequiredViewAsType(source, R.id.txtDateTime, "field 'txtDateTime'", TView.class);
    target.txtLiveTime = Utils.findRequiredViewAsType(source, R.id.txtLiveTime, "field 'txtLiveTime'", TView.class);
    target.speedLayout = Utils.findRequiredViewAsType(source, R.id.speed_layout, "field 'speedLayout'", RelativeLayout.class);
    target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TView.class);
    // The view with id topReltv is stored in the field ll, which the holder uses as the shared
    // element when it opens the tracking screen.
    target.ll = Utils.findRequiredViewAsType(source, R.id.topReltv, "field 'll'", RelativeLayout.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TView.class);
    target.statusdatetime = Utils.findRequiredViewAsType(source, R.id.statusdatetime, "field 'statusdatetime'", TView.class);
    target.statusimg = Utils.findRequiredViewAsType(source, R.id.statusimg, "field 'statusimg'", ImageView.class);
    target.headingTravelled = Utils.findRequiredViewAsType(source, R.id.headingTravelled, "field 'headingTravelled'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VehicleAdapter.ViewVehicle target = this.target;
    // Calling unbind a second time finds no target and throws, so the bindings can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAssetSpeed = null;
    target.txtAssetName = null;
    target.txtDistance = null;
    target.txtDateTime = null;
    target.txtLiveTime = null;
    target.speedLayout = null;
    target.txtAddress = null;
    target.ll = null;
    target.status = null;
    target.statusdatetime = null;
    target.statusimg = null;
    target.headingTravelled = null;
  }
}
