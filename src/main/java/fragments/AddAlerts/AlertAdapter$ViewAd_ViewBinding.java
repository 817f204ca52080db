/*
 * Binds AlertAdapter's row holder to its title text and check image inside the row view passed as
 * source, and nulls both fields in unbind; a second unbind throws because target is already
 * cleared.
 */
package fragments.AddAlerts;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;

public class AlertAdapter$ViewAd_ViewBinding implements Unbinder {
  private AlertAdapter.ViewAd target;

  @UiThread
  public AlertAdapter$ViewAd_ViewBinding(AlertAdapter.ViewAd target, View source) {
    this.target = target;

    // title resolves through com.chaos.view.R while check uses the app's R, matching the holder's
    // own annotations.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TView.class);
    target.check = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.check, "field 'check'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlertAdapter.ViewAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.check = null;
  }
}
