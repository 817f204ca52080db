/*
 * Connects AssociateNewDriverActivity to its layout. It finds six views by id, stores them in the
 * activity's fields, and routes clicks on four of them to the activity's onClick. It keeps its own
 * references to those four clickable views, so unbind can remove their listeners as well as null
 * the fields. unbind may run only once.
 */
package fragments.assetinfo.driver.associate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AssociateNewDriverActivity_ViewBinding implements Unbinder {
  private AssociateNewDriverActivity target;

  private View txtAssociateDriverView;
  private View txtAssociateAssetView;
  private View txtADDAssociateView;
  private View TbackView;

  @UiThread
  public AssociateNewDriverActivity_ViewBinding(AssociateNewDriverActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssociateNewDriverActivity_ViewBinding(final AssociateNewDriverActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; its message names both the field and the
    // onClick method that depend on the view.
    view = Utils.findRequiredView(source, R.id.txtAssociateDriver, "field 'txtAssociateDriver' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the field name if it is
    // not.
    target.txtAssociateDriver = Utils.castView(view, R.id.txtAssociateDriver, "field 'txtAssociateDriver'", TextView.class);
    txtAssociateDriverView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap does not call
    // onClick twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtAssociateAsset, "field 'txtAssociateAsset' and method 'onClick'");
    target.txtAssociateAsset = Utils.castView(view, R.id.txtAssociateAsset, "field 'txtAssociateAsset'", TextView.class);
    txtAssociateAssetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtADDAssociate, "field 'txtADDAssociate' and method 'onClick'");
    target.txtADDAssociate = Utils.castView(view, R.id.txtADDAssociate, "field 'txtADDAssociate'", TextView.class);
    txtADDAssociateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.Tback, "field 'Tback' and method 'onClick'");
    target.Tback = Utils.castView(view, R.id.Tback, "field 'Tback'", AppCompatImageView.class);
    TbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Ttitle and Tmenu1 take no clicks, so only their fields are set and no view reference is kept
    // for unbind.
    target.Ttitle = Utils.findRequiredViewAsType(source, R.id.Ttitle, "field 'Ttitle'", AppCompatTextView.class);
    target.Tmenu1 = Utils.findRequiredViewAsType(source, R.id.Tmenu1, "field 'Tmenu1'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssociateNewDriverActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtAssociateDriver = null;
    target.txtAssociateAsset = null;
    target.txtADDAssociate = null;
    target.Tback = null;
    target.Ttitle = null;
    target.Tmenu1 = null;

    // Clearing each listener drops the anonymous class that refers to target, so the views stop
    // holding the activity.
    txtAssociateDriverView.setOnClickListener(null);
    txtAssociateDriverView = null;
    txtAssociateAssetView.setOnClickListener(null);
    txtAssociateAssetView = null;
    txtADDAssociateView.setOnClickListener(null);
    txtADDAssociateView = null;
    TbackView.setOnClickListener(null);
    TbackView = null;
  }
}
