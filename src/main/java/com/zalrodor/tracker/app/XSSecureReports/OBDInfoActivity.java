/*
 * Shows one set of OBD readings in the dilog_obd layout. onCreate binds the views with ButterKnife
 * and reads an ELockData from the intent's "data" bundle extra. It copies ten of that object's
 * values into the txt views and fills the matching hint labels through P.ttf. The back control
 * only finishes the activity. The starting intent must carry a bundle extra named "data" that
 * holds a serializable ELockData under the same key, or onCreate fails.
 */
package com.zalrodor.tracker.app.XSSecureReports;

import MYView.TView;

import PojoResponse.ELockData;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

public class OBDInfoActivity extends AppCompatActivity {

    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;

    /**
     * Value views, one per ELockData reading. Each pairs with the hint view of the same suffix,
     * except txtOBD, whose label is hintOBDSpeed.
     */
    @BindView(R.id.txtOBD)
    TView txtOBD;
    @BindView(R.id.txtCalculateValueLoad)
    TView txtCalculateValueLoad;
    @BindView(R.id.txtControlModelVoltage)
    TView txtControlModelVoltage;
    @BindView(R.id.txtCoolentTemp)
    TView txtCoolentTemp;
    @BindView(R.id.txtEngineSpeed)
    TView txtEngineSpeed;
    @BindView(R.id.txtFuelPressure)
    TView txtFuelPressure;
    @BindView(R.id.txtInstantFuelCm)
    TView txtInstantFuelCm;
    @BindView(R.id.txtIntelTemp)
    TView txtIntelTemp;
    @BindView(R.id.txtThrottle)
    TView txtThrottle;
    @BindView(R.id.txtThrottleAP)
    TView txtThrottleAP;

    @BindView(R.id.hintIntelTemp)
    TView hintIntelTemp;
    @BindView(R.id.hintCalculateValueLoad)
    TView hintCalculateValueLoad;
    @BindView(R.id.hintControlModelVoltage)
    TView hintControlModelVoltage;
    @BindView(R.id.hintCoolentTemp)
    TView hintCoolentTemp;
    @BindView(R.id.hintEngineSpeed)
    TView hintEngineSpeed;
    @BindView(R.id.hintFuelPressure)
    TView hintFuelPressure;
    @BindView(R.id.hintInstantFuelCm)
    TView hintInstantFuelCm;
    @BindView(R.id.hintThrottle)
    TView hintThrottle;
    @BindView(R.id.hintThrottleAP)
    TView hintThrottleAP;
    @BindView(R.id.hintOBDSpeed)
    TView hintOBDSpeed;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dilog_obd);
        // Binding must follow setContentView, because the views it looks up exist only once the
        // layout is inflated. Every annotated field above gets its value here.
        ButterKnife.bind(this);

        Ttitle.setText(P.ttf("OBD Information"));

        // Both the bundle and the key inside it are named "data". A missing extra leads to a
        // NullPointerException here, and an object of another type leads to a ClassCastException.
        ELockData lockData= (ELockData) getIntent().getBundleExtra("data").getSerializable("data");

        txtIntelTemp.setText(lockData.getIntelTemp());
        txtCalculateValueLoad.setText(lockData.getCalculatedValueLoad());
        txtControlModelVoltage.setText(lockData.getControlModuleVoltage());
        txtCoolentTemp.setText(lockData.getCoolentTemp());
        txtEngineSpeed.setText(lockData.getEngineSpeed());
        txtFuelPressure.setText(lockData.getFuelPressure());
        txtInstantFuelCm.setText(lockData.getInstantFueCunsup());
        txtThrottleAP.setText(lockData.getThrottleAP());
        txtThrottle.setText(lockData.getThrottle());
        txtOBD.setText(lockData.getOBD_Speed());

        // Labels are set apart from the values and in a different order. Each hint must name the
        // same reading as the txt view with the matching suffix filled above.
        hintIntelTemp.setText(P.ttf("Intel Temperature"));
        hintCalculateValueLoad.setText(P.ttf("Calculated Value Load"));
        hintControlModelVoltage.setText(P.ttf("Control Module Voltage"));
        hintCoolentTemp.setText(P.ttf("Coolant Temperature"));
        hintEngineSpeed.setText(P.ttf("Engine Speed"));
        hintFuelPressure.setText(P.ttf("Fuel Pressure"));
        hintInstantFuelCm.setText(P.ttf("Instant Fuel Consumption"));
        hintThrottleAP.setText(P.ttf("Throttle AP"));
        hintThrottle.setText(P.ttf("Throttle"));
        hintOBDSpeed.setText(P.ttf("OBD Speed"));


    }

    /**
     * Bound to the Tback view; finish removes this screen without returning any result.
     */
    @OnClick(R.id.Tback)
    public void onViewClicked() {
        finish();
    }
}
