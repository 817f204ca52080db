/*
 * Binds the two text views of a search result row by id into the ViewSearch holder and clears them
 * again in unbind; every lookup fails at construction if a view with that id is missing or is not
 * a TView.
 */
package fragments.SearchVehicle;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SearchVehicleAdapter$ViewSearch_ViewBinding implements Unbinder {
  private SearchVehicleAdapter.ViewSearch target;

  @UiThread
  public SearchVehicleAdapter$ViewSearch_ViewBinding(SearchVehicleAdapter.ViewSearch target,
      View source) {
    this.target = target;

    target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtVehicleName, "field 'txtVehicleName'", TView.class);
    target.txtVehicleTime = Utils.findRequiredViewAsType(source, R.id.txtVehicleTime, "field 'txtVehicleTime'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchVehicleAdapter.ViewSearch target = this.target;
    // unbind can run only once per binding, because the target is set to null here and a second
    // call then throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVehicleName = null;
    target.txtVehicleTime = null;
  }
}
