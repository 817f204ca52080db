/*
 * Lists the coupons fetched for one vehicle's device and lets the user create a new one. onCreate
 * binds the views and reads the account and user ids from the session. getBundle then reads the
 * VehicleTable passed in the intent, fills the header and requests every coupon for the device,
 * showing a progress card until the callback fills the list or shows the error card. The create
 * button opens a dialog with a phone field and two date-time pickers; after validation, a
 * confirmation dialog calls createCoupon, which on success closes the create dialog and reloads
 * the list through getBundle. A server reply counts as successful only when its success code is
 * 1001.
 */
package com.zalrodor.tracker.app.XSSecureReports.TrackCoupon;

import MYView.EView;
import MYView.TView;

import PojoResponse.CouponDetailResponse;
import PojoResponse.CouponHeader;
import PojoResponse.CreateCouponResponse;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.Date;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TrackCouponActivity extends AppCompatActivity {
    /**
     * Refers to this same activity, stored so the anonymous callbacks can pass it as a Context.
     */
    private AppCompatActivity activity;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.txtAssetName)
    TView txtAssetName;
    @BindView(R.id.txtAssetTimeRange)
    TView txtAssetTimeRange;
    @BindView(R.id.txtAssetDate)
    TView txtAssetDate;
    @BindView(R.id.cardProgressBar)
    CardView cardProgressBar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    /**
     * The vehicle passed in the intent; its deviceID keys both the list request and the create
     * request.
     */
    private VehicleTable mAssetInfo;
    private SessionPraference session;
    private String accountId;
    private String userId;
    /**
     * The last list received with success code 1001; it is replaced on each successful reload.
     */
    private List<CouponDetailResponse> data;
    /**
     * The most recently shown create dialog, kept so a successful create can close it from the
     * network callback.
     */
    private AlertDialog createDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which finds the bound views in the
        // layout just set.
        setContentView(R.layout.activity_track_coupon);
        ButterKnife.bind(this);
        activity = this;
        session = SessionPraference.getIns(this);
        // userId and accountId are read before getBundle runs because the list request made there
        // sends them.
        accountId = session.getStringData("accountID");
        userId = session.getStringData("UserID");
        getBundle();
    }

    public void getBundle() {
        // Expects a Bundle extra "data" holding a serializable VehicleTable under the same key.
        // Try Again and a successful create also call this method, so each call resets the layout
        // manager and fetches the list again.
        Bundle args = getIntent().getBundleExtra("data");
        mAssetInfo = (VehicleTable) args.getSerializable("data");
        txtAssetName.setText(P.Lng("PAGE_TRACKCOUPONS"));
        txtAssetTimeRange.setText(mAssetInfo.assetName);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        recycleView.setNestedScrollingEnabled(false);
        // "ALL" is the only filter value this class ever passes to getAllCoupons.
        getCreatedCoupon(mAssetInfo.deviceID, "ALL");
    }

    private void getCreatedCoupon(String deviceId, String st) {
        // Shows progress and hides any earlier error before the request; Try Again is made visible
        // again because a server-side error hides it.
        cardProgressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        errorTryAgain.setVisibility(View.VISIBLE);
        GlobalApp.getRestService().getAllCoupons(deviceId, userId, accountId, st, new Callback<CouponHeader>() {
            @Override
            public void success(CouponHeader response, Response response2) {
                cardProgressBar.setVisibility(View.GONE);
                // A null body is handled like a network failure and shows the same message.
                if (response != null) {
                    // Any code other than 1001 is a server reply carrying its own message: the
                    // list is cleared and Try Again is hidden, so a retry is offered only after
                    // network failures or empty bodies.
                    if (response.getSuccess() == 1001) {
                        data = response.getData();
                        recycleView.setAdapter(new TrackCouponAdapter(activity, data));
                    } else {
                        recycleView.setAdapter(null);
                        errorTryAgain.setVisibility(View.GONE);
                        showErrorLayout(response.getMessage());
                    }
                } else
                    showErrorLayout(getResources().getString(R.string.there_is_no_internet));
            }

            @Override
            public void failure(RetrofitError error) {
                cardProgressBar.setVisibility(View.GONE);
                showErrorLayout(getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    /**
     * Used by both callbacks; each call replaces the text of errorMessage.
     */
    private void showErrorLayout(String msg) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorMessage.setText(msg);
    }

    /**
     * All four bound clicks land here; backImage and errorExit both close the screen.
     */
    @OnClick({R.id.fabCreateCoupon, R.id.backImage, R.id.errorExit, R.id.errorTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabCreateCoupon:
                showCreateCouponDialog();
                break;
            case R.id.backImage:
            case R.id.errorExit:
                finish();
                break;
            case R.id.errorTryAgain:
                // Retrying re-reads the intent and repeats the whole load.
                getBundle();
                break;
        }
    }

    public void showCreateCouponDialog() {
        // Each click builds a fresh dialog and overwrites createDialog, so after a successful
        // create only the latest dialog is closed.
        final AlertDialog dialog = createDialog = new AlertDialog.Builder(activity).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_create_coupon, null, false);
        TView txtCreate = ((TView) view.findViewById(R.id.headingCreateCoupon));
        txtCreate.setText(P.Lng("CREATE_COUPON"));
        final EView edtPhoneNumber = ((EView) view.findViewById(R.id.edtPhoneNumber));
        edtPhoneNumber.setHint(P.Lng("PHONE_NUMBER"));
        ((TView) view.findViewById(R.id.headingStartDatetime)).setText(P.Lng("TXT_STARTTIME"));
        ((TView) view.findViewById(R.id.headingExpireDateTime)).setText(P.Lng("TXT_EXPIRED_ON"));
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.datePicker);
        // The earliest pickable date is 10000 ms before now, so past days cannot be chosen while
        // today stays available.
        datePicker.setMinDate(new Date().getTime() - 10000);
        final TimePicker timePicker = ((TimePicker) view.findViewById(R.id.timePicker));
        timePicker.setIs24HourView(true);
        // The expiry picker starts one hour past the current hour; the start picker below keeps
        // its own hour.
        timePicker.setCurrentHour(timePicker.getCurrentHour() + 1);


        final DatePicker datePickerSTART = (DatePicker) view.findViewById(R.id.datePickerstart);
        datePickerSTART.setMinDate(new Date().getTime() - 10000);
        final TimePicker timePickerSTART = ((TimePicker) view.findViewById(R.id.timePickerstart));
        timePickerSTART.setIs24HourView(true);
        timePickerSTART.setCurrentHour(timePickerSTART.getCurrentHour());
        dialog.setView(view);
        TView button = (TView) view.findViewById(R.id.btnCreateCoupon);
        button.setText(P.Lng("TXT_CREATE"));
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = edtPhoneNumber.getText().toString();
                // Only the length is checked: under 10 characters is rejected and the dialog stays
                // open, while anything longer is accepted whatever its characters.
                if (s.length() < 10) {
                    P.showDialog(activity, "Please enter valid Phone Number");
                    return;
                }

                // start_time and selectedDate come from the first pair of pickers and form the
                // expiry value later passed on as dateTime and expData; the seconds part is always
                // 00.
                String start_time = P.correctNumber(timePicker.getCurrentHour()) + ":" + P.correctNumber(timePicker.getCurrentMinute()) + ":" + "00";
                int dayOfMonth = datePicker.getDayOfMonth();
                int month = datePicker.getMonth();
                int year = datePicker.getYear();
                // DatePicker months are zero-based, so index 2 becomes 3; month and day are not
                // padded, so day 5 gives the year followed by "-3-5".
                month = month + 1;
                String selectedDate = year + "-" + month + "-" + dayOfMonth;


                // The second pair of pickers builds the coupon's start value in the same format.
                String start_timeSTART = P.correctNumber(timePickerSTART.getCurrentHour()) + ":" + P.correctNumber(timePickerSTART.getCurrentMinute()) + ":" + "00";
                int dayOfMonthSTART = datePickerSTART.getDayOfMonth();
                int monthSTART = datePickerSTART.getMonth();
                int yearSTART = datePickerSTART.getYear();
                monthSTART = monthSTART + 1;
                String selectedDateSTART = yearSTART + "-" + monthSTART + "-" + dayOfMonthSTART;

                // The start date-time must come before the expiry date-time.
                if (DateFormate.getTime(selectedDate + " " + start_time, selectedDateSTART + " " + start_timeSTART) > 0) {
                    // Arguments are expiry, start, then phone; the create dialog stays open behind
                    // the confirmation.
                    conformCreateCoupon(selectedDate + " " + start_time, selectedDateSTART + " " + start_timeSTART, s);
                } else {
                    // When the check fails, nothing is sent and the create dialog stays open so
                    // the pickers can be adjusted.
                    Toast.makeText(activity, P.Lng("START_TIME_MUST_BE_LESS_THAN_EXPIRE_TIME"), Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Closing the dialog discards the inputs without sending anything.
        view.findViewById(R.id.closeDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the phone number and the expiry formatted by DateFormate; only the positive button
     * sends the request.
     */
    private void conformCreateCoupon(final String dateTime, final String startDatetime, final String edtPhoneNumber) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(P.Lng("DO_YOU_WANT_TO_CREATE_COUPON_FOR") + " " + edtPhoneNumber + "? " + P.Lng("COUPON") + P.Lng("VALID_TILL") + " " + DateFormate.formatSimpleServerDate(dateTime));
        builder.setPositiveButton(P.Lng("CREATE_COUPON"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                createCoupon(dateTime, startDatetime, edtPhoneNumber);
            }
        });
        builder.setNegativeButton(P.Lng("TXT_CANCEL"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    private void createCoupon(String expData, final String startDatetime, String phoneNumber) {
        // Both callbacks dismiss this progress dialog before doing anything else.
        final ProgressDialog dialog = P.getDialog(activity);
        // The arguments must follow the REST method's parameter order: device id, expiry, phone,
        // userId, accountId, the session's "UserID" value, then start time.
        GlobalApp.getRestService().createCoupon(mAssetInfo.deviceID, expData, phoneNumber, userId, accountId, session.get("UserID"), startDatetime, new Callback<CreateCouponResponse>() {
            @Override
            public void success(CreateCouponResponse response, Response response2) {
                dialog.dismiss();
                if (response != null) {
                    // On 1001 the create dialog closes and the list reloads; the server's message
                    // is shown whatever the code.
                    if (response.getSuccess() == 1001) {
                        createDialog.dismiss();
                        getBundle();
                    }
                    P.showDialog(activity, response.getMessage());
                } else
                    P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                // A network failure leaves the create dialog open, so the same input can be sent
                // again.
                P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
            }
        });
    }
}
