/*
 * Connects a group row's ViewHolder to its views: the constructor finds each required view by id
 * in the row and stores it in the holder's fields, and unbind later sets those fields back to
 * null.
 */
package fragments.FilterDashboardVehicles;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class GroupAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupAdapter.ViewHolder target;

  @UiThread
  public GroupAdapter$ViewHolder_ViewBinding(GroupAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtGroupName = Utils.findRequiredViewAsType(source, R.id.txtGroupName, "field 'txtGroupName'", TView.class);
    target.imageCheckBox = Utils.findRequiredViewAsType(source, R.id.imageCheckBox, "field 'imageCheckBox'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtGroupName = null;
    target.imageCheckBox = null;
  }
}
