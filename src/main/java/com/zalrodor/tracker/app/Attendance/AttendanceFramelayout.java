/*
 * Hosts the attendance screen with Daily and Monthly tabs. ButterKnife binds the tab views and
 * routes clicks on back, layoutdaily and layoutmonthly to onClick, which swaps the fragment in
 * attendanceFramelayout and toggles the two indicator views. The daily fragment is created once
 * per activity instance, gets the launching intent's extras, and is reused on each return to
 * Daily. A new monthly fragment is made on every tap.
 */
package com.zalrodor.tracker.app.Attendance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

public class AttendanceFramelayout extends AppCompatActivity {


  private FragmentTransaction transaction;
  private Attendance_Daily firstFragment;
  @BindView(R.id.viewdaily)
  View viewdaily;
  @BindView(R.id.viewmonthly)
  View viewmonthly;
  @BindView(R.id.headingDaily)
  TextView headingDaily;
  @BindView(R.id.headingMonthly)
  TextView headingMonthly;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.attendanceframelayout);
    ButterKnife.bind(this);
    firstFragment = new Attendance_Daily();
    firstFragment.setArguments(getIntent().getExtras());
    // On recreation the fragment manager restores the fragment it already held, so adding here
    // would stack a second copy. In that case the new firstFragment is used only once Daily is
    // tapped.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction().add(R.id.attendanceFramelayout, firstFragment).commit();
    }
    // Daily starts selected; viewmonthly keeps whatever visibility the layout gives it.
    viewdaily.setVisibility(View.VISIBLE);
    headingDaily.setText(P.Lng("TXT_DAILY"));
    headingMonthly.setText(P.Lng("TXT_MONTHLY"));


  }

  @OnClick({R.id.back, R.id.layoutdaily, R.id.layoutmonthly})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.layoutdaily:

        transaction = getSupportFragmentManager().beginTransaction();
        // Reuses the same Attendance_Daily instance, so it keeps the arguments set in onCreate.
        transaction.replace(R.id.attendanceFramelayout, firstFragment);
        transaction.commit();

        viewdaily.setVisibility(View.VISIBLE);
        viewmonthly.setVisibility(View.GONE);
        break;

      case R.id.layoutmonthly:

        Attendance_main attendance_main=new Attendance_main();
        transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.attendanceFramelayout, attendance_main);
        transaction.commit();
        viewmonthly.setVisibility(View.VISIBLE);
        viewdaily.setVisibility(View.GONE);
        break;

      case R.id.back:
        finish();
        break;


    }
  }
}
