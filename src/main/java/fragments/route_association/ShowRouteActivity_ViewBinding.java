/*
 * Connects ShowRouteActivity's layout to the activity's fields and sends clicks on eight views to
 * the activity's single onClick. The constructor looks up each view by id in source, which is the
 * window's decor view when only the activity is given, and casts it to the field's type. For each
 * clickable view it also keeps the view in a private field, so unbind can detach the listener
 * later. Every listener is a DebouncingOnClickListener, which ignores further clicks until it
 * re-enables itself on the main thread, so a quick double tap reaches onClick once. unbind nulls
 * every activity field, clears every listener, and throws if called a second time.
 */
package fragments.route_association;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalrodor.tracker.app.R;

public class ShowRouteActivity_ViewBinding implements Unbinder {
  private ShowRouteActivity target;

  /**
   * These view fields exist only so unbind can remove the click listeners. They are kept separate
   * from the activity's fields because unbind nulls those first.
   */
  private View backView;

  private View updateRouteView;

  private View errorTryAgainView;

  private View errorExitView;

  private View newtvcreateView;

  private View llsrcView;

  private View lldestView;

  /**
   * scrollup has no field in the activity, so this is the only reference the binding keeps to it.
   */
  private View scrollUpView;

  @UiThread
  public ShowRouteActivity_ViewBinding(ShowRouteActivity target) {
    // The decor view holds the content only after the activity has called setContentView. Binding
    // earlier makes every required lookup below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRouteActivity_ViewBinding(final ShowRouteActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the click method, so a missing view produces an
    // error saying what needed it.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onClick'");
    // castView throws if the view found under R.id.back is not an ImageView.
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same target.onClick, so the activity must tell them apart
        // by the id of p0. The anonymous listener keeps a reference to target until unbind clears
        // it.
        target.onClick(p0);
      }
    });
    target.routename = Utils.findRequiredViewAsType(source, R.id.routename, "field 'routename'", TView.class);
    target.distancetravelled = Utils.findRequiredViewAsType(source, R.id.distancetravelled, "field 'distancetravelled'", TView.class);
    view = Utils.findRequiredView(source, R.id.btnupdateroute, "field 'btnupdateroute' and method 'onClick'");
    target.btnupdateroute = Utils.castView(view, R.id.btnupdateroute, "field 'btnupdateroute'", TView.class);
    updateRouteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", CardView.class);
    target.errorMessage = Utils.findRequiredViewAsType(source, R.id.errorMessage, "field 'errorMessage'", TView.class);
    view = Utils.findRequiredView(source, R.id.errorTryAgain, "field 'errorTryAgain' and method 'onClick'");
    target.errorTryAgain = Utils.castView(view, R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
    errorTryAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.errorExit, "field 'errorExit' and method 'onClick'");
    target.errorExit = Utils.castView(view, R.id.errorExit, "field 'errorExit'", TView.class);
    errorExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.bottomsheetHeadingWaypoints = Utils.findRequiredViewAsType(source, R.id.bottomsheetHeadingWaypoints, "field 'bottomsheetHeadingWaypoints'", TView.class);
    // Several ids differ from the field names they fill. Here txtSourceAddress_bottomsheet goes
    // into txtSourceAddress, and below rv fills recycleView, rl1 fills rlMap, newtvsource fills
    // newtvsrc, and llsource fills llsrc.
    target.txtSourceAddress = Utils.findRequiredViewAsType(source, R.id.txtSourceAddress_bottomsheet, "field 'txtSourceAddress'", TView.class);
    target.txtDestinationAddress = Utils.findRequiredViewAsType(source, R.id.txtDestinationAddress_bottomsheet, "field 'txtDestinationAddress'", TView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recycleView'", RecyclerView.class);
    target.layoutBottomSheet = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'layoutBottomSheet'", RelativeLayout.class);
    target.rlMap = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rlMap'", RelativeLayout.class);
    target.cardsrc = Utils.findRequiredViewAsType(source, R.id.cardsrc, "field 'cardsrc'", CardView.class);
    target.carddest = Utils.findRequiredViewAsType(source, R.id.carddest, "field 'carddest'", CardView.class);
    view = Utils.findRequiredView(source, R.id.newtvcreate, "field 'newtvcreate' and method 'onClick'");
    target.newtvcreate = Utils.castView(view, R.id.newtvcreate, "field 'newtvcreate'", TView.class);
    newtvcreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tooltitle = Utils.findRequiredViewAsType(source, R.id.tooltitle, "field 'tooltitle'", TView.class);
    target.newtvsrc = Utils.findRequiredViewAsType(source, R.id.newtvsource, "field 'newtvsrc'", TView.class);
    target.newtvdest = Utils.findRequiredViewAsType(source, R.id.newtvdest, "field 'newtvdest'", TView.class);
    target.centrepin = Utils.findRequiredViewAsType(source, R.id.centrepin, "field 'centrepin'", ImageView.class);
    target.newtvsrcaddress = Utils.findRequiredViewAsType(source, R.id.newtvsourceaddress, "field 'newtvsrcaddress'", TView.class);
    target.newdistance = Utils.findRequiredViewAsType(source, R.id.newdistance, "field 'newdistance'", TView.class);
    target.newtvdestaddress = Utils.findRequiredViewAsType(source, R.id.newtvdestaddress, "field 'newtvdestaddress'", TView.class);
    view = Utils.findRequiredView(source, R.id.llsource, "field 'llsrc' and method 'onClick'");
    target.llsrc = Utils.castView(view, R.id.llsource, "field 'llsrc'", LinearLayout.class);
    llsrcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lldest, "field 'lldest' and method 'onClick'");
    target.lldest = Utils.castView(view, R.id.lldest, "field 'lldest'", LinearLayout.class);
    lldestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // scrollup is bound only for its click, with no activity field, so its description mentions
    // only the method.
    view = Utils.findRequiredView(source, R.id.scrollup, "method 'onClick'");
    scrollUpView = view;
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
    ShowRouteActivity target = this.target;
    // Clearing target first means a repeated unbind fails here instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.back = null;
    target.routename = null;
    target.distancetravelled = null;
    target.btnupdateroute = null;
    target.errorLayout = null;
    target.errorMessage = null;
    target.errorTryAgain = null;
    target.errorExit = null;
    target.bottomsheetHeadingWaypoints = null;
    target.txtSourceAddress = null;
    target.txtDestinationAddress = null;
    target.recycleView = null;
    target.layoutBottomSheet = null;
    target.rlMap = null;
    target.cardsrc = null;
    target.carddest = null;
    target.newtvcreate = null;
    target.tooltitle = null;
    target.newtvsrc = null;
    target.newtvdest = null;
    target.centrepin = null;
    target.newtvsrcaddress = null;
    target.newdistance = null;
    target.newtvdestaddress = null;
    target.llsrc = null;
    target.lldest = null;

    // Each listener captures target, so setting it to null breaks the link from the view back to
    // the activity. Every stored view field is non-null here because the constructor assigns all
    // of them.
    backView.setOnClickListener(null);
    backView = null;
    updateRouteView.setOnClickListener(null);
    updateRouteView = null;
    errorTryAgainView.setOnClickListener(null);
    errorTryAgainView = null;
    errorExitView.setOnClickListener(null);
    errorExitView = null;
    newtvcreateView.setOnClickListener(null);
    newtvcreateView = null;
    llsrcView.setOnClickListener(null);
    llsrcView = null;
    lldestView.setOnClickListener(null);
    lldestView = null;
    scrollUpView.setOnClickListener(null);
    scrollUpView = null;
  }
}
