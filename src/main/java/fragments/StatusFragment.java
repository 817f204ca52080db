/*
 * Shows a per-status summary of the tracked assets as text counts and a labelled pie chart. When
 * the view is created it binds fields with ButterKnife, fetches the vehicle groups from the local
 * VehicleDatabase, and sends their ids as one comma-separated string in an asynchronous Retrofit
 * request. The callback hides the progress bar and passes the response data, or null on an
 * unexpected code or a network failure, to setValue, which fills the counters and rebuilds the
 * chart. Two links hand control back to MainActivity to open the dashboard or the live map.
 */
package fragments;

import MYView.TView;

import PojoResponse.PdgetAssetStatus;
import PojoResponse.PhgetAssetStatus;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MainActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class StatusFragment extends Fragment {
    @BindView(R.id.piechart)
    PieChart piechart;
    @BindView(R.id.txtCamera)
    TView txtCamera;
    @BindView(R.id.txtPowerUnplugged)
    TView txtPowerUnplugged;
    @BindView(R.id.txtOverSpeed)
    TView txtOverSpeed;
    @BindView(R.id.txtTotalAsset)
    TView txtTotalAsset;
    @BindView(R.id.goDashboard)
    TView goDashboard;
    @BindView(R.id.goLive)
    TView goLive;
    @BindView(R.id.progress)
    ProgressBar progress;

    /**
     * Local store of the vehicle groups; fetched in onCreateView before getStatus reads it.
     */
    private VehicleDatabase database;

    /**
     * Pie slice labels, replaced by a new list on every setValue call so old labels never carry
     * over.
     */
    private ArrayList<String> xVals;

    /**
     * Host activity captured in onCreateView; getStatus's callbacks use it for colour resources
     * and the clicks cast it to MainActivity.
     */
    private Activity activity;
    @BindView(R.id.cameraAc)
    TView cameraAc;
    @BindView(R.id.powerUnpluged)
    TView powerUnpluged;
    @BindView(R.id.overSpeed)
    TView overSpeed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.activity_status, container, false);
        // Must run before getStatus, which reads progress, and before the later lines, which set
        // text on the bound fields.
        ButterKnife.bind(this, view);
        activity = getActivity();
        database = VehicleDatabase.getInstance(activity);
        // Only starts the request; the counts and chart arrive later through the callback, while
        // the link and caption labels below are set right away.
        getStatus();
        goLive.setText(P.Lng("PAGE_LIVE"));
        goDashboard.setText(P.Lng("PAGE_DASHBOARD"));
        cameraAc.setText(P.Lng("TXT_CAMERA") + "/" + P.Lng("TXT_AC"));
        powerUnpluged.setText(P.Lng("TXT_POWER") + " " + P.Lng("TXT_UNPLUGGED"));
        overSpeed.setText(P.Lng("TXT_OVERSPEED"));
        return view;
    }

    /**
     * Shows the progress bar, builds the group id list and requests the status counts; the bar is
     * hidden again in both success and failure.
     */
    private void getStatus() {
        progress.setVisibility(View.VISIBLE);
        StringBuilder groupIds = new StringBuilder();
        List<GroupTable> groupTableList = database.getVehicleGroups();
        int groupTableListSize = groupTableList.size();

        // Joins the ids with commas and no trailing comma, for example groups 4, 7 and 9 give
        // "4,7,9"; with no groups the request is sent with an empty string.
        for (int i = 0; i < groupTableListSize; i++) {
            groupIds.append(groupTableList.get(i).assetGroupID);
            if (i != groupTableListSize - 1) {
                groupIds.append(",");
            }
        }
        GlobalApp.getRestService().getStatusAssets(groupIds.toString(), new Callback<PhgetAssetStatus>() {
            @Override
            public void success(PhgetAssetStatus response, Response response2) {
                progress.setVisibility(View.GONE);
                // Only a success code of 1001 counts as valid data; any other code goes down the
                // same null path as a network failure.
                if (response.getSuccess() == 1001) {
                    PdgetAssetStatus pdgetAssetStatus = response.getData();
                    setValue(pdgetAssetStatus);
                } else {
                    setValue(null);
                }

            }

            @Override
            public void failure(RetrofitError error) {
                progress.setVisibility(View.GONE);
                // A failed request still rebuilds the chart, so the screen shows the fallback
                // labels rather than staying blank.
                setValue(null);
            }
        });
    }

    /**
     * pdgetAssetStatus may be null, and then the four counters keep whatever text they already had
     * while only the chart is rebuilt.
     */
    private void setValue(PdgetAssetStatus pdgetAssetStatus) {

        xVals = new ArrayList<>();
        if (pdgetAssetStatus != null) {
            txtTotalAsset.setText(String.valueOf(pdgetAssetStatus.getTotalAssets()));
            txtCamera.setText(String.valueOf(pdgetAssetStatus.getAcAssets()));
            txtPowerUnplugged.setText(String.valueOf(pdgetAssetStatus.getUnPluggedPowerAssets()));
            txtOverSpeed.setText(String.valueOf(pdgetAssetStatus.getOverSpeedAssets()));
            // Each label joins a string from P.Lng with the matching count, for example a label
            // plus " 3"; the order here fixes which colour each slice gets below.
            xVals.add(String.valueOf(P.Lng("TXT_NON_WORKING")+" "+pdgetAssetStatus.getNotWorkingAssets()));
            xVals.add(String.valueOf(P.Lng("TXT_MOVING")+" "+pdgetAssetStatus.getMovingAssets()));
            xVals.add(String.valueOf(P.Lng("TXT_NON_MOVING")+" "+pdgetAssetStatus.getStopedAssets()));
            xVals.add(String.valueOf(P.Lng("TXT_PARKED")+" "+pdgetAssetStatus.getParkAssets()));
            xVals.add(String.valueOf(P.Lng("TXT_WORKING")+" "+pdgetAssetStatus.getWorkingAssets()));
        } else {
            // Fallback labels are fixed English text without counts, in the same order as the data
            // branch above.
            xVals.add("Non-Working");
            xVals.add("Moving Assets");
            xVals.add("Non-Moving");
            xVals.add("Parked");
            xVals.add("Working Assets");
        }

        ArrayList<Entry> yVals1 = new ArrayList<>();

        // Five entries with x index 0 to 4, one per label; each has the value 60, so the slices
        // are equal in size and the counts reach the chart only through the label text.
        for (int i = 0; i < 5; i++) {
            float mult = 60;
            float val = mult;
            yVals1.add(new Entry(val, i));
        }

        ArrayList<Integer> colors = new ArrayList<>();

        // Colours are matched to slices by position, so the first colour goes with the first
        // label, and so on; reordering either list changes which status gets which colour.
        colors.add(activity.getResources().getColor(R.color.status_red));
        colors.add(activity.getResources().getColor(R.color.greenp));
        colors.add(activity.getResources().getColor(R.color.textsecondry));
        colors.add(activity.getResources().getColor(R.color.yellowp));
        colors.add(activity.getResources().getColor(R.color.bb));

        PieDataSet dataSet = new PieDataSet(yVals1, "Election Results");
        dataSet.setColors(colors);

        // This chart API pairs the x labels with the data set, so xVals and yVals1 must both have
        // five entries.
        PieData data = new PieData(xVals, dataSet);
        data.setValueTextSize(16);
        data.setValueTextColor(activity.getResources().getColor(R.color.white));
        dataSet.setSliceSpace(3);
        // Slice values are hidden, which leaves the text size and colour set above with nothing
        // visible to style.
        dataSet.setDrawValues(false);
        // update piechart
        piechart.animateXY(1400, 1400);
        piechart.setDrawHoleEnabled(true);
        piechart.setTransparentCircleRadius(30);
        piechart.setHoleRadius(40);
        piechart.setDrawSliceText(true);
        // Setting the data last gives the chart all of the configuration above before it draws the
        // new slices.
        piechart.setData(data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The switch picks the action by view id; the host activity must be a MainActivity or the cast
     * throws.
     */
    @OnClick({R.id.goDashboard, R.id.goLive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.goDashboard:
                ((MainActivity) activity).openDashboardFragment();
                break;
            case R.id.goLive:
                ((MainActivity) activity).openLiveMapFragment();
                break;
        }
    }
}
