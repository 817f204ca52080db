/*
 * Downloads the text for the language whose id is saved under "LANG_ID" and stores each content
 * code with its text in SessionPraference. It then broadcasts the "language" action with 200 on
 * success or 401 otherwise, and stops itself. Each start command issues one request, and it is not
 * a bound service.
 */
package com.zalrodor.tracker.app.ApServices;

import PojoResponse.LanguageContentHeader;
import PojoResponse.LanguageContentResponse;

import Utils.SessionPraference;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zalrodor.tracker.app.GlobalApp;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class DownloadLanguageService extends Service {

    public static final int OK = 200;
    public static final int FAILED = 401;
    public static final String INTENT_CODE = "language";
    private SessionPraference session;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The session must be set before the request because the callback writes into it after
        // this method has returned.
        session = SessionPraference.getIns(this);
        getLanguageContent(session.getStringData("LANG_ID"));

        return super.onStartCommand(intent, flags, startId);
    }

    private void getLanguageContent(String langId) {
        GlobalApp.getRestService().getLanguage(langId, new Callback<LanguageContentHeader>() {
            @Override
            public void success(LanguageContentHeader languageContentHeader, Response response) {

                // 1001 is the success value the language endpoint uses. A null body or any other
                // value leads to the FAILED broadcast.
                if (languageContentHeader != null && languageContentHeader.getSuccess() == 1001) {
                    List<LanguageContentResponse> languageContentList = languageContentHeader.getData();
                    // An empty list saves nothing but still ends in the OK broadcast. A content
                    // code that repeats is overwritten by its later text.
                    for (LanguageContentResponse content : languageContentList) {
                        session.save(content.getContentCode(), content.getLangContentText());
                    }
                    // The Handler binds to the looper of the thread running the callback, which
                    // Retrofit 1 runs on the Android main thread. The OK broadcast therefore
                    // arrives three seconds after the texts are saved.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mSuccessBroadcast(OK);
                        }
                    }, 3000);
                } else {
                    mSuccessBroadcast(FAILED);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                mSuccessBroadcast(FAILED);
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service can only be started.
        return null;
    }

    /**
     * Every outcome passes through here, so the service always broadcasts its result code before
     * stopSelf ends it.
     */
    private void mSuccessBroadcast(int code) {
        Intent intent = new Intent(INTENT_CODE);
        intent.putExtra(INTENT_CODE, code);
        sendBroadcast(intent);
        stopSelf();
    }
}
