/*
 * Connects SearchVehicleActivity's annotated fields and its click handler to the views in its
 * layout, and undoes that in unbind. The sort view is both a bound field and a click source, so it
 * is looked up once and then cast; the back view only gets a listener. Both listeners forward to
 * the same onClick, which tells them apart by view id. Binding needs the layout to be set already,
 * and unbind may run only once.
 */
package fragments.SearchVehicle;

import MYView.EView;
import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class SearchVehicleActivity_ViewBinding implements Unbinder {
  private SearchVehicleActivity target;

  /**
   * Held so unbind can remove the sort view's listener.
   */
  private View view7f0906e1;

  private View view7f0900d4;

  @UiThread
  public SearchVehicleActivity_ViewBinding(SearchVehicleActivity target) {
    // Uses the window's decor view as the search root, so this must be called only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchVehicleActivity_ViewBinding(final SearchVehicleActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearchVehicle = Utils.findRequiredViewAsType(source, R.id.edtSearchVehicle, "field 'edtSearchVehicle'", EView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorTryAgain = Utils.findRequiredViewAsType(source, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    target.errorExit = Utils.findRequiredViewAsType(source, R.id.errorExit, "field 'errorExit'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    // One lookup serves both the field and the listener; castView throws if the view there is not
    // an ImageView.
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onClick'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", ImageView.class);
    view7f0906e1 = view;
    // Debounced, so a burst of rapid taps toggles the group filter once instead of opening the
    // popup and clearing it again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900d4 = view;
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
    SearchVehicleActivity target = this.target;
    // Throws on a second unbind rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchVehicle = null;
    target.cardSearch = null;
    target.recycleView = null;
    target.errorMessage = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.errorLayout = null;
    target.sort = null;

    // Both listeners are removed so the views no longer call into the activity after unbinding.
    view7f0906e1.setOnClickListener(null);
    view7f0906e1 = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
