/*
 * Shows the account's route plans in a list fetched from the REST service, and lets the user
 * assign one route to an asset for a date and time window. onCreate binds the views, labels them
 * with P.ttf texts and loads the list. Swipe-to-refresh, the retry button and a return from the
 * add-route screen reload it. openAssignment slides up an assignment card for the chosen route.
 * The date, time and asset pickers fill fields through onDateSelected and onActivityResult, and
 * Apply runs validate before associateRouteAsset posts the assignment. back() closes an open card
 * first and finishes the activity only when no card is showing.
 */
package fragments.route_association;

import MYView.TView;

import PojoResponse.DCreatedRoute;
import PojoResponse.HCreatedRoute;

import Utils.DateFormate;
import Utils.MyDatePicker;
import Utils.OnMyDateSelected;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.SearchVehicleActivity;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Implements OnMyDateSelected so MyDatePicker hands each picked value back through onDateSelected,
 * together with the request code given when the picker was opened.
 */
public class CreatedRouteActivity extends AppCompatActivity implements OnMyDateSelected {


    @BindView(R.id.txtHeader)
    TView txtHeader;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fabAddRoute)
    FloatingActionButton fabAddRoute;
    @BindView(R.id.Ttitle)
    TView Ttitle;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.swipeView)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.cardAssign)
    CardView cardAssign;
    @BindView(R.id.checkOverride)
    AppCompatCheckBox checkOverride;
    @BindView(R.id.txtSelectAssetHint)
    TView txtSelectAssetHint;
    @BindView(R.id.txtSelectFromHint)
    TView txtSelectFromHint;
    @BindView(R.id.txtSelectToHint)
    TView txtSelectToHint;
    @BindView(R.id.txtSelectAsset)
    TView txtSelectAsset;
    @BindView(R.id.txtApplyAssign)
    TView txtApplyAssign;
    @BindView(R.id.Tback)
    AppCompatImageView Tback;
    @BindView(R.id.txtSelectTo)
    TView txtSelectTo;
    @BindView(R.id.txtSelectFromTime)
    TView txtSelectFromTime;
    @BindView(R.id.txtSelectToTime)
    TView txtSelectToTime;

    /**
     * Holds the data of the last response with code 1001. openAssignment indexes into it, so the
     * list must have loaded before a route can be chosen.
     */
    private List<DCreatedRoute> routeList;
    private Activity activity;
    /**
     * True while the assignment card is showing. back() reads it to decide between closing the
     * card and finishing the activity.
     */
    private boolean isAssignCardShow = false;
    /**
     * Route picked in openAssignment; associateRouteAsset sends its ID.
     */
    private DCreatedRoute route;
    /**
     * Asset returned from SearchVehicleActivity. It stays null until one is picked, and validate
     * requires it to pass P.isOk.
     */
    private VehicleTable vehicleData;

    /**
     * Request codes that tell onDateSelected which picker answered. ASSETCODE instead tags the
     * SearchVehicleActivity result in onActivityResult.
     */
    private static final int FROMDATE = 100;
    private static final int TODATE = 101;
    private static final int FROMTIME = 102;
    private static final int TOTIME = 103;
    private static final int ASSETCODE = 104;

    /**
     * Raw strings exactly as the picker returned them. They are validated and sent to the service
     * unchanged, while the views show versions reformatted by DateFormate.
     */
    private String fromDate, toDate, fromTime, toTime;
    private static int firstVisibleInListview;
    /**
     * Set when the add-route screen is opened, so onResume reloads the list once on return and
     * then clears it.
     */
    private boolean isNewRouteAdded = false;
    TView txtSelectFrom;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_created_route);
        // Must run after setContentView so the annotated fields can be found in the inflated
        // layout.
        ButterKnife.bind(this);
        activity = this;
        txtSelectFrom = (TView) findViewById(R.id.txtSelectFrom);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        firstVisibleInListview = new LinearLayoutManager(activity).findFirstVisibleItemPosition();

        // Hides the add button while the list moves down (dy > 0). It shows the button again for
        // upward or zero movement.
        recycleView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int currentFirstVisible = firstVisibleInListview;
                if (dy > 0)
                    //Scrolling Downwards
                    fabAddRoute.setVisibility(View.GONE);
                else
                    //Scrolling Upwards
                    fabAddRoute.setVisibility(View.VISIBLE);
                firstVisibleInListview = currentFirstVisible;
            }
        });
        // First load. It starts the refresh spinner and fills the list asynchronously.
        getRouteList();
        Ttitle.setText(P.ttf("TXT_ROUTES"));
        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        }));
        txtSelectAsset.setText(P.ttf("TXT_SELECT_ASSET"));
        txtSelectAssetHint.setText(P.ttf("TXT_SELECT_ASSET"));
        txtSelectFrom.setText(P.ttf("FROM_DATE"));
        txtSelectTo.setText(P.ttf("TO_DATE"));
        txtSelectFromTime.setText(P.ttf("FROM_TIME"));
        txtSelectToTime.setText(P.ttf("TO_TIME"));
        txtSelectFromHint.setText(P.ttf("FROM_DATE"));
        txtSelectToHint.setText(P.ttf("TO_DATE"));
        txtSelectFromHint.setText(P.ttf("FROM_TIME"));
        txtSelectToHint.setText(P.ttf("TO_TIME"));
        txtApplyAssign.setText(P.ttf("APPLY"));
        checkOverride.setText(P.ttf("ENABLE_Override"));
        errorTryAgain.setText(P.ttf("TXT_TRY_AGAIN"));
        errorExit.setText(P.ttf("TXT_EXIT"));
        // Pull-to-refresh reloads the same way. getRouteList turns the spinner off in both its
        // success and failure callbacks.
        swipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getRouteList();
            }
        });
    }

    /**
     * Slides the add button away and the assignment card up, then remembers the route at position
     * and shows its name in the header. position must be a valid index into the loaded routeList.
     */
    public void openAssignment(int position) {
        isAssignCardShow = true;
        P.downViewZero(activity, fabAddRoute);
        fabAddRoute.setVisibility(View.GONE);
        cardAssign.setVisibility(View.VISIBLE);
        P.upView(activity, cardAssign);
        route = routeList.get(position);
        txtHeader.setText(route.getRouteName());
    }

    /**
     * Reloads only when the add-route screen was opened from here; returning from the asset or
     * date pickers does not refetch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isNewRouteAdded) {
            getRouteList();
            isNewRouteAdded = false;
        }
    }

    /**
     * Routes the system back key through back() so an open assignment card closes before the
     * activity finishes.
     */
    @Override
    public void onBackPressed() {
        back();
    }

    /**
     * Hides any previous error, shows the spinner and requests the route plans for the session's
     * accountID. Code 1001 replaces routeList and installs a new adapter that also receives this
     * activity. Any other code shows the server's message. A null body or a failure shows the
     * no-internet texts. In each non-1001 case the adapter is set to null, so rows from an earlier
     * load are removed.
     */
    private void getRouteList() {
        errorLayout.setVisibility(View.GONE);
        swipeView.setRefreshing(true);
        GlobalApp.getRestService().getRoutePlans(GlobalApp.session.getStringData("accountID"), new Callback<HCreatedRoute>() {
            @Override
            public void success(HCreatedRoute hCreatedRoute, Response response) {
                swipeView.setRefreshing(false);
                if (hCreatedRoute != null) {
                    if (hCreatedRoute.getCode() == 1001) {
                        routeList = hCreatedRoute.getData();
                        recycleView.setAdapter(new CreatedRouteAdapter(activity, routeList,CreatedRouteActivity.this));
                    } else {
                        showErrorLayout("Message", hCreatedRoute.getMessage());
                        recycleView.setAdapter(null);
                    }
                } else {
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                    recycleView.setAdapter(null);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                swipeView.setRefreshing(false);
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                recycleView.setAdapter(null);
            }
        });
    }

    /**
     * Shows the error card with the P.upView animation and fills in its title and message.
     * getRouteList hides the card again at the start of the next load.
     */
    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
    }

    /**
     * Single handler for every clickable view wired by the binding class. Tback, errorExit and
     * txtHeader all go through back(), so each closes the assignment card first when it is open.
     */
    @OnClick({R.id.Tback, R.id.errorTryAgain, R.id.errorExit, R.id.fabAddRoute, R.id.txtApplyAssign, R.id.txtHeader, R.id.txtSelectFrom, R.id.txtSelectTo, R.id.txtSelectFromTime, R.id.txtSelectToTime, R.id.txtSelectAsset})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.Tback:
                back();
                break;
            case R.id.errorExit:
                back();
                break;
            case R.id.errorTryAgain:
                getRouteList();
                break;
            // Opens ShowRouteActivity and flags a reload so the list is refreshed when the user
            // comes back.
            case R.id.fabAddRoute:
                P.open(activity, ShowRouteActivity.class, false);
                isNewRouteAdded = true;
                break;
            // Posts the assignment only when validate passes. Any failed check, including a
            // missing asset, shows the same range message.
            case R.id.txtApplyAssign:
                if (validate()) {
                    associateRouteAsset();
                } else {
                    P.showDialog(activity, "Invalid Date/Time range");
                }

                break;
            case R.id.txtHeader:
                back();
                break;
            // The boolean passed to showPicker is true for the two date pickers and false for the
            // two time pickers. The request code comes back in onDateSelected.
            case R.id.txtSelectFrom:
                MyDatePicker.showPicker(activity, P.ttf("FROM_DATE"), FROMDATE, true, this);
                break;
            case R.id.txtSelectTo:
                MyDatePicker.showPicker(activity, P.ttf("TO_DATE"), TODATE, true, this);
                break;
            case R.id.txtSelectFromTime:
                MyDatePicker.showPicker(activity, P.ttf("FROM_TIME"), FROMTIME, false, this);
                break;
            case R.id.txtSelectToTime:
                MyDatePicker.showPicker(activity, P.ttf("TO_TIME"), TOTIME, false, this);
                break;
            // Asks SearchVehicleActivity, with forResult set, to return a vehicle. The answer
            // arrives in onActivityResult under ASSETCODE.
            case R.id.txtSelectAsset:
                intent = new Intent(activity, SearchVehicleActivity.class);
                intent.putExtra("forResult", true);
                startActivityForResult(intent, ASSETCODE);

                break;

        }
    }


    /**
     * Stores the raw string under the field matching the request code and shows it formatted:
     * dates through format_Date, times through formatTime. Unknown codes are ignored.
     */
    @Override
    public void onDateSelected(String s, int requestCode) {
        switch (requestCode) {
            case FROMDATE:
                fromDate = s;
                txtSelectFrom.setText(DateFormate.format_Date(s));
                break;
            case TODATE:
                toDate = s;
                txtSelectTo.setText(DateFormate.format_Date(s));
                break;
            case FROMTIME:
                fromTime = s;
                txtSelectFromTime.setText(DateFormate.formatTime(s));
                break;
            case TOTIME:
                toTime = s;
                txtSelectToTime.setText(DateFormate.formatTime(s));
                break;
        }
    }


    /**
     * Only an OK result for ASSETCODE is used. The Serializable extra "data" is read as a
     * VehicleTable, and its assetName is shown on the asset field.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ASSETCODE) {
                vehicleData = (VehicleTable) data.getSerializableExtra("data");
                txtSelectAsset.setText(vehicleData.assetName);

            }
        }
    }

    /**
     * With the card open, this animates the add button back, hides the card and clears the flag
     * without leaving the screen. Otherwise it finishes the activity.
     */
    private void back(){
        if (isAssignCardShow) {
            P.upView(activity, fabAddRoute);
            fabAddRoute.setVisibility(View.VISIBLE);
            cardAssign.setVisibility(View.GONE);
            P.downViewZero(activity, cardAssign);
            isAssignCardShow = false;
        } else {
            finish();
        }
    }

    /**
     * Requires an asset and all four date/time strings to pass P.isOk. It then asks DateFormate
     * whether each from/to pair forms a valid range. The first failing check returns false.
     */
    private boolean validate() {
        if (!P.isOk(vehicleData))
            return false;
        if (!P.isOk(fromDate) || !P.isOk(toDate) || !P.isOk(fromTime) || !P.isOk(toTime))
            return false;
        if (!DateFormate.isDateRangeValid(fromDate, toDate))
            return false;
        if (!DateFormate.isTimeRangeValid(fromTime, toTime))
            return false;


        return true;
    }

    /**
     * Sends the route's ID, the asset's ID, the four raw date/time strings, the session's
     * xssecure_userid and an override flag: "1" when the checkbox is ticked, otherwise "0". Both
     * callbacks dismiss the progress dialog from P.getDialog. On code 1001 the card closes via
     * back() before the server's message is shown. Other codes show the message and leave the card
     * open so the user can adjust and retry.
     */
    private void associateRouteAsset() {
        String ovr = "0";
        if (checkOverride.isChecked())
            ovr = "1";
        final ProgressDialog dialog = P.getDialog(activity);
        GlobalApp.getRestService().associateRouteAsset(route.getRouteID(), vehicleData.assetID, fromDate, toDate, fromTime, toTime, GlobalApp.session.getStringData("xssecure_userid"), ovr, new Callback<HCreatedRoute>() {
            @Override
            public void success(HCreatedRoute hCreatedRoute, Response response) {
                dialog.dismiss();
                if (hCreatedRoute != null) {
                    if (hCreatedRoute.getCode() == 1001)
                        back();
                    P.showDialog(activity, hCreatedRoute.getMessage());

                } else {
                    P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                dialog.dismiss();
                P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
            }
        });
    }
}
