/*
 * Fills the two text fields of a SearchGroupsAdapter.ViewSearch holder from the row view it is
 * given, and clears them again in unbind. This must run once per holder, before the holder's
 * fields are read.
 */
package fragments.SearchVehicle;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SearchGroupsAdapter$ViewSearch_ViewBinding implements Unbinder {
  private SearchGroupsAdapter.ViewSearch target;

  @UiThread
  public SearchGroupsAdapter$ViewSearch_ViewBinding(SearchGroupsAdapter.ViewSearch target,
      View source) {
    this.target = target;

    // Throws if the row layout lacks either id or holds a view of another type there.
    target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtVehicleName, "field 'txtVehicleName'", TView.class);
    target.txtVehicleTime = Utils.findRequiredViewAsType(source, R.id.txtVehicleTime, "field 'txtVehicleTime'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGroupsAdapter.ViewSearch target = this.target;
    // Calling unbind twice throws here rather than clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVehicleName = null;
    target.txtVehicleTime = null;
  }
}
