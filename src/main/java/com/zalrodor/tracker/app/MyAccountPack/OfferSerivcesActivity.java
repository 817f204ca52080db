package com.zalrodor.tracker.app.MyAccountPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.zalrodor.tracker.app.MyAccountPack.ManageOrder.MyUnitActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyPackage.GetPackageActivity;
import com.zalrodor.tracker.app.R;

/**
 * Orders (drawer "orders" and more-menu): the user's units, or a new package to buy.
 */
public class OfferSerivcesActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_services);
        findViewById(R.id.Tback).setOnClickListener(this);
        findViewById(R.id.cardMyUnits).setOnClickListener(this);
        findViewById(R.id.cardBuyPackage).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            case R.id.cardMyUnits:
                startActivity(new Intent(this, MyUnitActivity.class));
                break;
            case R.id.cardBuyPackage:
                startActivity(new Intent(this, GetPackageActivity.class));
                break;
        }
    }
}
