/*
 * Shows the vehicles stored in the local vehicle database as markers on a Google map, with a
 * horizontal card strip and a vertical list as two switchable views. When the map is ready, a
 * live-data request updates the database and getAssetsFromDatabase reloads the vehicle list. On
 * the first pass each vehicle's icon is fetched by a DeviceIcon task that adds its marker, and the
 * task for the last position starts a repeating Handler poll. Later passes replace each marker
 * with a rotated, animated one. markerList, lastLocationLatLng and iconAllAssetBitMap are parallel
 * by asset index and are reset in onDestroyView.
 */
package fragments.AllOnMap;

import MYView.TView;

import PojoResponse.AssetsResponse;

import Utils.ConnectionDetector;
import Utils.LinearLayoutManagerWrapper;
import Utils.SessionPraference;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import markerAnimation.LatLngInterpolator;
import markerAnimation.MarkerAnimation;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class TrackAllFragment extends Fragment implements
        OnMapReadyCallback, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnInfoWindowClickListener {
    /**
     * Session key for the stored boolean that remembers whether the map view (true) or the list
     * view (false) was chosen last.
     */
    private final String IS_MAP = "IS_MAP";
    /**
     * Both adapters are given this same list object, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<VehicleTable> listAssets = new ArrayList<>();
    /**
     * Markers are appended as icon tasks finish. Tasks started with execute() run one at a time,
     * so the order follows asset position.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * One slot per asset position, first filled with null so each DeviceIcon can set its own
     * index.
     */
    private List<Bitmap> iconAllAssetBitMap = new ArrayList<>();
    /**
     * Previous position per asset, used as the start point for bearing and animation on the next
     * pass. An empty list means the first pass has not yet run for this view.
     */
    private List<LatLng> lastLocationLatLng = new ArrayList<>();
    @BindView(R.id.bottomRecycleView)
    RecyclerView bottomRecycleView;
    @BindView(R.id.mapRecycleView)
    RecyclerView mapRecycleView;
    @BindView(R.id.mapTitle)
    TView mapTitle;
    @BindView(R.id.mapStrip)
    View mapStrip;
    @BindView(R.id.mapScreen)
    LinearLayout mapScreen;
    @BindView(R.id.listTitle)
    TView listTitle;
    @BindView(R.id.listStrip)
    View listStrip;
    @BindView(R.id.listScreen)
    LinearLayout listScreen;

    private GoogleMap googleMap;
    private ConnectionDetector cd;
    private SessionPraference session;
    private VehicleDatabase database;
    private TrackAllAdapter trackAllAdapter;
    private AppCompatTextView txtNoAssets;
    private Activity activity;
    private LatLngInterpolator interpolator;
    private String vehicleIDs;
    /**
     * Poll period in milliseconds, set by refreshRate().
     */
    private int mApiRefreshRate;
    private FloatingActionButton btnRefresh;
    private MapAssetList mapViewAdapter;
    private Handler assetUpdateHandler = new Handler();
    /**
     * Shared by all markers: while any rotation is running, rotateMarker ignores new requests for
     * every marker.
     */
    boolean isMarkerRotating;
    Unbinder unbinder;
    /**
     * Fetches live data, then posts itself again, so once started it repeats every mApiRefreshRate
     * ms until removed in onDestroyView or on response code 2003.
     */
    Runnable runAssetUpdate = new Runnable() {
        @Override
        public void run() {
            getAllVehicleDetails();
            assetUpdateHandler.postDelayed(runAssetUpdate, mApiRefreshRate);
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_trackall, container, false);
        unbinder = ButterKnife.bind(this, view);
        init(view);

        // Tapping a card centres the map on that vehicle's marker at zoom 17 and starts an address
        // lookup for it.
        bottomRecycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Markers exist only once their icon tasks finish. For example, with 5 assets and
                // 3 markers, tapping position 3 gives 2 < 3, so the toast is shown instead of
                // reading past the end of the list.
                if (markerList.size() - 1 < position) {
                    Toast.makeText(activity, "Please wait initializing map. Try again", Toast.LENGTH_SHORT).show();
                    return;
                }
                final Marker marker = markerList.get(position);
                LatLng latLng = marker.getPosition();

                getAddressFromLocation(latLng, new GeocoderHandler());

                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17f));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        marker.showInfoWindow();
                    }
                }, 200);
            }
        }));
        // Restores whichever view was chosen last, using the stored flag.
        if (session.getBoolenData(IS_MAP))
            changeToMap();
        else
            changeToList();

        mapTitle.setText(P.ttf("MAP"));
        listTitle.setText(P.ttf("LIST"));
        return view;
    }


    /**
     * The marker tag holds its VehicleTable, set in onPostExecute and addGoogleMarker. It is
     * passed as "asset" inside a bundle stored under "data", and the scene transition is used only
     * on Lollipop and later.
     */
    private void openLiveTracking(Marker marker) {
        Intent liveTracking = new Intent(activity, VehicleLiveTrackingActivity.class);
        Bundle args = new Bundle();
        args.putSerializable("asset", (VehicleTable) marker.getTag());
        liveTracking.putExtra("data", args);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            activity.startActivity(liveTracking, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
        else
            activity.startActivity(liveTracking);
    }

    private void init(View view) {
        // vehicleIDs is read once here, so vehicles added later are not requested until the view
        // is created again.
        database = VehicleDatabase.getInstance(getActivity());
        vehicleIDs = database.getVehiclesIDs();
        activity = getActivity();
        session = new SessionPraference(activity);
        cd = new ConnectionDetector(activity);
        // Needs session, so it must come after the session is built.
        refreshRate();
        interpolator = new LatLngInterpolator.Linear();
        ((SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.trackmap))
                .getMapAsync(this);
        btnRefresh = (FloatingActionButton) view.findViewById(R.id.btn_refresh_trackall);
        txtNoAssets = (AppCompatTextView) view.findViewById(R.id.txt_no_assetmap);
        btnRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A manual fetch that leaves the polling schedule unchanged.
                getAllVehicleDetails();
            }
        });
        bottomRecycleView.setLayoutManager(new LinearLayoutManagerWrapper(activity, LinearLayoutManager.HORIZONTAL, false));
        mapRecycleView.setLayoutManager(new LinearLayoutManager(activity));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Fetching starts only here because getAssetsFromDatabase moves the camera and adds
        // markers on googleMap.
        if (googleMap != null) {
            this.googleMap = googleMap;
            this.googleMap.setPadding(20, 20, 20, 20);
            this.googleMap.setOnMarkerClickListener(this);
            this.googleMap.setOnInfoWindowClickListener(this);
            getAllVehicleDetails();
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Clears the card selection and looks up the tapped marker's address. Returning false
        // keeps the map's default behaviour of centring on the marker and showing its info window.
        if (googleMap != null) {
            if (trackAllAdapter != null) {
                trackAllAdapter.isSeleted = false;
                trackAllAdapter.notifyDataSetChanged();
            }
            getAddressFromLocation(marker.getPosition(), new GeocoderHandler());
        }
        return false;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        openLiveTracking(marker);
    }

    private void getAssetsFromDatabase() {
        if (getView() == null)
            return; // an answer that came after the live map was left
        if (listAssets != null)
            listAssets.clear();
        listAssets.addAll(database.getVehiclesList());

        // Each adapter is created once per view and only notified on later passes.
        if (trackAllAdapter == null) {
            trackAllAdapter = new TrackAllAdapter(activity, listAssets);
            bottomRecycleView.setAdapter(trackAllAdapter);
        } else
            trackAllAdapter.notifyDataSetChanged();

        if (mapViewAdapter == null) {
            mapViewAdapter = new MapAssetList(activity, listAssets, iconAllAssetBitMap);
            mapRecycleView.setAdapter(mapViewAdapter);
        } else
            mapViewAdapter.notifyDataSetChanged();

        if (listAssets.size() > 0) {
            txtNoAssets.setVisibility(View.GONE);
            int lengthData = listAssets.size();
            // First pass: the camera goes to the first asset at zoom 10, every slot gets a null
            // icon placeholder, and one icon task starts per asset.
            if (lastLocationLatLng.size() == 0)
                for (int i = 0; i < lengthData; i++) {
                    VehicleTable asset = listAssets.get(i);
                    LatLng latLng = P.convert(asset.latitude, asset.longitude);
                    if (i == 0)
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 10f));
                    lastLocationLatLng.add(latLng);
                    iconAllAssetBitMap.add(null);
                    new DeviceIcon(database.getAssetIcon(asset.assetID), i).execute();
                }
            else if (markerList.size() == lengthData) {
                // Later passes read markerList, lastLocationLatLng and iconAllAssetBitMap by
                // index, once every icon task has added its marker. The asset list must therefore
                // keep the size and order it had on the first pass.
                for (int i = 0; i < lengthData; i++) {
                    VehicleTable asset = listAssets.get(i);
                    LatLng latLng = P.convert(asset.latitude, asset.longitude);
                    // Bearing from the stored previous point to the new one, used as the marker
                    // rotation.
                    double angle = P.getBearing(lastLocationLatLng.get(i), latLng);
                    // The old marker is removed and a new one is added at the new point instead of
                    // being moved.
                    markerList.get(i).remove();
                    Marker marker = addGoogleMarker(i, latLng, angle, lastLocationLatLng.get(i));
                    markerList.set(i, marker);
                    lastLocationLatLng.set(i, latLng);
                }
            }
        } else
            txtNoAssets.setVisibility(View.VISIBLE);
    }

    private void getAllVehicleDetails() {
        // Sends the account, user and password from the session together with the vehicle IDs read
        // in init.
        GlobalApp.getRestService().getAllAssetsLiveData(session.getStringData("accountID"), session.getStringData("UserID"), session.getStringData("Password"), vehicleIDs, new Callback<AssetsResponse>() {
            @Override
            public void success(AssetsResponse assetsResponse, Response response) {
                if (assetsResponse != null) {
                    int status = assetsResponse.getCode();
                    // Code 1001 stores the live data and then reloads from the database.
                    if (status == 1001) {
                        database.updateVehicleRefreshLive(assetsResponse.getLiveData());
                        getAssetsFromDatabase();
                    } else if (status == 2003) {
                        assetUpdateHandler.removeCallbacks(runAssetUpdate);
                        P.clearData(activity);
                    } else
                        getAssetsFromDatabase();
                } else
                    getAssetsFromDatabase();
            }

            @Override
            public void failure(RetrofitError error) {
                getAssetsFromDatabase();
            }
        });
    }

    /**
     * Loads the icon from the session hostname plus "/" plus the icon path at 50x50, skipping both
     * memory and disk caches. The blocking get runs on the background thread. A failure returns
     * null, which getBitMap replaces with the default car drawable.
     */
    @SuppressLint("StaticFieldLeak")
    private class DeviceIcon extends AsyncTask<Bitmap, Bitmap, Bitmap> {
        int position;
        String icon;
        /**
         * Keeps the list that existed when the task was created. onDestroyView swaps in a new
         * list, so tasks from an earlier view see a different reference in onPostExecute and drop
         * their result.
         */
        List<Bitmap> icons = iconAllAssetBitMap;

        DeviceIcon(String icon, int position) {
            P.rint("DeviceIcon : " + position);
            this.icon = icon;
            this.position = position;
        }

        @Override
        protected Bitmap doInBackground(Bitmap... params) {
            try {
                return Glide.with(activity).load(session.get("hostname") + "/" + this.icon).asBitmap().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).into(50, 50).get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            P.rint(listAssets.size() + "onPostExecute : " + position);
            if (getView() == null || icons != iconAllAssetBitMap)
                return;
            iconAllAssetBitMap.set(position, getBitMap(bitmap));
            VehicleTable asset = listAssets.get(position);
            Marker marker = googleMap.addMarker(new MarkerOptions().position(P.convert(asset.latitude, asset.longitude))
                    .icon(BitmapDescriptorFactory.fromBitmap(getBitMap(bitmap))));
            marker.setTag(asset);
            markerList.add(marker);
            // Only the task for the last position starts polling. Because tasks run in order, all
            // markers exist by then.
            if (listAssets.size() - 1 == position) {
                runAssetRefreshHandler();
            }
            super.onPostExecute(bitmap);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Stops polling, and dropping the adapters makes the next view create new ones.
        assetUpdateHandler.removeCallbacks(runAssetUpdate);
        trackAllAdapter = null;
        mapViewAdapter = null;
        // Emptying these lists makes the next getAssetsFromDatabase take the first-pass branch.
        markerList.clear();
        lastLocationLatLng.clear();
        // Replaced rather than cleared, so the reference check in DeviceIcon rejects results from
        // tasks that are still running.
        iconAllAssetBitMap = new ArrayList<>();
    }

    /**
     * Runs the Geocoder on a new thread and takes only the first result. The handler is created on
     * the main thread by its callers, so handleMessage runs there.
     */
    public void getAddressFromLocation(final LatLng location, final GeocoderHandler handler) {
        Thread thread = new Thread() {
            @Override
            public void run() {
                Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
                String result = null;
                try {
                    List<Address> list = geocoder.getFromLocation(
                            location.latitude, location.longitude, 1);
                    if (list != null && list.size() > 0) {
                        Address address = list.get(0);
                        // sending back first address line and locality, when present
                        result = address.getAddressLine(0)
                                + (address.getLocality() != null ? ", " + address.getLocality() : "");
                    }
                } catch (IOException e) {
                    Log.e("Error GeoCoder", "Impossible to connect to Geocoder", e);
                } finally {
                    // The message is sent from finally, so the handler always gets a reply: what 1
                    // with "address" on success, and 0 on an I/O error or when no result is found.
                    Message message = Message.obtain();
                    message.setTarget(handler);
                    if (result != null) {
                        message.what = 1;
                        Bundle bundle = new Bundle();
                        bundle.putString("address", result);
                        message.setData(bundle);
                    } else {
                        message.what = 0;
                    }
                    message.sendToTarget();
                }
            }
        };
        thread.start();
    }

    @OnClick({R.id.mapScreen, R.id.listScreen})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mapScreen:
                // Stores the choice before switching, so onCreateView restores it the next time.
                session.storeBoolenData(IS_MAP, true);
                changeToMap();
                break;
            case R.id.listScreen:
                session.storeBoolenData(IS_MAP, false);
                changeToList();
                break;
        }
    }

    /**
     * Hides the bottom card strip and shows the vertical list. The map itself stays in place.
     */
    private void changeToList() {
        P.fadeOut(activity, mapStrip);
        P.fadeIn(activity, listStrip);
        mapTitle.setTextColor(ContextCompat.getColor(activity, R.color.textsecondry));
        mapStrip.setVisibility(View.GONE);
        listTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
        listStrip.setVisibility(View.VISIBLE);
        bottomCard.setVisibility(View.GONE);
        mapRecycleView.setVisibility(View.VISIBLE);
    }

    private void changeToMap() {
        P.fadeIn(activity, mapStrip);
        P.fadeOut(activity, listStrip);
        mapTitle.setTextColor(ContextCompat.getColor(activity, R.color.black));
        mapStrip.setVisibility(View.VISIBLE);
        listTitle.setTextColor(ContextCompat.getColor(activity, R.color.textsecondry));
        listStrip.setVisibility(View.GONE);
        bottomCard.setVisibility(View.VISIBLE);
        mapRecycleView.setVisibility(View.GONE);
    }

    /**
     * Installs a new AllInfoWindow adapter with the address, so info windows shown after this
     * display it. Result 0 shows "No Address Found".
     */
    public class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
                case 1:
                    Bundle bundle = message.getData();
                    locationAddress = bundle.getString("address");
                    break;
                default:
                    locationAddress = "No Address Found";
            }
            googleMap.setInfoWindowAdapter(new AllInfoWindow(activity, locationAddress));
        }
    }

    @BindView(R.id.bottomCard)
    CardView bottomCard;
    /**
     * Schedules the first poll one period after the last icon arrives, and runAssetUpdate then
     * reposts itself.
     */
    private void runAssetRefreshHandler() {
        assetUpdateHandler.postDelayed(runAssetUpdate, mApiRefreshRate);
    }

    /**
     * A null icon, from a failed download or an unfilled slot, falls back to the bundled car
     * drawable.
     */
    private Bitmap getBitMap(Bitmap bitmap) {
        return bitmap == null ? BitmapFactory.decodeResource(getResources(), R.drawable.ic_car_map2) : bitmap;
    }

    /**
     * The marker is flat and anchored at its centre, so it turns around the icon's middle. It is
     * tagged with its asset, rotated to the bearing, and handed to MarkerAnimation with the
     * previous point and the poll period as duration.
     */
    private Marker addGoogleMarker(int position, LatLng currentLatLng, double angle, LatLng recentLatLng) {
        Marker marker = googleMap.addMarker(new MarkerOptions().position(currentLatLng).icon(BitmapDescriptorFactory.fromBitmap(getBitMap(iconAllAssetBitMap.get(position)))).flat(true));
        marker.setTag(listAssets.get(position));
        marker.setAnchor(0.5f, 0.5f);
        marker.setFlat(true);
        marker.setRotation((float) angle);
        rotateMarker(marker, (float) angle);
        MarkerAnimation.animateMarkerToGB(marker, recentLatLng, interpolator, mApiRefreshRate);
        return marker;
    }

    /**
     * The refresh duration is stored in seconds: 15 becomes 15000 ms, and 0 or a missing value
     * gives 10000 ms.
     */
    private void refreshRate() {
        int apiRefreshSec = session.getIntdata("refreshduration");
        if (apiRefreshSec != 0)
            mApiRefreshRate = apiRefreshSec * 1000;
        else
            mApiRefreshRate = 10000;
    }

    /**
     * Interpolates linearly from the current rotation to the target over 1000 ms, posting a step
     * every 16 ms. For example, from 0 to 90 at 500 ms, t is 0.5 and rot is 45.
     */
    private void rotateMarker(final Marker marker, final float toRotation) {
        if (!isMarkerRotating) {
            final Handler handler = new Handler();
            final long start = SystemClock.uptimeMillis();
            final float startRotation = marker.getRotation();
            final long duration = 1000;

            final Interpolator interpolator = new LinearInterpolator();

            handler.post(new Runnable() {
                @Override
                public void run() {
                    isMarkerRotating = true;

                    long elapsed = SystemClock.uptimeMillis() - start;
                    float t = interpolator.getInterpolation((float) elapsed / duration);

                    float rot = t * toRotation + (1 - t) * startRotation;

                    marker.setRotation(-rot > 180 ? rot / 2 : rot);
                    if (t < 1.0) {
                        // Post again 16ms later.
                        handler.postDelayed(this, 16);
                    } else {
                        isMarkerRotating = false;
                    }
                }
            });
        }
    }
}
