/*
 * Connects ChangeAssetIconActivity to its layout. The constructor looks up each annotated view in
 * a root view, casts it into the activity's field, and hooks the back, retry and exit views to
 * onViewClicked through debounced listeners. It keeps the three clickable views in its own fields
 * so unbind can detach their listeners. unbind clears the activity's view fields and may run only
 * once.
 */
package fragments.assetinfo;

import MYView.TView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chaos.view.R;

public class ChangeAssetIconActivity_ViewBinding implements Unbinder {
    private ChangeAssetIconActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners; the back view is kept
     * only here, since the activity has no field for it.
     */
    private View view2131296468;
    private View view2131296918;
    private View view2131296909;

    @UiThread
    public ChangeAssetIconActivity_ViewBinding(ChangeAssetIconActivity target) {
        // With only the activity given, its window's decor view is the root searched for every ID.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeAssetIconActivity_ViewBinding(final ChangeAssetIconActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws if the ID is missing from source, and the string names
        // the field in that error.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.subTitle, "field 'subTitle'", TView.class);
        target.recycleView = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.recycleView, "field 'recycleView'", RecyclerView.class);
        target.errorTitle = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.errorTitle, "field 'errorTitle'", TView.class);
        target.errorMessage = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.errorMessage, "field 'errorMessage'", TView.class);
        // The view is looked up first and cast separately because the same view also gets a click
        // listener.
        view = Utils.findRequiredView(source, com.zalrodor.tracker.app.R.id.errorTryAgain, "field 'errorTryAgain' and method 'onViewClicked'");
        target.errorTryAgain = Utils.castView(view, com.zalrodor.tracker.app.R.id.errorTryAgain, "field 'errorTryAgain'", TView.class);
        view2131296918 = view;
        // All three listeners forward to the single onViewClicked, which tells them apart by view
        // ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalrodor.tracker.app.R.id.errorExit, "field 'errorExit' and method 'onViewClicked'");
        target.errorExit = Utils.castView(view, com.zalrodor.tracker.app.R.id.errorExit, "field 'errorExit'", TView.class);
        view2131296909 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.errorLayout = Utils.findRequiredViewAsType(source, com.zalrodor.tracker.app.R.id.errorLayout, "field 'errorLayout'", CardView.class);
        view = Utils.findRequiredView(source, com.zalrodor.tracker.app.R.id.back, "method 'onViewClicked'");
        view2131296468 = view;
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
        ChangeAssetIconActivity target = this.target;
        // A second call finds target null and throws, so unbind must run exactly once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.subTitle = null;
        target.recycleView = null;
        target.errorTitle = null;
        target.errorMessage = null;
        target.errorTryAgain = null;
        target.errorExit = null;
        target.errorLayout = null;

        // Detaching the listeners drops their references to the activity before the stored views
        // are released.
        view2131296918.setOnClickListener(null);
        view2131296918 = null;
        view2131296909.setOnClickListener(null);
        view2131296909 = null;
        view2131296468.setOnClickListener(null);
        view2131296468 = null;
    }
}
