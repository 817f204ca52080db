/*
 * Lists the account's area fences in a RecyclerView and lets the user start a new one. onResume
 * fetches the list through the shared REST service, and pull-to-refresh repeats the same fetch.
 * The response either fills a fresh adapter or shows a message in tvnoareafence with the list
 * cleared. Adding takes two screens in order: a vehicle is picked in SearchVehicleActivity for a
 * result, then onActivityResult opens AreafencePolyline with that vehicle.
 */
package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.SearchVehicleActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ViewAreafences extends AppCompatActivity {
	@BindView(R.id.Ttitle) TView Ttitle;
	@BindView(R.id.areafencerv) RecyclerView rvareafence;
	@BindView(R.id.tvnoareafence) TView tvnoareafence;
	@BindView(R.id.swipeAreafence) SwipeRefreshLayout swipeView;
	@BindView(R.id.btnAddAreafence) FloatingActionButton btnAddAreafence;

	private Activity activity;
	private SessionPraference session;
	
	/**
	 * Holds the vehicle passed in the launching intent under "data". onActivityResult declares a
	 * local variable of the same name, so the picked vehicle is never stored here.
	 */
	public VehicleTable mAssetInfo;

	private static int firstVisibleInListview;

	/**
	 * Request code that onActivityResult checks to know the result came from the vehicle search.
	 */
	private final static int VEHICLE_CODE = 0;
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewarefence);
		ButterKnife.bind(this);
		activity = this;

		session = SessionPraference.getIns(ViewAreafences.this);
		mAssetInfo = (VehicleTable) getIntent().getSerializableExtra("data");

		rvareafence.setLayoutManager(new LinearLayoutManager(activity));
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
		firstVisibleInListview = mLayoutManager.findFirstVisibleItemPosition();

		// Hide the add button while scrolling down, show it again when scrolling up
		rvareafence.setOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				final int currentFirstVisible = firstVisibleInListview;
				if (dy > 0){
					btnAddAreafence.setVisibility(View.GONE);
				} else {
					btnAddAreafence.setVisibility(View.VISIBLE);
				}
				firstVisibleInListview = currentFirstVisible;
			}
		});
		setLang();
		// Pull-to-refresh runs the same fetch as onResume, so both paths update the list in the
		// same way.
		swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getAreafences();
			}
		});
	}

	private void setLang(){
		Ttitle.setText(P.Lng("TXT_AREAFENCE"));
	}

	@OnClick({R.id.Tback,R.id.btnAddAreafence})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.Tback:
				finish();
				break;

			case R.id.btnAddAreafence:
				Intent i=new Intent(activity,SearchVehicleActivity.class);
				// Started for a result so the chosen vehicle returns in onActivityResult under
				// VEHICLE_CODE; the forResult extra is passed along for the search screen to read.
				i.putExtra("forResult", true);
				startActivityForResult(i, VEHICLE_CODE);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A search that ends with any result other than RESULT_OK opens nothing.
		if (requestCode == VEHICLE_CODE && resultCode == RESULT_OK){
			VehicleTable mAssetInfo= (VehicleTable) data.getSerializableExtra("data");

			Intent in = new Intent(activity, AreafencePolyline.class);
			in.putExtra("data", mAssetInfo);
			activity.startActivity(in);
		}
	}

	@Override
	protected void onResume() {
		// Runs after onCreate and again whenever the user comes back, for example from
		// AreafencePolyline, so the list is fetched again each time the screen is shown.
		super.onResume();
		getAreafences();
	}

	public void getAreafences(){
		// The spinner is turned on here so both onResume reloads and swipes show progress. Each
		// callback branch turns it off again.
		swipeView.setRefreshing(true);
		// Sends "CLIENT", the session's accountID and two empty string arguments. The callback
		// runs once the request has finished.
		GlobalApp.getRestService().getAreafence("CLIENT", session.get("accountID"),"","", new Callback<PojoViewAreafH>() {
			@Override
			public void success(PojoViewAreafH pojoViewAreafH, Response response) {
				swipeView.setRefreshing(false);
				// Only code 1001 with a non-empty list fills the RecyclerView. Any other code, or
				// 1001 with zero items, shows the server's message and removes the adapter.
				if (pojoViewAreafH.getCode() == 1001){
					tvnoareafence.setVisibility(View.GONE);
					List<PojoViewAreafD> data = pojoViewAreafH.getData();
					if (data.size()>0){
						tvnoareafence.setVisibility(View.GONE);
						// A new adapter is built on every fetch, and the activity is passed to it
						// as well as the context.
						rvareafence.setAdapter(new AdapterViewAreafence(activity,data,ViewAreafences.this));
					}else {
						tvnoareafence.setVisibility(View.VISIBLE);
						tvnoareafence.setText(pojoViewAreafH.getMessage());
						rvareafence.setAdapter(null);
					}
				} else {
					tvnoareafence.setVisibility(View.VISIBLE);
					tvnoareafence.setText(pojoViewAreafH.getMessage());
					rvareafence.setAdapter(null);
				}
			}

			@Override
			public void failure(RetrofitError error) {
				swipeView.setRefreshing(false);
				tvnoareafence.setVisibility(View.VISIBLE);
				// Any failed request, whatever its cause, shows the localized connection-error
				// text and removes the old rows.
				tvnoareafence.setText(P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
				rvareafence.setAdapter(null);;
			}
		});
	}
}
