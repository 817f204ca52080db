/*
 * Screen for filing a new complaint against an asset. Each input lands in a string field: the
 * asset comes back from the vehicle search screen, the address from the address screen or from
 * session coordinates, the date from the date picker, and the priority from a list dialog. Today's
 * date and priority "2" are set in onCreate, so only the asset and the complaint text have to be
 * entered. Pressing the submit button runs the checks in order; if all pass, the fields go to the
 * REST service's createComplaints call, and the screen closes when the server answers with code
 * 1001.
 */
package com.zalrodor.tracker.app.Complaints;

import MYView.TView;

import Utils.DateFormate;
import Utils.MyDatePicker;
import Utils.OnMyDateSelected;
import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.Complaints.AddComplaintsModel.AddComplaintsH;
import com.zalrodor.tracker.app.FuelAssessment.PaymentDialogAdapter;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.SearchVehicleActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddComplaintsActvt extends BaseActivity implements OnMyDateSelected {

    @BindView(R.id.Ttitle)
    TView Ttitle;

    @BindView(R.id.valueSelectAsset)
    TView valueSelectAsset;
    @BindView(R.id.valueSelectDate)
    TView valueSelectDate;
    @BindView(R.id.valuePriority)
    TView valuePriority;
    @BindView(R.id.et_complaint)
    EditText etComplaint;
    @BindView(R.id.Addaddress)
    TView Addaddress;
    /**
     * Address text sent with the complaint; validateCreateComplaint refreshes it from the
     * Addaddress view just before the checks.
     */
    private String addressTS;
    /**
     * Values sent to the server exactly as held here: the picker's date string, the chosen asset
     * id, the priority code "1" to "3", and the latitude and longitude strings.
     */
    private String complaintdateTS, assetidTS, priorityTS, slatTS, slngTS;

    private static final int DATE = 801;

    /**
     * Request codes for startActivityForResult; onActivityResult uses them to tell the address
     * reply from the vehicle reply.
     */
    private static final int ADDRESS_CODE = 1;
    private static final int VEHICLE_CODE = 0;

    private AlertDialog aldialog;
    private SessionPraference session;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addcomplaints);
        ButterKnife.bind(this);
        // A TextView only scrolls its marquee while it is selected, so the long address line needs
        // both calls to scroll.
        Addaddress.setSelected(true);
        Addaddress.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        session = new SessionPraference(activity);
        Date initDate = Calendar.getInstance().getTime();
        // The default complaint date is today, in the form the date picker sends (any locale).
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-M-d", Locale.US);
        String initDateString = formatter.format(initDate);

        complaintdateTS = initDateString;
        // "2" is the code the priority dialog gives to Medium, which is also the first entry in
        // its list.
        priorityTS = "2";


        Ttitle.setText(P.Lng("TXT_COMPLAINTS"));

        // The stored session coordinates fill the address line through the geocoder handler when a
        // latitude exists. They also act as the lat/lng to submit unless the address screen
        // returns new ones.
        slatTS = session.get("slat");
        slngTS = session.get("slng");
        if(slatTS!=null && !slatTS.equals("")){
            P.getAddressFromLocation(P.convert(slatTS, slngTS), activity, new P.GeocoderHandler(Addaddress));
        }

    }

    @OnClick({R.id.Tback, R.id.valueSelectAsset, R.id.valueSelectDate, R.id.valuePriority, R.id.btnaddComplaint, R.id.Addaddress})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.Addaddress:
                Intent intAdr = new Intent(activity, AddressLayoutnew.class);
                intAdr.putExtra("forAddressResult", true);
                startActivityForResult(intAdr, ADDRESS_CODE);
                break;
            case R.id.valueSelectAsset:
                Intent intVehicle = new Intent(activity, SearchVehicleActivity.class);
                intVehicle.putExtra("forResult", true);
                startActivityForResult(intVehicle, VEHICLE_CODE);
                break;
            case R.id.valueSelectDate:
                // DATE is passed as the request id, and onDateSelected only accepts results
                // carrying that id.
                MyDatePicker.showPicker(activity, P.ttf("FROM_DATE"), DATE, true, this);
                break;
            case R.id.valuePriority:
                priorityDialog();
                break;

            case R.id.btnaddComplaint:
                validateCreateComplaint();
                break;
        }
    }

    /**
     * Results that are not RESULT_OK leave every field as it was. A RESULT_OK reply is expected to
     * carry its data in the intent's extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case VEHICLE_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The search screen returns the whole selected row under "data"; only its id
                    // is stored, and its name is what gets shown.
                    VehicleTable vehicleTable = (VehicleTable) data.getSerializableExtra("data");
                    assetidTS = vehicleTable.assetID;
                    String groupId = vehicleTable.groupId;
                    valueSelectAsset.setText(vehicleTable.assetName);
                }
                break;
            case ADDRESS_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Intent myIntent = getIntent();
                    Bundle bundle = data.getExtras();
                    // The address screen's reply replaces the address text and both coordinates
                    // together, so they stay consistent with each other.
                    addressTS = bundle.getString("ADDRESSNAME");
                    Addaddress.setText(addressTS);
                    slatTS = bundle.getString("SLAT");
                    slngTS = bundle.getString("SLNG");
                }
                break;
        }
    }


    /**
     * The order here is the order shown in the dialog, and clicks are matched back to it by
     * position.
     */
    private List<String> getPriorityType() {
        List<String> ledgerList = new ArrayList<>();
        ledgerList.add("Medium");
        ledgerList.add("High");
        ledgerList.add("Low");
        return ledgerList;

    }

    public void priorityDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_groups, null);
        builder.setView(dialogView);
        aldialog = builder.create();

        RecyclerView rv = dialogView.findViewById(R.id.groups_rv);
        TView heading = dialogView.findViewById(R.id.heading_groups);
        TView nodata = dialogView.findViewById(R.id.tvnodata);
        heading.setText(P.Lng("SELECT_ASSET_GROUP"));

        final List paymentModelist = getPriorityType();

        LinearLayoutManager llm = new LinearLayoutManager(this);
        rv.setLayoutManager(llm);
        rv.setHasFixedSize(true);
        PaymentDialogAdapter adapter = new PaymentDialogAdapter(activity, paymentModelist);
        rv.setAdapter(adapter);
        // The click position indexes the same list that was handed to the adapter, so the text
        // shown and the code stored always come from the same entry.
        rv.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                valuePriority.setText((CharSequence) paymentModelist.get(position));

                // "High" becomes "1" and "Low" becomes "3"; any other text, Medium included,
                // becomes "2". The comparison ignores case.
                priorityTS = ((String) paymentModelist.get(position)).equalsIgnoreCase("High") ? "1"
                        : ((String) paymentModelist.get(position)).equalsIgnoreCase("Low") ? "3" : "2";
                aldialog.dismiss();
            }
        }));
        aldialog.show();
    }

    @Override
    public void onDateSelected(String strSelectedDate, int forID) {
        if (forID == DATE) {
            valueSelectDate.setText(DateFormate.format_Date(strSelectedDate));
            // The raw picker string is what gets sent to the server; only the label shows the
            // formatted form.
            complaintdateTS = strSelectedDate;
        }
    }

    /**
     * The checks run in a fixed order, and the first one that fails shows its toast and stops, so
     * at most one message appears per press. For example, with no asset picked, only "Select valid
     * asset" shows, even if the complaint text is also empty.
     */
    private void validateCreateComplaint() {
        // The text is read from the view because the geocoder handler may have filled the label
        // without going through addressTS.
        addressTS=Addaddress.getText().toString();
        String strComplaint = getText(etComplaint);
        String accountId = session.get("xssecure_userid");
        if (!P.isOk(assetidTS)) {
            show("Select valid asset");
            return;
        }
        if (!P.isOk(accountId)) {
            show("Unable to get Created by");
            return;
        }
        if (!P.isOk(strComplaint)) {
            show("Enter valid complaint text");
            return;
        }
        if (!P.isOk(slatTS)) {
            show("Unable to get address lat");
            return;
        }
        if (!P.isOk(slngTS)) {
            show("Unable to get address lng");
            return;
        }
        if (!P.isOk(addressTS)) {
            show("Unable to get address");
            return;
        }
        if (!P.isOk(priorityTS)) {
            show("Select priority");
            return;
        }
        if (!P.isOk(complaintdateTS)) {
            show("Select complaint date");
            return;
        }

        createComplaint(assetidTS, accountId, strComplaint, slatTS, slngTS, addressTS, priorityTS, complaintdateTS);
    }

    private void createComplaint(String assetidTS, String accountId, String strComplaint, String slatTS, String slngTS, String addressTS, String priorityTS, String complaintdateTS) {
        showP();
        // The account id comes from the session's "accountID" key, while the creator id passed
        // next comes from "xssecure_userid".
        GlobalApp.getRestService().createComplaints(session.get("accountID"), assetidTS, accountId, strComplaint, slatTS, slngTS, addressTS, priorityTS, complaintdateTS, new Callback<AddComplaintsH>() {
            @Override
            public void success(AddComplaintsH addComplaintsModel, Response response) {
                // The progress indicator is hidden first in both callbacks, so it never stays up
                // after a reply or a failure.
                hideP();
                // Only code 1001 closes the screen. Any other code shows the server's message and
                // keeps the entered data so the user can retry.
                if (addComplaintsModel.getCode() == 1001) {
                    show(addComplaintsModel.getMessage());
                    finish();
                } else {
                    show(addComplaintsModel.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                hideP();
                // Any Retrofit failure, whether network or conversion, gets the same
                // connection-error message.
                show(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });

    }

    private void show(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Trimming the text means input made only of spaces fails the complaint-text check.
     */
    private String getText(EditText etComplaint) {
        return etComplaint.getText().toString().trim();
    }
}
