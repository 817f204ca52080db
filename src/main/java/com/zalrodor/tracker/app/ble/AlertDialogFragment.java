/*
 * Shows an alert with a title, an optional message and one OK button that dismisses it. The texts
 * are passed as string resource ids in the fragment arguments, set by the instance factories and
 * read back in onCreateDialog, so they survive the fragment being recreated.
 */
package com.zalrodor.tracker.app.ble;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment {

    /**
     * Argument keys. MESSAGE is present only when the two-id factory was used.
     */
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";


    /**
     * Title only: no MESSAGE key is stored, so the dialog shows no message.
     */
    public static AlertDialogFragment instance(@StringRes int titleResId){

        final AlertDialogFragment fragment = new AlertDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(TITLE, titleResId);
        fragment.setArguments(args);

        return fragment;
    }

    public static AlertDialogFragment instance(@StringRes int titleResId, @StringRes int messageResId){

        final AlertDialogFragment fragment = new AlertDialogFragment();
        final Bundle args = new Bundle();
        args.putInt(TITLE, titleResId);
        args.putInt(MESSAGE, messageResId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Needs the fragment to come from an instance factory; without arguments, getArguments()
        // returns null here.
        @StringRes final int title = getArguments().getInt(TITLE);

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                });

        // Uses containsKey rather than a zero check, so the presence of the key alone decides
        // whether a message is shown.
        if (getArguments().containsKey(MESSAGE)) {
            @StringRes final int message = getArguments().getInt(MESSAGE);
            builder.setMessage(message);
        }

        return builder.create();
    }
}
