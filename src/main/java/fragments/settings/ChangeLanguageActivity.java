/*
 * Lets the user pick the app's language. On creation it binds its views, reads "PARENT_ID" from
 * the session and requests the language list; on success code 1001 the list feeds
 * ChangeLangAdapter, and any other outcome shows the error card. A tap on a row requests that
 * language's texts. On success it writes the language ID, name and flag into the session, then
 * each text under its content code, and closes the screen one second later. Error-card buttons
 * either retry the list request or close the screen.
 */
package fragments.settings;

import MYView.TView;

import PojoResponse.LanguageCodeResponse;
import PojoResponse.LanguageContentHeader;
import PojoResponse.LanguageContentResponse;
import PojoResponse.LanguageResponse;

import Utils.Constants;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeLanguageActivity extends BaseActivity {

    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    /**
     * Holds the list from the last successful load. Taps index into it by position, which lines up
     * with the rows because the adapter is built from this same list.
     */
    private List<LanguageResponse> lngData;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    /**
     * Read once in onCreate and sent with every list request, including retries.
     */
    private String parentID;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_language);
        ButterKnife.bind(this);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));

        parentID = session.getStringData("PARENT_ID");
        // Clicks are caught by a touch listener on the whole RecyclerView rather than in the
        // adapter, so the adapter only draws rows.
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(this,
                new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        GetLangInformation(lngData.get(position));
                    }
                }));

        Ttitle.setText(P.Lng("TXT_CHANGELANGUAGE"));
        getLanguageList();

    }

    /**
     * Tback and errorExit both close the screen; errorTryAgain repeats the list request.
     */
    @OnClick({R.id.Tback, R.id.errorExit, R.id.errorTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.errorExit:
                finish();
                break;
            case R.id.errorTryAgain:
                getLanguageList();
                break;
        }
    }

    private void getLanguageList() {
        // Hiding the card before each request clears the previous error on retry; INVISIBLE keeps
        // its space in the layout.
        errorLayout.setVisibility(View.INVISIBLE);
        // The dialog is dismissed in both callbacks, so it never outlives the request.
        final ProgressDialog dialog = P.getDialog(activity);
        GlobalApp.getRestService().getLanguageCodes(parentID, new Callback<LanguageCodeResponse>() {
            @Override
            public void success(LanguageCodeResponse lngResponse, Response response) {
                dialog.dismiss();
                // A null body is handled like a network failure and shows the
                // Constants.KEY_NOINERNET message.
                if (lngResponse == null) {
                    showError(Constants.KEY_NOINERNET);
                } else {
                    // 1001 is the success code checked by both requests; for any other code the
                    // server's message is shown.
                    if (lngResponse.getSuccess() == 1001) {
                        lngData = lngResponse.getLang();
                        recycleView.setAdapter(new ChangeLangAdapter(lngData));
                    } else {
                        showError(lngResponse.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                showError(Constants.KEY_NOINERNET);
            }
        });
    }

    /**
     * Only the message text is set; errorTitle keeps whatever the layout gives it.
     */
    private void showError(String errorM) {
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(errorM);
    }

    private void GetLangInformation(final LanguageResponse lng) {
        final ProgressDialog dialog = P.getDialog(activity);
        // The texts come from getTestService, not the getRestService used for the list.
        GlobalApp.getTestService().getLanguage(lng.getLangID(), new Callback<LanguageContentHeader>() {
            @Override
            public void success(LanguageContentHeader lngHeader, Response response) {
                dialog.dismiss();
                if (lngHeader == null) {
                    toast("Internet connection error");
                } else {
                    if (lngHeader.getSuccess() == 1001) {
                        // This local list shadows the lngData field, so the field and the adapter
                        // rows are left untouched.
                        List<LanguageContentResponse> lngData = lngHeader.getData();
                        int dataSize = lngData.size();
                        // With an empty list nothing is written, so LANG_ID keeps its old value,
                        // yet the screen still closes and shows "Changed".
                        if (dataSize > 0) {
                            // The language ID, flag and name are written before the texts. A
                            // content code equal to one of those keys would overwrite it, because
                            // all share one session store.
                            storeLangContentInSession(lng.getLangID(), lng.getLangName());
                            // Store every translated text under its content code
                            for (int x = 0; x < dataSize; x++) {
                                LanguageContentResponse response1 = lngData.get(x);
                                session.storeStringData(response1.getContentCode(), response1.getLangContentText());
                            }
                        }

                        // Finishing is delayed 1000 ms, after the dialog was already dismissed;
                        // the Handler posts to the looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                Toast.makeText(ChangeLanguageActivity.this, "Changed", Toast.LENGTH_SHORT).show();
                            }
                        }, 1000);
                    } else {
                        toast(lngHeader.getMessage());
                    }
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                toast("Internet connection error");
            }
        });
    }

    /**
     * LANG_ID is the key ChangeLangAdapter compares to place the tick.
     */
    private void storeLangContentInSession(String lngID, String lngName) {
        session.storeStringData("LANG_ID", lngID);
        session.storeBoolenData("IS_LangSet", true);
        session.storeStringData("LANG_NAME", lngName);
    }
}
