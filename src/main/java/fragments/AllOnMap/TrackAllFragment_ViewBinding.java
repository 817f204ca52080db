/*
 * Links TrackAllFragment's annotated view fields to views in the inflated layout and sends clicks
 * on mapScreen and listScreen to onViewClicked. unbind reverses this by clearing the fields and
 * listeners, and it can run only once.
 */
package fragments.AllOnMap;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class TrackAllFragment_ViewBinding implements Unbinder {
  private TrackAllFragment target;

  /**
   * Holds the mapScreen view so unbind can remove its click listener.
   */
  private View view2131297599;

  /**
   * Holds the listScreen view for the same reason.
   */
  private View view2131297527;

  @UiThread
  public TrackAllFragment_ViewBinding(final TrackAllFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if its view is missing or has the wrong type.
    target.bottomRecycleView = Utils.findRequiredViewAsType(source, R.id.bottomRecycleView, "field 'bottomRecycleView'", RecyclerView.class);
    target.mapRecycleView = Utils.findRequiredViewAsType(source, R.id.mapRecycleView, "field 'mapRecycleView'", RecyclerView.class);
    target.mapTitle = Utils.findRequiredViewAsType(source, R.id.mapTitle, "field 'mapTitle'", TView.class);
    target.mapStrip = Utils.findRequiredView(source, R.id.mapStrip, "field 'mapStrip'");
    view = Utils.findRequiredView(source, R.id.mapScreen, "field 'mapScreen' and method 'onViewClicked'");
    target.mapScreen = Utils.castView(view, R.id.mapScreen, "field 'mapScreen'", LinearLayout.class);
    view2131297599 = view;
    // DebouncingOnClickListener drops rapid repeated clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.listTitle, "field 'listTitle'", TView.class);
    target.listStrip = Utils.findRequiredView(source, R.id.listStrip, "field 'listStrip'");
    view = Utils.findRequiredView(source, R.id.listScreen, "field 'listScreen' and method 'onViewClicked'");
    target.listScreen = Utils.castView(view, R.id.listScreen, "field 'listScreen'", LinearLayout.class);
    view2131297527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.bottomCard = Utils.findRequiredViewAsType(source, R.id.bottomCard, "field 'bottomCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackAllFragment target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomRecycleView = null;
    target.mapRecycleView = null;
    target.mapTitle = null;
    target.mapStrip = null;
    target.mapScreen = null;
    target.listTitle = null;
    target.listStrip = null;
    target.listScreen = null;
    target.bottomCard = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    view2131297599.setOnClickListener(null);
    view2131297599 = null;
    view2131297527.setOnClickListener(null);
    view2131297527 = null;
  }
}
