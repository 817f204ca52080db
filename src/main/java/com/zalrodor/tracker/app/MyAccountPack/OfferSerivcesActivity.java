package com.zalrodor.tracker.app.MyAccountPack;

import PojoResponse.DOrder;
import PojoResponse.HOrder;
import Utils.TwoLineAdp;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrodor.tracker.app.BaseActivity;
import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.ManageOrder.MyUnitActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyPackage.GetPackageActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Orders (drawer "orders" and more-menu): the account's orders (a tap renews one), the user's units,
 * or a new package to buy.
 */
public class OfferSerivcesActivity extends BaseActivity implements View.OnClickListener {

    private TextView errorText;
    private RecyclerView recycleView;
    private List<DOrder> orders = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offer_services);
        ((AppCompatTextView) findViewById(R.id.Ttitle)).setText(P.Lng("TXT_ORDERS"));
        errorText = findViewById(R.id.errorText);
        recycleView = findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(this, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                DOrder order = orders.get(position);
                Intent i = new Intent(OfferSerivcesActivity.this, GetPackageActivity.class);
                i.putExtra("isRenew", true);
                i.putExtra("orderID", order.getOrderID());
                i.putExtra("type", order.getTrackerType());
                startActivity(i);
            }
        }));
        findViewById(R.id.Tback).setOnClickListener(this);
        findViewById(R.id.cardMyUnits).setOnClickListener(this);
        findViewById(R.id.cardBuyPackage).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an order placed meanwhile shows.
        GlobalApp.getTestService().getOrders(key[0], new Callback<HOrder>() {
            @Override
            public void success(HOrder response, Response response2) {
                List<String[]> rows = new ArrayList<>();
                orders = response != null && response.getCode() == 1001 ? response.getData() : new ArrayList<DOrder>();
                for (DOrder o : orders) {
                    rows.add(new String[]{o.getOrderID() + "  " + o.getPackageName(),
                            o.getUnits() + " units, " + o.getAmount() + ", " + o.getStatus() + ", " + o.getOrderDate()});
                }
                recycleView.setAdapter(new TwoLineAdp(rows));
                errorText.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
                errorText.setText(response == null ? P.Lng("TXT_INTERNET_CONNECTION_ERROR") : response.getMessage());
            }

            @Override
            public void failure(RetrofitError error) {
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
            }
        });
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
