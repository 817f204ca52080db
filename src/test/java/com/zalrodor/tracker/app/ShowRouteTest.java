package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.CreatedRouteTest.click;
import static com.zalrodor.tracker.app.CreatedRouteTest.dialogMessage;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import PojoResponse.DCreatedRoute;
import fragments.route_association.CreatedRouteActivity;
import fragments.route_association.ShowRouteActivity;
import stubserver.Store;

/** A route made under the centre pin; a listed route opened, its waypoints edited and sent. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShowRouteTest.Addresses.class)
public class ShowRouteTest {

    /** The device's geocoder: a street named after the point (Robolectric's own finds nothing). */
    @Implements(Geocoder.class)
    public static class Addresses {
        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, String.format(Locale.US, "Street %.3f %.3f", lat, lng));
            address.setLocality("Madrid");
            return Collections.singletonList(address);
        }
    }

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void locationAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    static GoogleMap map(ShowRouteActivity screen) {
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(map::set);
        await("the map", () -> map.get() != null);
        return map.get();
    }

    /** Km of the straight legs through the markers' points (source, waypoints..., destination), as the route stand-in measures them. */
    static double km(List<LatLng> p) {
        double m = 0;
        for (int i = 1; i < p.size(); i++) {
            double h = Math.pow(Math.sin(Math.toRadians(p.get(i).latitude - p.get(i - 1).latitude) / 2), 2) + Math.cos(Math.toRadians(p.get(i - 1).latitude))
                    * Math.cos(Math.toRadians(p.get(i).latitude)) * Math.pow(Math.sin(Math.toRadians(p.get(i).longitude - p.get(i - 1).longitude) / 2), 2);
            m += 2 * 6371008.8 * Math.asin(Math.sqrt(h));
        }
        return m / 1000;
    }

    static double shownKm(ShowRouteActivity screen, int viewId) {
        return Double.parseDouble(shown(screen, viewId).replace(" km", ""));
    }

    private static int icons(GoogleMap map, int drawable) {
        return (int) map.markers.stream().filter(marker -> marker.icon.resourceId == drawable).count();
    }

    /** Taps UPDATE and waits for the answer's message. */
    private static void update(ShowRouteActivity screen) {
        android.app.AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        click(screen, R.id.btnupdateroute);
        await("the update", () -> ShadowAlertDialog.getLatestAlertDialog() != before
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("Route updated", dialogMessage());
    }

    @Test
    public void createsTheRouteBetweenThePinnedPointsAndReopensItForUpdate() {
        CreatedRouteActivity routes = CreatedRouteTest.open(server);
        click(routes, R.id.fabAddRoute);
        ShowRouteActivity create = Robolectric.buildActivity(ShowRouteActivity.class, shadowOf(routes).getNextStartedActivity()).setup().get();
        GoogleMap map = map(create);
        await("the pin", () -> map.onCameraIdleListener != null);
        click(create, R.id.newtvcreate);
        assertEquals("ENTER_VALID_SOURCE", ShadowToast.getTextOfLatestToast());

        LatLng source = new LatLng(40.4168, -3.7038), destination = new LatLng(40.4530, -3.6883);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(source, 15));
        await("the source address", () -> shown(create, R.id.newtvsourceaddress).equals("Street 40.417 -3.704 Madrid"));
        click(create, R.id.lldest);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(destination, 15));
        double km = km(Arrays.asList(source, destination));
        await("the route", () -> !map.polylines.isEmpty() && shown(create, R.id.newdistance).length() > 0);
        await("the destination address", () -> shown(create, R.id.newtvdestaddress).equals("Street 40.453 -3.688 Madrid"));
        assertEquals(km, shownKm(create, R.id.newdistance), 0.005);
        assertEquals(1, icons(map, R.drawable.ic_location_on_green) * icons(map, R.drawable.ic_location_on_red));

        click(create, R.id.newtvcreate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ename)).setText("O");
        click(dialog.findViewById(R.id.create));
        assertEquals("ADD_VALID_ROUTE_NAME", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.ename)).setText("Office run");
        click(dialog.findViewById(R.id.create));
        await("the new route", create::isFinishing);
        String routeID;
        synchronized (server.store()) {
            JsonObject row = server.store().find("routes", "routeName", "Office run");
            routeID = Store.str(row, "routeID");
            assertEquals("11 Street 40.417 -3.704 Madrid|Street 40.453 -3.688 Madrid", Store.str(row, "accountID") + " "
                    + Store.str(row, "sourceAddress") + "|" + Store.str(row, "destinationAddress"));
            assertEquals(km, Store.num(row, "distance", 0), 0.005);
        }

        // reopened in update mode with the addresses; UPDATE sends the route at once
        Intent reopen = shadowOf(create).getNextStartedActivity();
        assertEquals(routeID, ((DCreatedRoute) reopen.getSerializableExtra("LIST")).getRouteID());
        ShowRouteActivity update = Robolectric.buildActivity(ShowRouteActivity.class, reopen).setup().get();
        assertEquals("Office run", shown(update, R.id.routename));
        assertEquals("Street 40.417 -3.704 Madrid", shown(update, R.id.txtSourceAddress_bottomsheet));
        GoogleMap updateMap = map(update);
        await("the waypoints", () -> ((RecyclerView) update.findViewById(R.id.rv)).getAdapter() != null && !updateMap.polylines.isEmpty());
        update(update);
    }

    @Test
    public void theRowOpensTheRouteWhoseWaypointsAreAddedRemovedAndSentWithTheWholeDistance() {
        synchronized (server.store()) {
            for (int i = 1; i <= 7; i++) {
                server.store().find("routes", "routeID", "51").getAsJsonArray("waypoints").add(new JsonParser().parse(
                        "{latitude: '" + (40.44 + i * 0.005) + "', longitude: '" + (-3.66 + i * 0.01) + "', isDisplayed: '1'}"));
            }
        }
        ShowRouteActivity show = CreatedRouteTest.showRoute(CreatedRouteTest.open(server), 0);
        GoogleMap map = map(show);
        RecyclerView list = show.findViewById(R.id.rv);
        await("the waypoints", () -> list.getAdapter() != null && map.polylines.size() == 2);
        assertEquals("Depot to airport 8", shown(show, R.id.routename) + " " + list.getAdapter().getItemCount());
        assertEquals(8, icons(map, R.drawable.ic_place_indigo));
        List<LatLng> points = map.markers.stream().map(Marker::getPosition).collect(Collectors.toList());
        points.add(points.remove(1)); // the destination marker is the second one drawn
        // ten points go in two chunks, which join up: the distance is the whole route's
        assertEquals(km(points), shownKm(show, R.id.distancetravelled), 0.01);

        // a map tap adds a step (grey) at the end; the cross of the first row removes that row
        map.onMapClickListener.onMapClick(new LatLng(40.47, -3.58));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.addstep));
        await("the redrawn route", () -> icons(map, R.drawable.ic_place_grey) == 1 && map.polylines.size() == 2);
        assertEquals(9, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cross));
        assertEquals(8, list.getAdapter().getItemCount());
        list.layout(0, 0, 480, 4000);
        await("the step's address", () -> "Street 40.470 -3.580 Madrid".equals(((TextView) list.findViewHolderForAdapterPosition(7)
                .itemView.findViewById(R.id.tvWayPointAddress)).getText().toString()));

        update(show);
        update(show);
        assertEquals(8, list.getAdapter().getItemCount());
        synchronized (server.store()) {
            JsonObject route = server.store().find("routes", "routeID", "51");
            assertEquals("40.445", Store.str(route.getAsJsonArray("waypoints").get(0).getAsJsonObject(), "latitude"));
            JsonObject last = route.getAsJsonArray("waypoints").get(7).getAsJsonObject();
            assertEquals("40.47 -3.58 0 Street 40.470 -3.580 Madrid", Store.str(last, "latitude") + " " + Store.str(last, "longitude")
                    + " " + Store.str(last, "isDisplayed") + " " + Store.str(last, "source"));
            assertEquals(shownKm(show, R.id.distancetravelled), Store.num(route, "distance", 0), 0.001);
        }
        click(show, R.id.back);
        assertTrue(show.isFinishing());
    }
}
