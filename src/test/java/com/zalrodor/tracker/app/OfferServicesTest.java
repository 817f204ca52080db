package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.MyAccountPack.ManageOrder.MyUnitActivity;
import com.zalrodor.tracker.app.MyAccountPack.MyPackage.GetPackageActivity;
import com.zalrodor.tracker.app.MyAccountPack.OfferSerivcesActivity;
import com.zalrodor.tracker.app.MyAccountPack.WebBill;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.Store;

/** Orders (OfferSerivcesActivity), packages and orders (GetPackageActivity, WebBill) and units (MyUnitActivity). */
@RunWith(RobolectricTestRunner.class)
public class OfferServicesTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Signs in as the fleet admin and opens the orders as the drawer's item_order does. */
    private ActivityController<OfferSerivcesActivity> openOrders() {
        server.signIn("admin@fleet.example", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        ActivityController<OfferSerivcesActivity> orders = Robolectric.buildActivity(OfferSerivcesActivity.class,
                new Intent(Robolectric.setupActivity(Activity.class), OfferSerivcesActivity.class)).setup();
        await("the orders", () -> list(orders.get(), R.id.recycleView).getChildCount() > 0);
        return orders;
    }

    /** Opens the screen the activity started last, with its intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static RecyclerView list(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(id);
    }

    static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    static void tap(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // not a double tap
        View row = list.getChildAt(position);
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A bound click: ButterKnife takes one per main-loop turn. */
    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the open dialog's text field and presses its OK button. */
    static void answer(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView())).setText(text);
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static View find(View view) {
        if (view instanceof EditText) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private GetPackageActivity packages(Activity from) {
        GetPackageActivity packages = next(from, GetPackageActivity.class);
        await("the packages", () -> !((SwipeRefreshLayout) packages.findViewById(R.id.swipe)).isRefreshing());
        return packages;
    }

    private JsonObject order(String id) {
        synchronized (server.store()) {
            return server.store().find("orders", "orderID", id);
        }
    }

    @Test
    public void packagesPlaceAnOrderThatStaysUnpaid() throws Exception {
        ActivityController<OfferSerivcesActivity> orders = openOrders();
        RecyclerView orderList = list(orders.get(), R.id.recycleView);
        assertEquals("191  Phone tracker, yearly", row(orderList, 0, R.id.rowTitle));
        click(orders.get().findViewById(R.id.cardBuyPackage));
        GetPackageActivity packages = packages(orders.get());
        RecyclerView list = list(packages, R.id.recycleView);
        assertEquals(3, list.getChildCount());
        assertEquals("Free", row(list, 0, R.id.packagerate));
        assertEquals("Rs.60", row(list, 2, R.id.packagerate));
        assertEquals("365 Days", row(list, 2, R.id.packageCycle));

        tap(list, 2);
        answer("");   // the app lets an empty count through; the server refuses it
        await("the answer", () -> "Enter the number of units (1 to 99)".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, order("192"));

        tap(list, 2);
        answer("3");
        await("the payment page", () -> shadowOf(packages).peekNextStartedActivity() != null);
        WebBill bill = next(packages, WebBill.class);
        String url = server.url() + "/payment?orderID=192";
        assertEquals(url, shadowOf((WebView) bill.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(P.Lng("TXT_ORDER_PAYMENT"), ((TextView) bill.findViewById(R.id.Ttitle)).getText().toString());
        JsonObject order = order("192");
        assertEquals("UNPAID", Store.str(order, "status"));
        assertEquals("3", Store.str(order, "units"));
        assertEquals("180.00", Store.str(order, "amount"));
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Order 192: UNPAID") && page.contains("stays unpaid"));
        }

        orders.pause().resume();
        await("the new order", () -> list(orders.get(), R.id.recycleView).getChildCount() == 2);
        assertEquals("3 units, 180.00, UNPAID, " + Store.str(order, "orderDate"), row(list(orders.get(), R.id.recycleView), 0, R.id.rowDetail));
    }

    @Test
    public void anOrderRenewsWithAPackageOfItsTypeAndTheErrorPanelGoesOnAGoodList() {
        ActivityController<OfferSerivcesActivity> orders = openOrders();
        tap(list(orders.get(), R.id.recycleView), 0);
        GetPackageActivity packages = packages(orders.get());
        RecyclerView list = list(packages, R.id.recycleView);
        assertEquals(2, list.getChildCount());   // the order's phone-tracker packages
        tap(list, 1);
        await("the payment page", () -> shadowOf(packages).peekNextStartedActivity() != null);
        assertEquals(P.Lng("TXT_RENEW"), next(packages, WebBill.class).<TextView>findViewById(R.id.Ttitle).getText().toString());
        JsonObject renewal = order("192");
        assertEquals("191", Store.str(renewal, "renewOf"));
        assertEquals("UNPAID", Store.str(renewal, "status"));
        assertEquals("40.00", Store.str(renewal, "amount"));

        // an error panel from a failed load goes when a refresh brings the list
        JsonObject vehicleTracker;
        synchronized (server.store()) {
            vehicleTracker = server.store().find("packages", "trackerType", "VEHICLE");
            server.store().delete("packages", "trackerType", "VEHICLE");
        }
        GetPackageActivity vehicle = Robolectric.buildActivity(GetPackageActivity.class,
                new Intent().putExtra("type", "VEHICLE")).setup().get();
        View error = vehicle.findViewById(R.id.errorLayout);
        await("the error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("No package for VEHICLE", ((TextView) vehicle.findViewById(R.id.errorText)).getText().toString());
        synchronized (server.store()) {
            server.store().insert("packages", vehicleTracker);
        }
        SwipeRefreshLayout swipe = vehicle.findViewById(R.id.swipe);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        await("the list", () -> list(vehicle, R.id.recycleView).getChildCount() == 1);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void unitsChangeModePhoneVoucherAndDevice() {
        ActivityController<OfferSerivcesActivity> orders = openOrders();
        click(orders.get().findViewById(R.id.cardMyUnits));
        MyUnitActivity units = next(orders.get(), MyUnitActivity.class);
        await("the units", () -> list(units, R.id.recycleView).getChildCount() == 2);
        RecyclerView list = list(units, R.id.recycleView);
        assertEquals("HRB9M4XT", row(list, 1, R.id.rowTitle));
        assertEquals("Mobile tracker mode, no phone, order 191", row(list, 1, R.id.rowDetail));

        tap(list, 1);
        assertEquals("HRB9M4XT (no phone)", units.<TextView>findViewById(R.id.bottomTitle).getText().toString());
        click(units.findViewById(R.id.unitShare));
        Intent share = shadowOf(units).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("voucher code: HRB9M4XT"));
        click(units.findViewById(R.id.driverMode));
        await("the new mode", () -> row(list(units, R.id.recycleView), 1, R.id.rowDetail).startsWith("Driver mode"));
        JsonObject unit;
        synchronized (server.store()) {
            unit = server.store().find("units", "unitID", "196");
            unit.addProperty("androidKey", "a1b2");
        }
        assertEquals("MODEDRIVER", Store.str(unit, "mode"));

        tap(list(units, R.id.recycleView), 1);
        click(units.findViewById(R.id.addVoucherCard));
        answer("55");
        await("the answer", () -> "Enter a valid phone number".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Store.str(unit, "mobile"));
        click(units.findViewById(R.id.addVoucherCard));
        answer("5550100003");
        await("the phone", () -> row(list(units, R.id.recycleView), 1, R.id.rowDetail).contains("5550100003"));
        assertEquals("5550100003", Store.str(unit, "mobile"));

        tap(list(units, R.id.recycleView), 1);
        assertEquals("A device uses this voucher", units.<TextView>findViewById(R.id.text_reset_voucher).getText().toString());
        click(units.findViewById(R.id.unitReset));
        await("the reset", () -> Store.str(unit, "androidKey").isEmpty());
        tap(list(units, R.id.recycleView), 1);
        click(units.findViewById(R.id.unitSeeting));
        await("the new voucher", () -> !row(list(units, R.id.recycleView), 1, R.id.rowTitle).equals("HRB9M4XT"));
        assertNotEquals("HRB9M4XT", Store.str(unit, "voucherCode"));
        assertEquals(Store.str(unit, "voucherCode"), row(list(units, R.id.recycleView), 1, R.id.rowTitle));
    }
}
