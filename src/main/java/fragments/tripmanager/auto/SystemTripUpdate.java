package fragments.tripmanager.auto;

import MYView.TView;

import PojoResponse.PdTripDetail;

import Utils.DateFormate;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * Shows the running trip recording that the system created (creatorType "SYSTEM"), as handed over by
 * the live tracking screen in bundle extra "data" = {"data": PdTripDetail}: its number, place, start
 * time and start odometer. No server call changes such a trip from here.
 */
public class SystemTripUpdate extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_trip_update);
        PdTripDetail tripDetail = (PdTripDetail) getIntent().getBundleExtra("data").getSerializable("data");
        ((TView) findViewById(R.id.Ttitle)).setText(P.ttf("UPDATE"));
        ((TView) findViewById(R.id.tripNumber)).setText(tripDetail.getTripNumber());
        ((TView) findViewById(R.id.tripPlace)).setText(tripDetail.getTripPlace());
        ((TView) findViewById(R.id.tripOutTime)).setText(DateFormate.formatSimpleServerDate(tripDetail.getVehicleOutTime()));
        ((TView) findViewById(R.id.tripOutMeter)).setText(tripDetail.getOutAudoMeterReading());
        findViewById(R.id.Tback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
