package fragments;

import MYView.TView;

import PojoResponse.PdTripDetail;
import PojoResponse.PhtripDetail;
import Utils.TwoLineAdp;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.tripmanager.TripManagerActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Trip summary (check-in / check-out) list of the account's vehicles, opened from the trip manager.
 * The filter picks one vehicle; txtShow names the vehicle shown and a tap on it shows all again.
 */
public class VehicleCheckInActivity extends BaseActivity {

    private static final String ALL = "All vehicles";

    @BindView(R.id.txtShow)
    TView txtShow;
    @BindView(R.id.noData)
    LinearLayout noData;
    @BindView(R.id.rcyleTripSumary)
    RecyclerView rcyleTripSumary;
    @BindView(R.id.imgBack)
    AppCompatImageView imgBack;
    @BindView(R.id.imgFilterTrip)
    ImageView imgFilterTrip;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.title)
    TView title;

    private List<PdTripDetail> trips = new ArrayList<>();
    private String vehicle = ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_check_in);
        ButterKnife.bind(this);
        rcyleTripSumary.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getTrips();
            }
        });
        getTrips();
    }

    private void getTrips() {
        swipe.setRefreshing(true);
        GlobalApp.getRestService().getTrips(key[0], null, new Callback<PhtripDetail>() {
            @Override
            public void success(PhtripDetail response, Response response2) {
                swipe.setRefreshing(false);
                trips = response != null && response.getSuccess() == 1001 ? response.getData() : new ArrayList<PdTripDetail>();
                show(vehicle);
            }

            @Override
            public void failure(RetrofitError error) {
                swipe.setRefreshing(false);
                toast(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /** Lists the trips of the vehicle (or of all). */
    private void show(String name) {
        vehicle = name;
        List<PdTripDetail> shown = new ArrayList<>();
        for (PdTripDetail t : trips) {
            if (ALL.equals(name) || name.equals(t.getAssetName()))
                shown.add(t);
        }
        rcyleTripSumary.setAdapter(new TwoLineAdp(TripManagerActivity.rows(shown)));
        noData.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        txtShow.setText(name + ": " + shown.size() + " trips");
    }

    @OnClick({R.id.txtShow, R.id.imgBack, R.id.imgFilterTrip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtShow:
                show(ALL);
                break;
            case R.id.imgFilterTrip:
                Set<String> names = new LinkedHashSet<>();
                for (PdTripDetail t : trips)
                    names.add(t.getAssetName());
                final String[] items = names.toArray(new String[0]);
                new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        show(items[which]);
                    }
                }).show();
                break;
        }
    }
}
