/*
 * Shows the first notice of a list in a borderless custom dialog and reports to the server when
 * the user acknowledges it. The title is the notice's message type in upper case, and the body is
 * the notice rendered from HTML. Tapping the button calls updateNoticeCounter with the notice id
 * and user id, then dismisses the dialog. Cancelling with back just closes it, with no server
 * call.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import PojoResponse.AddAssetHeader;
import PojoResponse.NoticeForUserResponse;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class NoticeAlert {
    public void showNoticeAlert(Context context, List<NoticeForUserResponse> noticeForUserResponse, String userId) {
        // Only the first element is used. An empty list makes get(0) throw
        // IndexOutOfBoundsException before any dialog appears.
        NoticeForUserResponse noticeForUserResponse1 = noticeForUserResponse.get(0);
        final Dialog dexitDialog = new Dialog(context);
        // Dialog without a title bar
        dexitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dexitDialog.setContentView(R.layout.layout_notice);
        // The transparent window background lets the layout's own shape show without the default
        // dialog frame.
        dexitDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dexitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dexitDialog.setCancelable(true);
        // The dialog is shown before its views are filled. findViewById works because
        // setContentView already inflated the layout.
        dexitDialog.show();
        TView txtTitle = (TView) dexitDialog.findViewById(R.id.txtTitle);
        TView txtMessage = (TView) dexitDialog.findViewById(R.id.txtMessage);
        TView btnGotit = (TView) dexitDialog.findViewById(R.id.btnGotit);
        btnGotit.setText(P.ttf("TXT_OK").toUpperCase());
        txtTitle.setText(noticeForUserResponse1.getMsgType().toUpperCase());
        txtMessage.setText(Html.fromHtml(noticeForUserResponse1.getMsg()));
        btnGotit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateCounterOfNotice(noticeForUserResponse1.getId(), userId);
                dexitDialog.dismiss();
            }
        });
    }

    /**
     * Both callbacks are empty, so the update is fire-and-forget: its result and any failure are
     * ignored.
     */
    private void updateCounterOfNotice(String id, String userId) {
        GlobalApp.getRestService().updateNoticeCounter(id, userId, new Callback<AddAssetHeader>() {
            @Override
            public void success(AddAssetHeader addAssetHeader, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
