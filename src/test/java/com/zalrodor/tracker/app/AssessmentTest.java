package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static com.zalrodor.tracker.app.ServerRule.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.FuelAssessment.AddExpenseActivity;
import com.zalrodor.tracker.app.FuelAssessment.AddfuelActivity;
import com.zalrodor.tracker.app.FuelAssessment.AssessmentActivity;
import com.zalrodor.tracker.app.FuelAssessment.PojoExpense.ViewExpenseH;
import com.zalrodor.tracker.app.FuelAssessment.PojoFuel.PojoViewFuelH;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.DaoVehicle;
import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import Utils.DateFormate;
import stubserver.Store;

/** Fuel and expenses: AssessmentActivity as MainActivity's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class AssessmentTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ActivityController<AssessmentActivity> controller;
    private AssessmentActivity screen;

    @Before
    public void signIn() {
        server.signIn("admin@fleet.example", "admin123");
        // the dashboard keeps the account's groups and vehicles in the local database
        DbVehicleController.controller = null;
        VehicleDatabase.database = null;
        DaoVehicle dao = DbVehicleController.database(RuntimeEnvironment.getApplication()).vehicle();
        synchronized (server.store()) {
            for (JsonObject row : server.store().where("groups", "accountID", "11")) {
                GroupTable group = new GroupTable();
                group.assetGroupID = Store.str(row, "assetGroupID");
                group.groupname = Store.str(row, "groupname");
                dao.insertGroupData(group);
            }
            for (JsonObject row : server.store().where("vehicles", "accountID", "11")) {
                VehicleTable vehicle = new VehicleTable();
                vehicle.assetID = Store.str(row, "assetID");
                vehicle.deviceID = Store.str(row, "deviceID");
                vehicle.assetName = Store.str(row, "assetName");
                vehicle.groupId = Store.str(row, "groupId");
                dao.insertVehicle(vehicle);
            }
        }
    }

    private void open() {
        controller = Robolectric.buildActivity(AssessmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), AssessmentActivity.class)).setup();
        screen = controller.get();
    }

    /** Back on the list after a form closed: the pages reload on resume. */
    private void back() {
        controller.pause().resume();
    }

    private static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one bound click per main-loop turn
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void type(Activity form, int id, String value) {
        ((EditText) form.findViewById(id)).setText(value);
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private static <T extends Activity> T next(Activity from, Class<T> kind) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(kind.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(kind, intent).setup().get();
    }

    /** Taps the named row of the list dialog just shown (dialog_groups) and returns the names it listed. */
    private static String pick(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.groups_rv);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder names = new StringBuilder();
        View chosen = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String rowName = text(row, R.id.item_groupTv);
            names.append(names.length() == 0 ? "" : ",").append(rowName);
            chosen = rowName.equals(name) ? row : chosen;
        }
        if (chosen != null) {
            long now = SystemClock.uptimeMillis();
            float x = chosen.getX() + chosen.getWidth() / 2f;
            float y = chosen.getY() + chosen.getHeight() / 2f;
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(!dialog.isShowing());
        } else {
            dialog.dismiss();
        }
        return names.toString();
    }

    private static void chooseDate(int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(year, month - 1, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private RecyclerView list(int id) {
        return screen.findViewById(id);
    }

    private JsonObject row(String table, String field, String id) {
        synchronized (server.store()) {
            JsonObject row = server.store().find(table, field, id);
            return row == null ? null : row.deepCopy();
        }
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown row whose view {@code id} reads {@code value}. */
    private static View row(RecyclerView list, int id, String value) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), id).equals(value)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + value);
    }

    @Test
    public void addAFuelEntryThenEditAndApproveIt() {
        open();
        assertEquals(P.Lng("TXT_ASSESSMENT"), text(screen.getWindow().getDecorView(), R.id.tooltitle));
        TabLayout tabs = screen.findViewById(R.id.assessment_tabs);
        assertEquals(P.Lng("TXT_FUEL"), tabs.getTabAt(0).getText().toString());
        assertEquals(P.Lng("TXT_EXPENSE"), tabs.getTabAt(1).getText().toString());
        await("the fuel list", () -> list(R.id.fuelrv).getAdapter() != null);
        // the approved entry shows its approver and no edit icon
        View seeded = row(list(R.id.fuelrv), 0);
        assertEquals("Truck 01", text(seeded, R.id.vehicleNumber));
        assertEquals("1.55/L", text(seeded, R.id.valuemoney2));
        assertEquals(P.Lng("TXT_BY") + " Alice Harbor", text(seeded, R.id.approvedby));
        assertEquals(View.GONE, seeded.findViewById(R.id.imgEdit).getVisibility());
        assertEquals(View.VISIBLE, seeded.findViewById(R.id.imgApproved).getVisibility());

        // the add form
        click(screen.findViewById(R.id.fabSort));
        AddfuelActivity form = next(screen, AddfuelActivity.class);
        assertEquals(View.GONE, form.findViewById(R.id.rl10).getVisibility());
        click(form.findViewById(R.id.tvsubmit));
        assertEquals("Select valid asset", toast());
        click(form.findViewById(R.id.rl1));
        assertEquals("Trucks,Vans", pick("Vans"));
        click(form.findViewById(R.id.rl2));
        assertEquals("Van 01,Van 02", pick("Van 02"));
        type(form, R.id.etlitre, "40");
        type(form, R.id.etprice, "1.50");
        click(form.findViewById(R.id.headingAmount));
        assertEquals("60.00", text(form.getWindow().getDecorView(), R.id.valueAmount));
        click(form.findViewById(R.id.rl3));
        assertEquals("Cash,Card,Online", pick("Cash"));
        click(form.findViewById(R.id.rl5));
        chooseDate(2024, 3, 5);
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(14, 30);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("05 Mar 2024, 02:30 PM", text(form.getWindow().getDecorView(), R.id.valuerefilldatetime));
        type(form, R.id.etreceiptnumber, "R-77");
        click(form.findViewById(R.id.tvsubmit));
        await("the entry added", form::isFinishing);
        JsonObject added = row("fuel", "fuelID", "102");
        assertEquals("34", Store.str(added, "assetID"));
        assertEquals("60.00", Store.str(added, "totalAmount"));
        assertEquals("2024-03-05 14:30:00", Store.str(added, "refillDateTime"));
        assertEquals("0", Store.str(added, "approvedStatus"));

        back();
        await("the new entry listed", () -> list(R.id.fuelrv).getAdapter().getItemCount() == 2);
        View mine = row(list(R.id.fuelrv), 0);
        assertEquals("Van 02", text(mine, R.id.vehicleNumber));
        assertEquals(P.Lng("APPROVED_BY") + " --", text(mine, R.id.approvedby));

        // the edit icon opens the form filled with the entry
        click(mine.findViewById(R.id.imgEdit));
        AddfuelActivity edit = next(screen, AddfuelActivity.class);
        await("the entry loaded", () -> text(edit.getWindow().getDecorView(), R.id.etlitre).equals("40"));
        assertEquals(View.VISIBLE, edit.findViewById(R.id.rl10).getVisibility());
        assertEquals("R-77", text(edit.getWindow().getDecorView(), R.id.etreceiptnumber));
        type(edit, R.id.etlitre, "42");
        type(edit, R.id.etManualMeterReadin, "88000");
        click(edit.findViewById(R.id.rl10));
        assertEquals(P.Lng("TXT_APPROVED") + "," + P.Lng("TXT_PENDING"), pick(P.Lng("TXT_APPROVED")));
        click(edit.findViewById(R.id.tvsubmit));
        await("the entry updated", edit::isFinishing);
        JsonObject updated = row("fuel", "fuelID", "102");
        assertEquals("63.00", Store.str(updated, "totalAmount"));
        assertEquals("88000", Store.str(updated, "meterReading"));
        assertEquals("1", Store.str(updated, "approvedStatus"));
        assertEquals("Alice Harbor", Store.str(updated, "approvedBy"));

        back();
        await("the entry approved", () -> text(row(list(R.id.fuelrv), 0), R.id.valueLitre).equals("42"));
        assertEquals(View.GONE, row(list(R.id.fuelrv), 0).findViewById(R.id.imgEdit).getVisibility());
        click(screen.findViewById(R.id.backk));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void addAnExpenseThenEditIt() {
        open();
        ((ViewPager) screen.findViewById(R.id.assessment_pager)).setCurrentItem(1);
        await("the expenses", () -> list(R.id.expanserv) != null && list(R.id.expanserv).getAdapter() != null);
        // the approved expense shows its approved amount and no edit icon
        assertEquals(2, list(R.id.expanserv).getAdapter().getItemCount());
        View approved = row(list(R.id.expanserv), 1);
        assertEquals("Parking", text(approved, R.id.valueexpense));
        assertEquals("8.00", text(approved, R.id.valueapprovedamount));
        assertEquals(View.GONE, approved.findViewById(R.id.imgEditExpense).getVisibility());
        assertEquals(View.VISIBLE, row(list(R.id.expanserv), 0).findViewById(R.id.imgEditExpense).getVisibility());

        // the add form
        click(screen.findViewById(R.id.fabAddExpense));
        AddExpenseActivity form = next(screen, AddExpenseActivity.class);
        click(form.findViewById(R.id.expenseSubmit));
        assertEquals("Select valid asset", toast());
        click(form.findViewById(R.id.rlExpenseAsset));
        pick("Van 01");
        await("the expense types", () -> {
            click(form.findViewById(R.id.rlExpenseType));
            return pick("Repair").equals("Toll,Parking,Repair");
        });
        type(form, R.id.etExpenseCost, "120");
        click(form.findViewById(R.id.rlExpensePayment));
        pick("Card");
        click(form.findViewById(R.id.rlExpenseDate));
        Calendar today = Calendar.getInstance();
        chooseDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DATE));
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(today.getTime());
        assertEquals(DateFormate.format_Date(day), text(form.getWindow().getDecorView(), R.id.valueExpenseDate));
        type(form, R.id.etExpenseRemarks, "Brakes");
        click(form.findViewById(R.id.expenseSubmit));
        await("the expense added", form::isFinishing);
        JsonObject added = row("expenses", "id", "113");
        assertEquals("1003", Store.str(added, "deviceID"));
        assertEquals("Repair", Store.str(added, "name"));
        assertEquals(day, Store.str(added, "dateTime"));

        back();
        await("the new expense listed", () -> list(R.id.expanserv).getAdapter().getItemCount() == 3);
        View mine = row(list(R.id.expanserv), R.id.valueexpense, "Repair");
        assertEquals("Card", text(mine, R.id.valuepaymentmode));

        // the edit icon opens the form filled with the expense
        click(mine.findViewById(R.id.imgEditExpense));
        AddExpenseActivity edit = next(screen, AddExpenseActivity.class);
        await("the expense loaded", () -> text(edit.getWindow().getDecorView(), R.id.etExpenseCost).equals("120"));
        assertEquals("Van 01", text(edit.getWindow().getDecorView(), R.id.valueExpenseAsset));
        type(edit, R.id.etExpenseCost, "95.5");
        click(edit.findViewById(R.id.expenseSubmit));
        await("the expense updated", edit::isFinishing);
        assertEquals("95.5", Store.str(row("expenses", "id", "113"), "cost"));
        back();
        await("the new cost listed", () -> text(row(list(R.id.expanserv), R.id.valueexpense, "Repair"), R.id.valueprice).equals("95.5"));
    }

    @Test
    public void approvedOrUnknownEntriesAreNotEditedAndOtherAccountsSeeNoData() {
        // the server refuses what the hidden edit icons keep from the user
        PojoViewFuelH fuel = result(cb -> GlobalApp.getRestService().updateFuel("101", "11", "31", "50", "1.5", "75", "Cash", "",
                "2024-03-05 10:00:00", "", "", "", "0", "101", cb));
        assertEquals(2001, fuel.getCode());
        assertEquals("An approved entry cannot be edited", fuel.getMessage());
        ViewExpenseH expense = result(cb -> GlobalApp.getRestService().updateExpense("112", "11", "1003", "Parking", "9", "Card", "",
                "2024-03-05", "", cb));
        assertEquals("An approved entry cannot be edited", expense.getMessage());
        assertEquals("8.00", Store.str(row("expenses", "id", "112"), "cost"));
        assertEquals("Unknown entry", result((retrofit.Callback<ViewExpenseH> cb) -> GlobalApp.getRestService().updateExpense("999", "11",
                "1003", "Parking", "9", "Card", "", "2024-03-05", "", cb)).getMessage());
        // a vehicle of another account, a missing field
        assertEquals("Unknown asset", result((retrofit.Callback<PojoViewFuelH> cb) -> GlobalApp.getRestService().addFuel("11", "35", "5", "1",
                "5", "Cash", "", "2024-03-05 10:00:00", "", "101", cb)).getMessage());
        assertEquals("paymentMode is required", result((retrofit.Callback<ViewExpenseH> cb) -> GlobalApp.getRestService().addExpense("11",
                "1003", "Toll", "3", "", "", "2024-03-05", "", "101", cb)).getMessage());

        // an account with no entries sees the no-data text on both pages
        server.session().storeStringData("accountID", "12");
        open();
        TextView noFuel = screen.findViewById(R.id.nodata);
        await("the empty fuel page", () -> noFuel.getVisibility() == View.VISIBLE);
        assertEquals(P.Lng("NO_DATA_FOUND"), noFuel.getText().toString());
        TextView noExpense = screen.findViewById(R.id.nodataExpense);
        await("the empty expense page", () -> noExpense != null && noExpense.getVisibility() == View.VISIBLE);
        assertEquals(P.Lng("NO_DATA_FOUND"), noExpense.getText().toString());
    }
}
