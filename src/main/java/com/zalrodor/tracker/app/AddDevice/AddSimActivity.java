/*
 * Collects a SIM number and network operator for a device whose IMEI arrives in the launching
 * intent, registers them with the server, and then opens AddDeviceActivity. onCreate reads the
 * imeinum and ispaid extras. Tapping the SIM type view fetches the operator list and shows it in a
 * picker dialog, and the pick fills networkid and networkname. Tapping save checks both inputs and
 * calls addSim. The fields below carry state between these steps, so saving depends on an earlier
 * operator pick.
 */
package com.zalrodor.tracker.app.AddDevice;

import MYView.EView;
import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.VAlert;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class AddSimActivity extends AppCompatActivity {
    /**
     * Held as the Activity for the dialogs, the alert and the callbacks below; it is set in
     * onCreate.
     */
    private Activity activity;
    @BindView(R.id.back)
    AppCompatImageView back;
    @BindView(R.id.toolbarAddSim)
    Toolbar toolbarAddSim;
    @BindView(R.id.txt_distance_heading)
    AppCompatTextView txtDistanceHeading;
    @BindView(R.id.et_number)
    EView etnum;
    @BindView(R.id.tv_selectsimtype)
    TView tvSelectsimtype;

    @BindView(R.id.adddevice)
    TView adddevice;
    /**
     * imei and ispaid come from the intent, and networkid and networkname come from the operator
     * dialog; each stays null until set.
     */
    private String imei,networkid,ispaid,networkname;
    private VAlert alert;
    private SessionPraference session;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addsim);
        // Binding must come before setLang and before any click, because both read the bound view
        // fields.
        ButterKnife.bind(this);
        activity=this;
        session = SessionPraference.getIns(activity);
        alert = VAlert.getInsatnce(activity);
        Intent intent = getIntent();
        // These keys must match the ones ScanBarCodeActivity puts; a missing extra leaves the
        // field null, and addSim still sends it.
        imei=intent.getStringExtra("imeinum");
        ispaid=intent.getStringExtra("ispaid");
        setLang();
    }
    private void setLang() {
        txtDistanceHeading.setText(P.Lng("ADDSIM"));
        etnum.setHint(P.Lng("GPS_DEVICE_SIM_NUMBER"));
        tvSelectsimtype.setText(P.Lng("SIMTYPE"));
        adddevice.setText(P.Lng("TXT_SAVE"));
    }
    /**
     * One handler serves all three bound views and dispatches on the clicked view's id.
     */
    @OnClick({R.id.back,R.id.tv_selectsimtype,R.id.adddevice})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.tv_selectsimtype:
                getSimType();
                break;
            case R.id.adddevice:
                String num=etnum.getText().toString();
                // An empty number is rejected before the operator check, so a user who gave
                // neither input sees only the number prompt.
                if (num.length()>0) {
                    // networkid is set only by the operator dialog, so until an item is picked
                    // this branch shows the select-operator prompt instead of saving.
                    if (P.isOk(networkid)){
                        addSim(num);
                    }else {
                        P.showDialog(activity, P.Lng("SELECT_NETWORK_OPERATOR"));
                    }
                }else{
                    P.showDialog(activity, P.Lng("ENTER_VALID_SIMNUMBER"));
                }
                break;
        }
    }
    /**
     * Requests the operator list for the session's PARENT_ID. Only success code 1001 opens the
     * picker; any other code shows the server message, and a transport failure shows the
     * connection message. Both callbacks end the progress started here.
     */
    public void getSimType() {
        alert.showProgress();
        GlobalApp.getRestService().networkType(session.get("PARENT_ID"), new retrofit.Callback<PHnetworkType>() {
            @Override
            public void success(PHnetworkType phnetworkType, Response response) {
                alert.hideProgress();
                if (phnetworkType.getSuccess() == 1001) {
                    List<PDnetworkType> catList = phnetworkType.getData();
                    simTypeDialog(catList);
                } else {
                    P.showDialog(activity, phnetworkType.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
    /**
     * Shows the operators in a list dialog. A tap copies the chosen operator's id and name into
     * the activity fields, shows the name on the SIM type view, and closes the dialog.
     */
    public void simTypeDialog(final List<PDnetworkType> catLists) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_categories, null);
        builder.setView(view);
        final AlertDialog aldialog = builder.create();
        RecyclerView categoriesRv = view.findViewById(R.id.categories_rv);
        TView catTitle = view.findViewById(R.id.catTitle);
        TView nodata = view.findViewById(R.id.nodata);
        catTitle.setText(P.Lng("NETWORK_TYPE"));
        nodata.setText(P.Lng("NO_DATA_FOUND"));
        categoriesRv.setLayoutManager(new LinearLayoutManager(this));
        categoriesRv.setHasFixedSize(true);
        DialogNetworkTypeAdapter library = new DialogNetworkTypeAdapter(activity, catLists);
        categoriesRv.setAdapter(library);
        categoriesRv.addOnItemTouchListener(
                new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The same list backs the adapter, so the touched position indexes the row
                        // the user saw.
                        PDnetworkType catRes = catLists.get(position);
                        networkid=catRes.getOperatorID();
                        networkname=catRes.getOperatorName();
                        tvSelectsimtype.setText(catRes.getOperatorName());
                        aldialog.dismiss();
                    }
                })
        );
        aldialog.show();
    }

    /**
     * Registers the SIM number and selected operator against the IMEI. On success code 1001 it
     * forwards all four values to AddDeviceActivity under the same extra keys ScanBarCodeActivity
     * uses when a SIM is already known, so AddDeviceActivity receives the same keys from either
     * path.
     */
    public void addSim(final String num) {
        alert.showProgress();
        GlobalApp.getRestService().addSimDetail(imei,num,networkid, new retrofit.Callback<PHAddSim>() {
            @Override
            public void success(PHAddSim phAddSim, Response response) {
                alert.hideProgress();
                if (phAddSim.getSuccess() == 1001) {
                    Intent i =  new Intent(activity, AddDeviceActivity.class);
                    i.putExtra("imeinum",imei);
                    i.putExtra("phonenum",num);
                    i.putExtra("networkname",networkname);
                    i.putExtra("ispaid",ispaid);
                    startActivity(i);
                } else {
                    P.showDialog(activity, phAddSim.getMessage());
                }
            }

            @Override
            public void failure(RetrofitError error) {
                alert.hideProgress();
                P.showDialog(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }
}
