/*
 * Shows the vehicles stored in the local VehicleDatabase in a RecyclerView, either as the full
 * drag-reorderable list or as a list filtered by a ModelFilterDashboard that
 * FilterDashboardActivity returns. A swipe refresh or onResume starts VehicleUpdateService, and a
 * "refresh" broadcast then stops the spinner and reloads from the database. The field
 * filterDashboard is the shared state that picks the path: getVehiclesList when it is null,
 * setFinalAdapter otherwise. mDataVehicle is one list object handed to every adapter and refilled
 * in place. The receiver is registered in onResume and unregistered in onStop, and bound views are
 * usable only between the bind in onCreateView and the unbind in onDestroyView.
 */
package fragments.HomeVehicle;

import MYView.TView;

import Utils.helper.SimpleItemTouchHelperCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.FilterDashboardVehicles.FilterDashboardActivity;
import fragments.FilterDashboardVehicles.ModelFilterDashboard;
import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the adapter's drag callback, so a drag started in a row is passed on to this fragment's
 * ItemTouchHelper.
 */
public class VehicleListFragment extends Fragment implements VehicleAdapter.OnDragStartListener {

    @BindView(R.id.filterIMage)
    AppCompatImageView filterIMage;

    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;

    @BindView(R.id.filterGroupName)
    TView filterGroupName;
    @BindView(R.id.filterSpeedValue)
    TView filterSpeedValue;
    @BindView(R.id.fltLLSpeed)
    LinearLayout fltLLSpeed;

    @BindView(R.id.filterDistanceValue)
    TView filterDistanceValue;
    @BindView(R.id.fltLLDistance)
    LinearLayout fltLLDistance;
    @BindView(R.id.filterLLMeasurement)
    LinearLayout filterLLMeasurement;


    @BindView(R.id.vMoving)
    View vMoving;
    @BindView(R.id.vParking)
    View vParking;
    @BindView(R.id.vTow)
    View vTow;

