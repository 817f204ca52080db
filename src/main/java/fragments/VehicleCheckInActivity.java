package fragments;

import MYView.TView;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;

/**
 * Trip summary (check-in / check-out) list with a filter.
 */
public class VehicleCheckInActivity extends AppCompatActivity {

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_check_in);
        ButterKnife.bind(this);
        rcyleTripSumary.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(false);
            }
        });
        noData.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.txtShow, R.id.imgBack, R.id.imgFilterTrip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
