package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.TrackHubTest.checkVoucher;
import static com.zalrodor.tracker.app.TrackHubTest.openHub;
import static com.zalrodor.tracker.app.TrackHubTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.zalrodor.tracker.app._HubTracking.PlacePicker.PlacePickerActivity;
import com.zalrodor.tracker.app._HubTracking.TrackHubActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The destination picker, opened from the hub's destination field. */
@RunWith(RobolectricTestRunner.class)
public class PlacePickerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Robolectric's geocoder finds no address. */
    private static final String NOT_FOUND = com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P.Lng("NO_ADDRESS_FOUND");

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void destinationPickedOnTheMapOrBySearchReachesTheHub() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, TrackHubTest.ANDROID_KEY);
        TrackHubActivity hub = openHub(server, R.id.modeMobile);
        checkVoucher(hub);

        tap(hub.findViewById(R.id.txtDestination));
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(PlacePickerActivity.class.getName(), asked.intent.getComponent().getClassName());
        PlacePickerActivity picker = Robolectric.buildActivity(PlacePickerActivity.class, asked.intent).setup().get();
        ServerRule.await("the address", () -> text(picker, R.id.txtAddress).equals(NOT_FOUND));

        // search: the place found moves the map there
        tap(picker.findViewById(R.id.txtAddress));
        Intent search = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent found = new Intent().putExtra("latitude", 40.4839).putExtra("longitude", -3.568)
                .putExtra("name", "Airport").putExtra("address", "Madrid");
        shadowOf(picker).receiveResult(search, Activity.RESULT_OK, found);
        ServerRule.await("the address", () -> text(picker, R.id.txtAddress).equals(NOT_FOUND));

        tap(picker.findViewById(R.id.btnPickAddress));
        assertTrue(picker.isFinishing());
        Bundle picked = shadowOf(picker).getResultIntent().getBundleExtra("data");
        assertEquals(40.4839, ((LatLng) picked.getParcelable("latlng")).latitude, 1e-6);
        shadowOf(hub).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(NOT_FOUND, text(hub, R.id.txtDestination));
        assertTrue(text(hub, R.id.txtDistanceValue).endsWith(" Km"));

        // back leaves with no result
        tap(hub.findViewById(R.id.txtDestination));
        PlacePickerActivity again = Robolectric.buildActivity(PlacePickerActivity.class,
                shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        tap(again.findViewById(R.id.back));
        assertTrue(again.isFinishing());
        assertNull(shadowOf(again).getResultIntent());
    }
}