    @BindView(R.id.vIdle)
    View vIdle;
    @BindView(R.id.vUnreachable)
    View vUnreachable;
    @BindView(R.id.filterCardView)
    CardView filterCardView;

    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;

    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.fabSort)
    FloatingActionButton fabSort;
    @BindView(R.id.layoutAddDevice)
    ImageView layoutAddDevice;
    @BindView(R.id.swipeView)
    SwipeRefreshLayout swipeView;
    @BindView(R.id.filterText)
    TView filterText;
    /**
     * Holds the result of ButterKnife.bind, and onDestroyView releases it.
     */
    Unbinder unbinder;
    private VehicleDatabase database;
    /**
     * The same list object is passed to each adapter, so reloads clear and refill it rather than
     * replace it; notifyDataSetChanged then sees the new rows.
     */
    private List<VehicleTable> mDataVehicle = new ArrayList<>();
    /**
     * Null means no adapter is attached; getVehiclesList and setFinalAdapter build a new adapter
     * in that case and otherwise only notify the existing one.
     */
    private VehicleAdapter mVehicleAdapter;
    /**
     * Created only when getVehiclesList builds a new adapter; setFinalAdapter detaches it from the
     * RecyclerView.
     */
    private ItemTouchHelper mItemTouchHelper;
    private VehicleAdapter.OnDragStartListener onDragStartListener;
    private Activity activity;
    /**
     * Null means no filter. It decides the reload path in onResume and in the receiver, and it
     * turns the scroll-hiding of the filter card on or off.
     */
    private ModelFilterDashboard filterDashboard;
    /**
     * Request code for FilterDashboardActivity, checked again in onActivityResult.
     */
    private final int FILTER_CODE = 100;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_list, container, false);
        // Binding must come before any @BindView field is used below.
        unbinder = ButterKnife.bind(this, view);
        activity = getActivity();
        database = VehicleDatabase.getInstance(activity);
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        // Kept in a field so that adapters built later get this fragment as their drag callback.
        onDragStartListener = this;
        swipeView.setOnRefreshListener(swipe);
        // The listener is called directly so the first load starts at once instead of waiting for
        // a swipe gesture.
        swipe.onRefresh();
        recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The card is hidden on scroll only while a filter is set and the list has at
                // least 10 rows; with 9 filtered rows it stays where it is.
                if (filterDashboard == null || mDataVehicle.size() < 10) return;
                // Scrolling down (dy > 0) hides the card and scrolling up shows it again; the
                // visibility checks keep the animation call from repeating on every scroll event.
                if (dy > 0) {
                    if (filterCardView.getVisibility() == View.VISIBLE) {
                        filterCardView.setVisibility(View.GONE);
                        P.downViewZero(activity, filterCardView);
                    }
                } else if (dy < 0) {
                    if (filterCardView.getVisibility() != View.VISIBLE) {
                        filterCardView.setVisibility(View.VISIBLE);
                        P.upView(activity, filterCardView);
                    }
                }
            }
        });
        return view;
    }

    @Override
    public void onDragStarted(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onResume() {
        // The receiver is registered before the service is started below, so a broadcast sent once
        // the service runs reaches this fragment.
        activity.registerReceiver(receiver, new IntentFilter("refresh"));
        super.onResume();
        if (!P.isMyServiceRunning(activity, VehicleUpdateService.class))
            activity.startService(new Intent(activity, VehicleUpdateService.class));
        // With a filter set, the reload is left to the receiver, which calls setFinalAdapter.
        if (filterDashboard == null) getVehiclesList();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The service is stopped each time the fragment stops; onResume starts it again.
        activity.stopService(new Intent(activity, VehicleUpdateService.class));
        // unregisterReceiver throws when the receiver is not registered, and the empty catch keeps
        // onStop from failing in that case.
        try {
            activity.unregisterReceiver(receiver);
        } catch (Exception e) {
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call every bound view field is null.
        unbinder.unbind();
    }

    @OnClick({R.id.fabSort, R.id.filterCardView, R.id.errorLayout, R.id.layoutAddDevice, R.id.filterDashboardCard, R.id.filterIMage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // fabSort and filterCardView both open the filter screen and pass the current filter,
            // null on first use, as the "data" extra.
            case R.id.fabSort:
            case R.id.filterCardView:
                Intent intent = new Intent(activity, FilterDashboardActivity.class);
                intent.putExtra("data", filterDashboard);
                startActivityForResult(intent, FILTER_CODE);
                break;
            // Removing the filter brings back fabSort, hides the card and clears filterDashboard,
            // then falls through into the reload.
            case R.id.filterDashboardCard:
                fabSort.setVisibility(View.VISIBLE);
                P.upView(activity, fabSort);
                filterDashboard = null;
                P.downViewZero(activity, filterCardView);
                filterCardView.setVisibility(View.GONE);
                // clearing the filter also reloads the full list
            case R.id.filterIMage:
                // Dropping the adapter makes getVehiclesList build a new unfiltered adapter and a
                // new touch helper instead of notifying the filtered one.
                mVehicleAdapter = null;
                recycleView.setAdapter(null);
                getVehiclesList();
                break;
            case R.id.layoutAddDevice:
                startActivity(new Intent(activity, ScanBarCodeActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the spinner and starts the service; the spinner stays until the receiver turns it off.
     */
    SwipeRefreshLayout.OnRefreshListener swipe = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            swipeView.setRefreshing(true);
            startVehicle();
        }
    };

    /**
     * With at least one group in the database, the service is restarted by a stop followed by a
     * start; otherwise it is started only when P.isMyServiceRunning returns false.
     */
    private void startVehicle() {
        if (database.getGroupCount() > 0) {
            activity.stopService(new Intent(getContext(), VehicleUpdateService.class));
            activity.startService(new Intent(getContext(), VehicleUpdateService.class));
        } else if (!P.isMyServiceRunning(activity, VehicleUpdateService.class))
            activity.startService(new Intent(activity, VehicleUpdateService.class));
    }

    private void getVehiclesList() {
        mDataVehicle.clear();
        mDataVehicle.addAll(database.getVehiclesList());
        if (mVehicleAdapter == null) {
            // The last argument is false here and true in setFinalAdapter, which is the one
            // difference between the unfiltered and the filtered adapter.
            mVehicleAdapter = new VehicleAdapter(activity, mDataVehicle,
                    onDragStartListener, false);
            recycleView.setAdapter(mVehicleAdapter);
            // The touch helper wraps this adapter and is attached to the same RecyclerView.
            final SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(mVehicleAdapter);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(recycleView);
        } else mVehicleAdapter.notifyDataSetChanged();
        // An empty result leaves layoutAddDevice and errorLayout as they were.
        if (mDataVehicle.size() > 0) {
            layoutAddDevice.setVisibility(View.GONE);
            errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the "refresh" broadcast registered in onResume and reloads through the path that
     * filterDashboard selects.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeView.setRefreshing(false);
            if (filterDashboard == null) getVehiclesList();
            else setFinalAdapter();
        }
    };


    @SuppressLint("SetTextI18n")
    private void showErrorLayout() {
        P.rint("No Vehicle found");
        // Only layoutAddDevice is made visible here; errorLayout keeps its current visibility.
        layoutAddDevice.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or another request code changes nothing, so any current filter stays.
        if (resultCode == Activity.RESULT_OK && requestCode == FILTER_CODE) {
            mVehicleAdapter = null;
            recycleView.setAdapter(null);
            // The filter comes back under the same "data" key that onViewClicked used to send it.
            filterDashboard = (ModelFilterDashboard) data.getSerializableExtra("data");
            filterVehicleData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressLint("SetTextI18n")
    private void filterVehicleData() {
        // choose total marker of the vehicle
        P.upView(activity, filterCardView);
        fabSort.setVisibility(View.GONE);
        filterCardView.setVisibility(View.VISIBLE);
        // Each status marker is shown only when its flag in the filter passes P.isOk.
        vMoving.setVisibility(P.isOk(filterDashboard.isMoving) ? View.VISIBLE : View.GONE);
        vTow.setVisibility(P.isOk(filterDashboard.isTow) ? View.VISIBLE : View.GONE);
        vParking.setVisibility(P.isOk(filterDashboard.isParked) ? View.VISIBLE : View.GONE);
        vIdle.setVisibility(P.isOk(filterDashboard.isIdle) ? View.VISIBLE : View.GONE);
        // isUnreachable is read as a plain boolean, unlike the four flags before it.
        vUnreachable.setVisibility(filterDashboard.isUnreachable ? View.VISIBLE : View.GONE);
        // choose section for speed and distance
        fltLLSpeed.setVisibility(filterDashboard.isOverSpeedShow ? View.VISIBLE : View.GONE);
        fltLLDistance.setVisibility(filterDashboard.isDistanceTravelledShow ? View.VISIBLE : View.GONE);
        // For example, an overSpeedLimit of 80 gives the text "80 km/h ".
        filterSpeedValue.setText(filterDashboard.overSpeedLimit + " km/h ");
        filterDistanceValue.setText(filterDashboard.travelledDistance + " km ");

        // The group name is shown only when the filter carries a group.
        if (filterDashboard.groupTable != null) {
            filterGroupName.setVisibility(View.VISIBLE);
            filterGroupName.setText(filterDashboard.groupTable.groupname);
        } else
            filterGroupName.setVisibility(View.GONE);
        setFinalAdapter();
    }

    private void setFinalAdapter() {
        // Filled in place, as the adapter holds this same list object.
        mDataVehicle.clear();
        // The database applies the whole filter and returns the matching rows.
        mDataVehicle.addAll(database.superVehicleFilter(filterDashboard));
        P.rint(" Last Position " + mDataVehicle.size());
        if (mDataVehicle.size() > 0) {
            errorLayout.setVisibility(View.GONE);
            if (mVehicleAdapter == null) {
                mVehicleAdapter = new VehicleAdapter(activity, mDataVehicle,
                        onDragStartListener, true);
                recycleView.setAdapter(mVehicleAdapter);
            } else mVehicleAdapter.notifyDataSetChanged();
            // Detaching the touch helper turns off drag reordering while a filter is active.
            mItemTouchHelper.attachToRecyclerView(null);
        } else {
            // With no matches the adapter is dropped, so the next non-empty result builds a fresh
            // filtered adapter.
            mVehicleAdapter = null;
            recycleView.setAdapter(null);
            showErrorLayout();
        }
    }

}
