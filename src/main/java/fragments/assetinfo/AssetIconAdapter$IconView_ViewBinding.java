/*
 * Binds the icon image, name text and selection marker of an asset icon row into the IconView
 * holder, and nulls them in unbind, which throws if it is called a second time.
 */
package fragments.assetinfo;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaos.view.R;

public class AssetIconAdapter$IconView_ViewBinding implements Unbinder {
  private AssetIconAdapter.IconView target;

  @UiThread
  public AssetIconAdapter$IconView_ViewBinding(AssetIconAdapter.IconView target, View source) {
    this.target = target;

    // The image id comes from the com.chaos.view R class, while the other two ids come from the
    // app's R class; each lookup must resolve to an AppCompatImageView or a TView.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.txtName = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.txtName, "field 'txtName'", TView.class);
    target.imgSelected = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.imgSelected, "field 'imgSelected'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssetIconAdapter.IconView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.txtName = null;
    target.imgSelected = null;
  }
}
