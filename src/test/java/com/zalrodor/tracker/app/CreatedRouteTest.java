package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ReportsTest.pickTime;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.route_association.CreatedRouteActivity;
import fragments.route_association.ShowRouteActivity;

/** The route list (MainActivity's more-menu cell 0), assigning a route to an asset, the add button. */
@RunWith(RobolectricTestRunner.class)
public class CreatedRouteTest {

    @Rule
    public ServerRule server = new ServerRule();

    static ActivityController<CreatedRouteActivity> controller;

    /** Signs in as the fleet admin and opens the list with MainActivity's intent; waits for the list or the error card. */
    static CreatedRouteActivity open(ServerRule server) {
        server.signIn("admin@fleet.example", "admin123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreatedRouteActivity.class);
        controller = Robolectric.buildActivity(CreatedRouteActivity.class, intent).setup();
        CreatedRouteActivity routes = controller.get();
        await("the routes", () -> list(routes).getAdapter() != null || routes.findViewById(R.id.errorLayout).getVisibility() == View.VISIBLE);
        return routes;
    }

    static RecyclerView list(Activity routes) {
        return routes.findViewById(R.id.recycleView);
    }

    /** A view of the list's row, bound as the list binds it. */
    static View row(Activity routes, int position, int viewId) {
        RecyclerView.Adapter adapter = list(routes).getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list(routes), 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(viewId);
    }

    /** Opens the update screen of the list's row as its "showroute" does. */
    static ShowRouteActivity showRoute(Activity routes, int position) {
        click(row(routes, position, R.id.showroute));
        return Robolectric.buildActivity(ShowRouteActivity.class, shadowOf(routes).getNextStartedActivity()).setup().get();
    }

    /** Taps a view as the user does (ButterKnife takes one tap per main-loop turn, across tests too). */
    public static void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    public static void click(View view) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static String text(View row, int viewId) {
        return ((TextView) row.findViewById(viewId)).getText().toString();
    }

    public static String dialogMessage() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void pickDate(Activity routes, int viewId, int year, int month, int day) {
        click(routes, viewId);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void noRoutesShowsTheServersMessageAndTryAgainLoadsTheList() {
        JsonObject seeded;
        synchronized (server.store()) {
            seeded = server.store().find("routes", "routeID", "51");
            server.store().delete("routes", "accountID", "11");
        }
        CreatedRouteActivity routes = open(server);
        assertEquals("Message", shown(routes, R.id.errorTitle));
        assertEquals("No routes yet. Create one with the + button.", shown(routes, R.id.errorMessage));

        synchronized (server.store()) {
            server.store().insert("routes", seeded);
        }
        click(routes, R.id.errorTryAgain);
        await("the list", () -> list(routes).getAdapter() != null);
        assertEquals(View.GONE, routes.findViewById(R.id.errorLayout).getVisibility());
        View row = row(routes, 0, R.id.left);
        assertEquals("Depot to airport Depot, Madrid Airport, Madrid", text(row, R.id.txtRouteName) + " " + text(row, R.id.txtSourceAddress)
                + " " + text(row, R.id.txtDestinationAddress));
        assertTrue(text(row, R.id.txtRouteDistance).contains(" 14.20 "));

        click(routes, R.id.Tback);
        assertTrue(routes.isFinishing());
    }

    @Test
    public void assignsTheRouteToAnAssetForADateAndTimeWindow() {
        CreatedRouteActivity routes = open(server);
        click(row(routes, 0, R.id.assign));
        assertEquals("Depot to airport", shown(routes, R.id.txtHeader));

        click(routes, R.id.txtApplyAssign);
        assertEquals("Invalid Date/Time range", dialogMessage());

        click(routes, R.id.txtSelectAsset);
        Intent search = shadowOf(routes).getNextStartedActivityForResult().intent;
        assertTrue(search.getBooleanExtra("forResult", false));
        VehicleTable truck = new VehicleTable();
        truck.assetID = "31";
        truck.assetName = "Truck 01";
        shadowOf(routes).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("data", truck));
        assertEquals("Truck 01", shown(routes, R.id.txtSelectAsset));
        pickDate(routes, R.id.txtSelectFrom, 2024, 3, 10);
        pickDate(routes, R.id.txtSelectTo, 2024, 3, 20);
        pickTime(routes, R.id.txtSelectFromTime, 9, 0);
        pickTime(routes, R.id.txtSelectToTime, 8, 0);
        click(routes, R.id.txtApplyAssign);
        assertEquals("Invalid Date/Time range", dialogMessage());

        pickTime(routes, R.id.txtSelectToTime, 17, 0);
        click(routes, R.id.txtApplyAssign);
        await("the assignment", () -> routes.findViewById(R.id.cardAssign).getVisibility() == View.GONE);
        assertEquals("Depot to airport assigned to Truck 01", dialogMessage());
        synchronized (server.store()) {
            List<JsonObject> rows = server.store().where("routeAssignments", "assetID", "31");
            rows.get(0).remove("assignmentID");
            assertEquals("[{\"routeID\":\"51\",\"assetID\":\"31\",\"fromDate\":\"2024-3-10\",\"toDate\":\"2024-3-20\",\"fromTime\":\"09:00:00\","
                    + "\"toTime\":\"17:00:00\",\"userID\":\"101\"}]", rows.toString());
        }

        // the same window again: refused while override is off, replaced with it on
        click(row(routes, 0, R.id.assign));
        click(routes, R.id.txtApplyAssign);
        await("the answer", () -> dialogMessage().startsWith("Truck 01 already follows Depot to airport"));
        assertEquals(View.VISIBLE, routes.findViewById(R.id.cardAssign).getVisibility());
        ((AppCompatCheckBox) routes.findViewById(R.id.checkOverride)).setChecked(true);
        click(routes, R.id.txtApplyAssign);
        await("the assignment", () -> routes.findViewById(R.id.cardAssign).getVisibility() == View.GONE);
        synchronized (server.store()) {
            assertEquals(1, server.store().where("routeAssignments", "assetID", "31").size());
        }
        routes.onBackPressed();
        assertTrue(routes.isFinishing());
    }

    @Test
    public void theAddButtonOpensCreateAndTheListReloadsOnReturn() {
        CreatedRouteActivity routes = open(server);
        click(routes, R.id.fabAddRoute);
        Intent create = shadowOf(routes).getNextStartedActivity();
        assertEquals(ShowRouteActivity.class.getName(), create.getComponent().getClassName());
        assertNull(create.getSerializableExtra("LIST"));
        synchronized (server.store()) {
            server.store().insert("routes", new JsonParser().parse("{routeID: '53', accountID: '11', routeName: 'New'}").getAsJsonObject());
        }
        controller.pause().resume();
        await("the reloaded list", () -> list(routes).getAdapter().getItemCount() == 2);
    }
}
