package com.zalrodor.tracker.app.XSSecureReports.RoutePlayback.CreateRouteWork;

import MYView.EView;
import MYView.TView;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;

/**
 * Saves a played-back trip as a route: asset, distance travelled, stoppages, route name, source,
 * destination and the waypoints between them. Nothing in the app opens it yet.
 */
public class CreateRouteActivity extends AppCompatActivity {

    @BindView(R.id.tvAssetName)
    TView tvAssetName;
    @BindView(R.id.tvTravelled)
    TView tvTravelled;
    @BindView(R.id.txtSource)
    TView txtSource;
    @BindView(R.id.txtDestination)
    TView txtDestination;
    @BindView(R.id.tvTotalStoppages)
    TView tvTotalStoppages;
    @BindView(R.id.btnCreateRoute)
    TView btnCreateRoute;
    @BindView(R.id.etRouteName)
    EView etRouteName;
    @BindView(R.id.waypointRecycle)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_route);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.txtSource, R.id.txtDestination, R.id.btnCreateRoute, R.id.etRouteName, R.id.back, R.id.refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }
}
