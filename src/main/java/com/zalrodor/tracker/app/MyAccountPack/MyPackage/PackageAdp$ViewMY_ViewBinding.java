/*
 * Fills the four text fields of a PackageAdp.ViewMY row holder from its item view and clears them
 * again in unbind(), which fails if called a second time.
 */
package com.zalrodor.tracker.app.MyAccountPack.MyPackage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class PackageAdp$ViewMY_ViewBinding implements Unbinder {
  private PackageAdp.ViewMY target;

  /**
   * Takes the row's item view as the root, so the ids must come from the row layout and not the
   * activity layout.
   */
  @UiThread
  public PackageAdp$ViewMY_ViewBinding(PackageAdp.ViewMY target, View source) {
    this.target = target;

    target.packageName = Utils.findRequiredViewAsType(source, R.id.packageName, "field 'packageName'", TextView.class);
    target.packagerate = Utils.findRequiredViewAsType(source, R.id.packagerate, "field 'packagerate'", TextView.class);
    target.packageCycle = Utils.findRequiredViewAsType(source, R.id.packageCycle, "field 'packageCycle'", TextView.class);
    target.packageDesc = Utils.findRequiredViewAsType(source, R.id.packageDesc, "field 'packageDesc'", TextView.class);
  }

  /**
   * Only nulls the holder fields; no listeners were attached, so there is nothing else to detach.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageAdp.ViewMY target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageName = null;
    target.packagerate = null;
    target.packageCycle = null;
    target.packageDesc = null;
  }
}
