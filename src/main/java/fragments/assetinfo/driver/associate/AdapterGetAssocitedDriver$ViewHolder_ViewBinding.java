/*
 * Fills the four TView fields of an AdapterGetAssocitedDriver.ViewHolder with views found by id in
 * a row view, and nulls them again in unbind. Only one unbind is allowed per binding.
 */
package fragments.assetinfo.driver.associate;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AdapterGetAssocitedDriver$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGetAssocitedDriver.ViewHolder target;

  @UiThread
  public AdapterGetAssocitedDriver$ViewHolder_ViewBinding(AdapterGetAssocitedDriver.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not a TView,
    // so a row layout without any of these ids fails at bind time.
    target.txtDriverNme = Utils.findRequiredViewAsType(source, R.id.txtDriverNme, "field 'txtDriverNme'", TView.class);
    target.txtContctNumbr = Utils.findRequiredViewAsType(source, R.id.txtContctNumbr, "field 'txtContctNumbr'", TView.class);
    target.txtCode = Utils.findRequiredViewAsType(source, R.id.txtCode, "field 'txtCode'", TView.class);
    target.txtAsset = Utils.findRequiredViewAsType(source, R.id.txtAsset, "field 'txtAsset'", TView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGetAssocitedDriver.ViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDriverNme = null;
    target.txtContctNumbr = null;
    target.txtCode = null;
    target.txtAsset = null;
  }
}
