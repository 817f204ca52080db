/*
 * Connects GetGroupsResultActivity's annotated fields and its back-button handler to the views in
 * its layout, and later releases them. The constructor looks up each view by id and stores it in
 * the matching field of the activity. It also attaches a click listener on the back view that
 * forwards to onClick, and unbind reverses all of this. Binding must happen after the layout is
 * set, and unbind may be called only once.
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

public class GetGroupsResultActivity_ViewBinding implements Unbinder {
  private GetGroupsResultActivity target;

  /**
   * Kept only so unbind can detach the back view's click listener.
   */
  private View view7f0900d4;

  @UiThread
  public GetGroupsResultActivity_ViewBinding(GetGroupsResultActivity target) {
    // Searches the whole window from its decor view, so the activity's content view has to be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetGroupsResultActivity_ViewBinding(final GetGroupsResultActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view is not of the stated
    // type, and the field name appears in the message.
    target.edtSearchVehicle = Utils.findRequiredViewAsType(source, R.id.edtSearchVehicle, "field 'edtSearchVehicle'", EView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    target.errorTryAgain = Utils.findRequiredViewAsType(source, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    target.errorExit = Utils.findRequiredViewAsType(source, R.id.errorExit, "field 'errorExit'", TView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.sort = Utils.findRequiredViewAsType(source, R.id.sort, "field 'sort'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    view7f0900d4 = view;
    // The debouncing listener drops repeated clicks that arrive before the main thread's next
    // pass, so a quick double tap calls onClick only once.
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
    GetGroupsResultActivity target = this.target;
    // A second unbind fails here instead of silently working on fields that are already null.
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

    // Removing the listener stops the back view from holding a reference that leads back to the
    // activity after unbinding.
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
  }
}
