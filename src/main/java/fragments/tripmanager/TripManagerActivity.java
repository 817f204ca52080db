package fragments.tripmanager;

import PojoResponse.PdTripDetail;
import PojoResponse.PhtripDetail;
import Utils.TwoLineAdp;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.VehicleCheckInActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Trip manager, opened from the drawer and the more-menu: the account's trips (those checked out and
 * in on the live tracking screen) in a tab of running and a tab of finished trips. The toolbar
 * action opens the check-in summary.
 */
public class TripManagerActivity extends BaseActivity {

    private static final String[] STATUS = {"RUNNING", "FINISHED"};
    private static final String[] TITLES = {"Running", "Finished"};

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_manager);
        ButterKnife.bind(this);
        toolbar.setTitle(P.Lng("TXT_TRIP_MANAGER"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.getMenu().add(0, R.id.tripSummary, 0, "Check-in summary").setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                startActivity(new Intent(TripManagerActivity.this, VehicleCheckInActivity.class));
                return true;
            }
        });
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return STATUS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = getLayoutInflater().inflate(R.layout.layout_trip_page, container, false);
                container.addView(page);
                loadTrips(page, STATUS[position]);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tabs.setupWithViewPager(viewpager);
    }

    private void loadTrips(View page, String status) {
        final TextView message = page.findViewById(R.id.tripMessage);
        final RecyclerView list = page.findViewById(R.id.tripList);
        list.setLayoutManager(new LinearLayoutManager(this));
        GlobalApp.getRestService().getTrips(key[0], status, new Callback<PhtripDetail>() {
            @Override
            public void success(PhtripDetail response, Response response2) {
                boolean ok = response != null && response.getSuccess() == 1001;
                list.setAdapter(new TwoLineAdp(rows(ok ? response.getData() : new ArrayList<PdTripDetail>())));
                message.setVisibility(ok ? View.GONE : View.VISIBLE);
                message.setText(response == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : response.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                message.setVisibility(View.VISIBLE);
                message.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
    }

    /** One row per trip: number and vehicle; times, places and, once finished, the distance. */
    public static List<String[]> rows(List<PdTripDetail> trips) {
        List<String[]> rows = new ArrayList<>();
        for (PdTripDetail t : trips) {
            String detail = "Out " + t.getVehicleOutTime() + (P.isOk(t.getTripPlace()) ? " to " + t.getTripPlace() : "");
            if ("FINISHED".equals(t.getStatus())) {
                double km = (Double.parseDouble(t.getInAudoMeterReading()) - Double.parseDouble(t.getOutAudoMeterReading())) / 1000;
                detail += ", in " + t.getVehicleInTime() + String.format(Locale.US, ", %.1f km", km);
            }
            rows.add(new String[]{t.getTripNumber() + "  " + t.getAssetName(), detail});
        }
        return rows;
    }
}
