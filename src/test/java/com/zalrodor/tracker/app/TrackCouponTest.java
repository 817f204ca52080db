package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.DailyReportsTest.dialogText;
import static com.zalrodor.tracker.app.ReportsTest.click;
import static com.zalrodor.tracker.app.ReportsTest.rows;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ReportsTest.text;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.TrackCoupon.TrackCouponActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import fragments.HomeVehicle.Database.VehicleTable;
import stubserver.Store;

/** Tracking coupons: the list and creating one. */
@RunWith(RobolectricTestRunner.class)
public class TrackCouponTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void signIn() {
        server.signIn("admin@fleet.example", "admin123");
    }

    /** Opens the coupons as VehicleLiveTrackingActivity's share action does, and waits for the list. */
    static TrackCouponActivity open(VehicleTable vehicle) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", vehicle);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrackCouponActivity.class).putExtra("data", bundle);
        TrackCouponActivity coupons = Robolectric.buildActivity(TrackCouponActivity.class, intent).setup().get();
        await("the coupons", () -> coupons.findViewById(R.id.cardProgressBar).getVisibility() == View.GONE);
        return coupons;
    }

    /** Opens the create dialog and fills it: start and expiry as days from today and hours. */
    static AlertDialog fill(TrackCouponActivity coupons, String phone, int startDay, int startHour, int expiryDay, int expiryHour) {
        click(coupons, R.id.fabCreateCoupon);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtPhoneNumber)).setText(phone);
        set(dialog, R.id.datePickerstart, R.id.timePickerstart, startDay, startHour);
        set(dialog, R.id.datePicker, R.id.timePicker, expiryDay, expiryHour);
        dialog.findViewById(R.id.btnCreateCoupon).performClick();
        return dialog;
    }

    static void set(AlertDialog dialog, int dateId, int timeId, int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        ((DatePicker) dialog.findViewById(dateId)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) dialog.findViewById(timeId)).setCurrentHour(hour);
        ((TimePicker) dialog.findViewById(timeId)).setCurrentMinute(0);
    }

    @Test
    public void aCouponThatEndsNextDayAtAnEarlierHourIsCreatedAndListed() {
        TrackCouponActivity coupons = open(SnapshotsTest.truck());
        assertEquals("Truck 01", shown(coupons, R.id.txtAssetTimeRange));
        assertEquals(1, rows(coupons));
        assertEquals("5550400001", text(coupons, 0, R.id.txtCouponPhone));
        assertEquals("active", text(coupons, 0, R.id.txtCouponStatus));

        AlertDialog form = fill(coupons, "5550400099", 1, 10, 2, 9);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await("the reloaded list", () -> ((RecyclerView) coupons.findViewById(R.id.recycleView)).getAdapter() != null && rows(coupons) == 2);
        assertEquals("Coupon 152 sent to 5550400099", dialogText());
        assertFalse(form.isShowing());
        assertEquals("scheduled", text(coupons, 1, R.id.txtCouponStatus));
        Calendar start = Calendar.getInstance();
        start.add(Calendar.DATE, 1);
        synchronized (server.store()) {
            JsonObject coupon = server.store().find("coupons", "couponID", "152");
            assertEquals("5550400099", Store.str(coupon, "phone"));
            assertEquals(String.format("%tF 10:00:00", start), Store.str(coupon, "startTime"));
            assertEquals("admin@fleet.example", Store.str(coupon, "createdBy"));
        }
    }

    @Test
    public void shortPhoneStartAfterExpiryAndAVehicleWithoutCouponsAreTold() {
        TrackCouponActivity coupons = open(SnapshotsTest.truck());
        AlertDialog form = fill(coupons, "55504", 1, 10, 2, 9);
        assertEquals("Please enter valid Phone Number", dialogText());
        form.dismiss();
        form = fill(coupons, "5550400099", 2, 8, 1, 9);
        assertEquals(P.Lng("START_TIME_MUST_BE_LESS_THAN_EXPIRE_TIME"), ShadowToast.getTextOfLatestToast());
        assertTrue(form.isShowing());
        synchronized (server.store()) {
            assertEquals(1, server.store().table("coupons").size());
        }

        VehicleTable van = ReportsTest.van();
        TrackCouponActivity none = open(van);
        assertEquals(View.VISIBLE, none.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("No coupons for Van 01", shown(none, R.id.errorMessage));
        assertNull(((RecyclerView) none.findViewById(R.id.recycleView)).getAdapter());
        click(none, R.id.errorExit);
        assertTrue(none.isFinishing());
    }
}
