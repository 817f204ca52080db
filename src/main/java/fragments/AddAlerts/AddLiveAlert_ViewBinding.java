/*
 * Connects AddLiveAlert's annotated fields and click handler to the views of its layout, and
 * undoes that in unbind. The constructor looks up each id under source, casts it to the field's
 * type and assigns it into the activity; the five clickable ids get debouncing listeners that all
 * forward to onViewClicked, which switches on the view id. The clickable views are kept in fields
 * here so that unbind can detach their listeners after nulling the activity's fields.
 */
package fragments.AddAlerts;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class AddLiveAlert_ViewBinding implements Unbinder {
  private AddLiveAlert target;

  /**
   * Kept only so unbind can remove their listeners; back has no field in the activity, so
   * backClick is its only reference here.
   */
  private View errorTryAgainClick;
  private View errorExitClick;
  private View viewAlertClick;
  private View addAlertClick;
  private View backClick;

  @UiThread
  public AddLiveAlert_ViewBinding(AddLiveAlert target) {
    // Uses the window's decor view as the search root, so the activity must have set its content
    // view before binding, as AddLiveAlert.onCreate does by calling setContentView before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddLiveAlert_ViewBinding(final AddLiveAlert target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.txtVehicleName = Utils.findRequiredViewAsType(source, R.id.txtVehicleName, "field 'txtVehicleName'", TView.class);
    target.txtVehicleTitle = Utils.findRequiredViewAsType(source, R.id.txtVehicleTitle, "field 'txtVehicleTitle'", TView.class);
    target.cardSearch = Utils.findRequiredViewAsType(source, R.id.cardSearch, "field 'cardSearch'", CardView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainClick = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs the re-enable step posted by the first click, so a quick double tap does not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    errorExitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    view = Utils.findRequiredView(source, R.id.viewAlert, "field 'viewAlert' and method 'onViewClicked'");
    target.viewAlert = Utils.castView(view, R.id.viewAlert, "field 'viewAlert'", TView.class);
    viewAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addAlert, "field 'addAlert' and method 'onViewClicked'");
    target.addAlert = Utils.castView(view, R.id.addAlert, "field 'addAlert'", TView.class);
    addAlertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomAction = Utils.findRequiredViewAsType(source, R.id.bottomAction, "field 'bottomAction'", RelativeLayout.class);
    target.prgressBar = Utils.findRequiredViewAsType(source, R.id.prgressBar, "field 'prgressBar'", ProgressBar.class);
    target.txtLiveAlertHeading = Utils.findRequiredViewAsType(source, R.id.txtLiveAlertHeading, "field 'txtLiveAlertHeading'", TView.class);
    // back is looked up only for its click; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddLiveAlert target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtVehicleName = null;
    target.txtVehicleTitle = null;
    target.cardSearch = null;
    target.recycleView = null;
    target.errorMessage = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.errorLayout = null;
    target.viewAlert = null;
    target.addAlert = null;
    target.bottomAction = null;
    target.prgressBar = null;
    target.txtLiveAlertHeading = null;

    // Removing the listeners drops the references to the activity that the anonymous listeners
    // hold through target.
    errorTryAgainClick.setOnClickListener(null);
    errorTryAgainClick = null;
    errorExitClick.setOnClickListener(null);
    errorExitClick = null;
    viewAlertClick.setOnClickListener(null);
    viewAlertClick = null;
    addAlertClick.setOnClickListener(null);
    addAlertClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
