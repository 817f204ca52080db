package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.Complaints.AddComplaintsActvt;
import com.zalrodor.tracker.app.Complaints.AddressLayoutnew;
import com.zalrodor.tracker.app.Complaints.ComplaintsAssignToActvity;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.time.Duration;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.SearchVehicle.SearchVehicleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Complaints: ViewComplaintsActivity as MainActivity's drawer opens it. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintsTest {

    @Rule
    public ServerRule server = new ServerRule();

    ActivityController<ViewComplaintsActivity> list;

    @Before
    public void openComplaints() {
        server.signIn("admin@fleet.example", "admin123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened
        }
        list = Robolectric.buildActivity(ViewComplaintsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewComplaintsActivity.class)).setup();
        await("the complaints", () -> rows(list.get(), R.id.complaintsRv) > 0);
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static int rows(Activity screen, int id) {
        RecyclerView rv = screen.findViewById(id);
        return rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
    }

    /** Taps a row as a finger does (MyRecycleItemClick reads the touch). */
    static void tap(RecyclerView rv, int position) {
        // past the double-tap timeout, so that a second tap on the same list is a tap again
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 1000);
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, row.getLeft() + 2, row.getTop() + 2, 0));
        rv.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, row.getLeft() + 2, row.getTop() + 2, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    JsonObject row(String table, String field, String id) {
        synchronized (server.store()) {
            return server.store().find(table, field, id).deepCopy();
        }
    }

    /** A row opens the complaint with its assignments. */
    ComplaintsAssignToActvity openFirst() {
        tap(list.get().findViewById(R.id.complaintsRv), 0);
        ComplaintsAssignToActvity detail = next(list.get(), ComplaintsAssignToActvity.class);
        await("the assignments", () -> rows(detail, R.id.recycle_viewAssignJobList) > 0);
        return detail;
    }

    @Test
    public void fileAComplaintWithAssetDatePriorityAndAddress() {
        click(list.get().findViewById(R.id.complaintsAdd));
        AddComplaintsActvt form = next(list.get(), AddComplaintsActvt.class);
        assertEquals(P.Lng("TXT_COMPLAINTS"), text(form, R.id.Ttitle));
        await("the address of the saved location", () -> text(form, R.id.Addaddress).length() > 0);
        click(form.findViewById(R.id.btnaddComplaint));
        assertEquals("Select valid asset", toast());
        // the asset picker answers with the vehicle
        click(form.findViewById(R.id.valueSelectAsset));
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(SearchVehicleActivity.class.getName(), pick.getComponent().getClassName());
        VehicleTable truck = new VehicleTable();
        truck.assetID = "31";
        truck.assetName = "Truck 01";
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", truck));
        assertEquals("Truck 01", text(form, R.id.valueSelectAsset));
        // the picked date is the one sent
        click(form.findViewById(R.id.valueSelectDate));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2024, 2, 5);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Tue 5 Mar 2024", text(form, R.id.valueSelectDate));
        // High is priority 1
        click(form.findViewById(R.id.valuePriority));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.groups_rv), 1);
        assertEquals("High", text(form, R.id.valuePriority));
        // the map picker returns the address under its pin
        click(form.findViewById(R.id.Addaddress));
        Intent mapIntent = shadowOf(form).getNextStartedActivity();
        assertTrue(mapIntent.getBooleanExtra("forAddressResult", false));
        AddressLayoutnew map = Robolectric.buildActivity(AddressLayoutnew.class, mapIntent).setup().get();
        await("the geocoded pin", () -> text(map, R.id.edit_address_AddressLayout).length() > 0);
        ((TextView) map.findViewById(R.id.edit_address_AddressLayout)).setText("Calle Mayor 1, Madrid");
        click(map.findViewById(R.id.btn_SaveAddress_AddressLayout));
        assertTrue(map.isFinishing());
        shadowOf(form).receiveResult(mapIntent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        assertEquals("Calle Mayor 1, Madrid", text(form, R.id.Addaddress));
        ((EditText) form.findViewById(R.id.et_complaint)).setText("  Engine light stays on ");
        click(form.findViewById(R.id.btnaddComplaint));
        await("the complaint filed", form::isFinishing);
        assertEquals("Complaint filed: CMP-0092", toast());
        JsonObject c = row("complaints", "complaintID", "92");
        assertEquals("Engine light stays on", Store.str(c, "complaintDetails"));
        assertEquals("1", Store.str(c, "priority"));
        assertEquals("2024-03-05", Store.str(c, "complaintDate"));
        assertEquals("Calle Mayor 1, Madrid", Store.str(c, "address"));
        assertEquals("101", Store.str(c, "createdBy"));
        assertTrue(Store.str(c, "latitude").startsWith("40.41"));
        list.pause().resume();
        await("the new complaint listed", () -> rows(list.get(), R.id.complaintsRv) == 2);
        assertEquals("CMP-0092", ((TextView) ((RecyclerView) list.get().findViewById(R.id.complaintsRv)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemComplaintTicket)).getText().toString());
    }

    @Test
    public void theFormRefusesAnEmptyComplaintAndBackLeaves() {
        click(list.get().findViewById(R.id.complaintsAdd));
        AddComplaintsActvt form = next(list.get(), AddComplaintsActvt.class);
        VehicleTable van = new VehicleTable();
        van.assetID = "33";
        click(form.findViewById(R.id.valueSelectAsset));
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", van));
        ((EditText) form.findViewById(R.id.et_complaint)).setText("   ");
        click(form.findViewById(R.id.btnaddComplaint));
        assertEquals("Enter valid complaint text", toast());
        click(form.findViewById(R.id.Tback));
        assertTrue(form.isFinishing());
        synchronized (server.store()) {
            assertEquals(1, server.store().table("complaints").size());
        }
    }

    /** On a Spanish phone: the complaint filed without a picked date is today's. */
    @Test
    @Config(qualifiers = "es-rES")
    public void aSpanishPhoneFilesTodaysComplaint() {
        click(list.get().findViewById(R.id.complaintsAdd));
        AddComplaintsActvt form = next(list.get(), AddComplaintsActvt.class);
        click(form.findViewById(R.id.valueSelectAsset));
        VehicleTable van = new VehicleTable();
        van.assetID = "33";
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", van));
        await("the address of the saved location", () -> text(form, R.id.Addaddress).length() > 0);
        ((EditText) form.findViewById(R.id.et_complaint)).setText("Frenos ruidosos");
        click(form.findViewById(R.id.btnaddComplaint));
        await("the complaint filed", form::isFinishing);
        assertEquals(java.time.LocalDate.now().toString(), Store.str(row("complaints", "complaintID", "92"), "complaintDate"));
    }

    @Test
    public void viewAComplaintAndCancelIt() {
        ComplaintsAssignToActvity detail = openFirst();
        assertEquals("Truck 02", text(detail, R.id.clientName));
        assertEquals("CMP-0091", text(detail, R.id.TcktNmbr));
        assertEquals("GPS shows a wrong position", text(detail, R.id.jobTittle));
        assertEquals("1", text(detail, R.id.assignJob));
        RecyclerView assigned = detail.findViewById(R.id.recycle_viewAssignJobList);
        assigned.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        assigned.layout(0, 0, 720, 1000);
        assertEquals("Maria Ruiz", ((TextView) assigned.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemAssignName)).getText().toString());
        click(detail.findViewById(R.id.txtCancel));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.cancelJob).getRootView();
        ((EditText) dialog.findViewById(R.id.edtComntStart)).setText("Fixed by a restart");
        click(dialog.findViewById(R.id.cancelJob));
        await("the complaint cancelled", detail::isFinishing);
        JsonObject c = row("complaints", "complaintID", "91");
        assertEquals("CANCEL", Store.str(c, "complaintStatus"));
        assertEquals("Fixed by a restart", Store.str(c, "cancelReason"));
        assertEquals("CANCEL", Store.str(row("complaintAssignments", "assignmentID", "95"), "status"));
        // a closed complaint can be neither cancelled again nor get documents
        list.pause().resume();
        await("the list reloaded", () -> ((TextView) ((RecyclerView) list.get().findViewById(R.id.complaintsRv))
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemComplaintStatus)).getText().toString().equals("CANCEL"));
        ComplaintsAssignToActvity closed = openFirst();
        assertEquals(View.GONE, closed.findViewById(R.id.txtCancel).getVisibility());
        assertEquals(View.GONE, closed.findViewById(R.id.btn_add_AssignjobList).getVisibility());
        click(closed.findViewById(R.id.imgClient));
        assertTrue(closed.isFinishing());
    }
}
