/*
 * Shows the event timeline for one date and route. The date, route association id and day label
 * arrive as intent extras, the toolbar shows the formatted date and the day, and one REST call
 * fetches the events. While the call runs, a non-cancelable progress dialog blocks input. The
 * callback dismisses the dialog, then either puts the fetched list into a new
 * AdapterAttndMonthDetails or shows the no-data label.
 */
package com.zalrodor.tracker.app.Attendance;

import Utils.DateFormate;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AttenMonthDetails extends AppCompatActivity {

  private String date, routeid;
  private RecyclerView recycleView;
  private ImageView back;
  private TextView tooltitle, toolSubtitle,nodata;
  private List<MonthlyAttenDetailPojoD> list;
  private ProgressDialog dialog;


  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_attn_month_detail);
    // Starts empty so the field is never null. Nothing shows until a successful response replaces
    // it.
    list = new ArrayList<>();
    // Views must be found before the listener, the toolbar text and the fetch below use them.
    initViews();
    Intent intent = getIntent();
    date = intent.getStringExtra("date");
    routeid = intent.getStringExtra("routeAssociationId");
    String day = intent.getStringExtra("day");

    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();

      }
    });

    tooltitle.setText(DateFormate.format_Date(date));
    toolSubtitle.setText(day);
    getDetails();

  }


  private void initViews() {
    recycleView = (RecyclerView) findViewById(R.id.rv);
    back = (ImageView) findViewById(R.id.back);
    tooltitle = (TextView) findViewById(R.id.tooltitle);
    toolSubtitle = (TextView) findViewById(R.id.toolsubtitle);
    nodata=(TextView) findViewById(R.id.tvnodata);
  }

  private void setAdapter() {
    // A fresh layout manager and adapter are set on each call, built over whatever list currently
    // holds.
    recycleView.setLayoutManager(new LinearLayoutManager(this));
    AdapterAttndMonthDetails details = new AdapterAttndMonthDetails(this, list);
    recycleView.setAdapter(details);
  }


  private void getDetails() {
    showdilog();
    GlobalApp.getRestService().getAttendanceMonthlyDetails(date, routeid, new Callback<MonthlyAttenDetailPojoH>() {
      @Override
      public void success(MonthlyAttenDetailPojoH h, Response response) {

        // The dialog is set to null after dismissal, so the null check skips it when it is already
        // gone.
        if (dialog != null) {
          dialog.dismiss();
          dialog = null;
        }

        // Only code 1001 counts as success. Any other code clears the list view and shows the
        // no-data label, ignoring any data in the response.
        if (h.getCode() == 1001) {
          nodata.setVisibility(View.GONE);
          list = h.getData();
          setAdapter();
        } else {
          recycleView.setAdapter(null);
          nodata.setVisibility(View.VISIBLE);

        }
      }

      @Override
      public void failure(RetrofitError error) {
        if (dialog != null) {
          dialog.dismiss();
          dialog = null;
        }
        // On failure the adapter is not cleared, so any list already shown stays attached under
        // the no-data label.
        Toast.makeText(AttenMonthDetails.this, "Connection error", Toast.LENGTH_SHORT).show();
        nodata.setVisibility(View.VISIBLE);


      }
    });

  }

  /**
   * Each call makes a new dialog and overwrites the field. It is shown before the request so the
   * callbacks have a dialog to dismiss.
   */
  void showdilog() {
    dialog = new ProgressDialog(AttenMonthDetails.this);
    dialog.setMessage(P.Lng("WAIT"));
    dialog.setCancelable(false);
    dialog.setIndeterminateDrawable(getResources().getDrawable(R.drawable.rotate));
    dialog.show();
  }
}
