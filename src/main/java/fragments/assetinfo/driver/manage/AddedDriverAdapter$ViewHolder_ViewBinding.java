/*
 * Finds one driver row's six views by id under the row's root view and stores them in the
 * ViewHolder's fields, throwing IllegalStateException if an id is missing or a view is not of the
 * expected class. unbind() nulls those fields and throws if called a second time; no listeners are
 * attached here, so nothing else needs releasing.
 */
package fragments.assetinfo.driver.manage;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public class AddedDriverAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddedDriverAdapter.ViewHolder target;

  @UiThread
  public AddedDriverAdapter$ViewHolder_ViewBinding(AddedDriverAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imgDriver = Utils.findRequiredViewAsType(source, R.id.imgDriver, "field 'imgDriver'", CircularImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TView.class);
    target.txtContact = Utils.findRequiredViewAsType(source, R.id.txtContact, "field 'txtContact'", TView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TView.class);
    target.txtSalaryDate = Utils.findRequiredViewAsType(source, R.id.txtSalaryDate, "field 'txtSalaryDate'", TView.class);
    // The layout id txtDocument fills the field named layoutDoc; the adapter later sets its text
    // and click listener.
    target.layoutDoc = Utils.findRequiredViewAsType(source, R.id.txtDocument, "field 'layoutDoc'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddedDriverAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgDriver = null;
    target.txtName = null;
    target.txtContact = null;
    target.txtCode = null;
    target.txtSalaryDate = null;
    target.layoutDoc = null;
  }
}
