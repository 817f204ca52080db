/*
 * Binds AssetsFragment's three floating action buttons by id and routes their clicks to its
 * onClick. Each button's view is also kept here so unbind can detach the listeners along with
 * clearing the target's fields.
 */
package fragments.assetinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;
import com.github.clans.fab.FloatingActionButton;

public class AssetsFragment_ViewBinding implements Unbinder {
  private AssetsFragment target;

  private View managedriverView;

  private View assodriverView;

  private View adddeviceView;

  @UiThread
  public AssetsFragment_ViewBinding(AssetsFragment target) {
    // With no source view given, lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsFragment_ViewBinding(final AssetsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fab_managedriver, "field 'fabManagedriver' and method 'onClick'");
    target.fabManagedriver = Utils.castView(view, R.id.fab_managedriver, "field 'fabManagedriver'", FloatingActionButton.class);
    managedriverView = view;
    // The debouncing listener drops rapid repeated clicks before calling the target's onClick with
    // the clicked view, so onClick can branch on getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_assodriver, "field 'fabAssodriver' and method 'onClick'");
    target.fabAssodriver = Utils.castView(view, R.id.fab_assodriver, "field 'fabAssodriver'", FloatingActionButton.class);
    assodriverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_adddevice, "field 'fabAdddevice' and method 'onClick'");
    target.fabAdddevice = Utils.castView(view, R.id.fab_adddevice, "field 'fabAdddevice'", FloatingActionButton.class);
    adddeviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetsFragment target = this.target;
    // A second unbind throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabManagedriver = null;
    target.fabAssodriver = null;
    target.fabAdddevice = null;

    // Listeners are removed so the views no longer keep a reference to the unbound target.
    managedriverView.setOnClickListener(null);
    managedriverView = null;
    assodriverView.setOnClickListener(null);
    assodriverView = null;
    adddeviceView.setOnClickListener(null);
    adddeviceView = null;
  }
}
