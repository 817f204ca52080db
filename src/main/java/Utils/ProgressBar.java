package Utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * A wait dialog that blocks the screen while a request runs: showProgress() before the call,
 * hideProgress() in its callbacks. Hiding when nothing is shown does nothing.
 */
public class ProgressBar {

    private final Context context;
    private Dialog dialog;

    public ProgressBar(Context context) {
        this.context = context;
    }

    public static ProgressBar getInsatnce(Context context) {
        return new ProgressBar(context);
    }

    public void showProgress() {
        if (!(context instanceof Activity) || ((Activity) context).isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_progress);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            ((TextView) dialog.findViewById(R.id.progressText)).setText(P.Lng("WAIT"));
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void hideProgress() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the screen is already gone
            }
        }
    }
}
