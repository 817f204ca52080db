package com.zalrodor.tracker.app.MyAccountPack.ManageOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.MyAccountPack.MyPackage.GetPackageActivity;
import com.zalrodor.tracker.app.R;

/**
 * The user's units (orders). A unit's actions (settings, share, reset, mode, voucher) sit in a
 * bottom sheet; the button adds an order.
 */
public class MyUnitActivity extends AppCompatActivity {

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorText)
    TextView errorText;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.bottom_sheet)
    LinearLayout bottomSheet;
    @BindView(R.id.bottomTitle)
    TextView bottomTitle;
    @BindView(R.id.mobileTrackerModeImage)
    ImageView mobileTrackerModeImage;
    @BindView(R.id.jobPlanImage)
    ImageView jobPlanImage;
    @BindView(R.id.driverModeImage)
    ImageView driverModeImage;
    @BindView(R.id.addOrder)
    FloatingActionButton addOrder;
    @BindView(R.id.addVoucherCard)
    CardView addVoucherCard;
    @BindView(R.id.Ttitle)
    AppCompatTextView Ttitle;
    @BindView(R.id.txt_share)
    TextView txtShare;
    @BindView(R.id.text_reset_voucher)
    TextView textResetVoucher;
    @BindView(R.id.txt_reset_device)
    TextView txtResetDevice;
    @BindView(R.id.txt_mobile_tracker_mode)
    TextView txtMobileTrackerMode;
    @BindView(R.id.txt_driver_mode)
    TextView txtDriverMode;
    @BindView(R.id.txt_add_voucher)
    TextView txtAddVoucher;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.txt_jobPlan)
    TextView txtJobPlan;

    private BottomSheetBehavior<LinearLayout> sheetBehavior;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_unit);
        ButterKnife.bind(this);
        sheetBehavior = BottomSheetBehavior.from(bottomSheet);
        sheetBehavior.setHideable(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipe.setRefreshing(false);
            }
        });
        addOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyUnitActivity.this, GetPackageActivity.class));
            }
        });
    }

    @OnClick({R.id.addVoucherCard, R.id.Tback, R.id.unitSeeting, R.id.unitShare, R.id.unitReset, R.id.driverMode, R.id.mobileTrackerMode, R.id.jobplanMode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Tback:
                finish();
                break;
            default:
                sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (sheetBehavior.getState() != BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            super.onBackPressed();
        }
    }
}
