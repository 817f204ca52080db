package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.JobListTest.click;
import static com.zalrodor.tracker.app.JobListTest.placeDevice;
import static com.zalrodor.tracker.app.JobListTest.text;
import static com.zalrodor.tracker.app.JobListTest.toast;
import static com.zalrodor.tracker.app.ServerRule.await;
import static com.zalrodor.tracker.app.ServerRule.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.jobPlan.DocListClass;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AddressLayout;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AdminJobListActivity;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AssignJobActivity;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AssignJobDetailActivity;
import com.zalrodor.tracker.app.jobPlan.Assignjob.AssignTODetailActvity;
import com.zalrodor.tracker.app.jobPlan.Assignjob.CreateJob_Activity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import PojoResponse.PhMyJobs;
import stubserver.Store;

/** The admin's job planning: AdminJobListActivity as MainActivity's grid opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdminJobListTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AdminJobListActivity admin;

    @Before
    public void openJobPlanning() {
        server.signIn("admin@fleet.example", "admin123");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        placeDevice(40.4168, -3.7038);
        admin = Robolectric.buildActivity(AdminJobListActivity.class, new Intent(RuntimeEnvironment.getApplication(), AdminJobListActivity.class)).setup().get();
        await("the jobs", () -> jobs().getAdapter() != null);
    }

    private RecyclerView jobs() {
        return admin.findViewById(R.id.recycle_viewJobList);
    }

    private static void pick(int listId, int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(listId);
        list.performItemClick(null, position, position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private JsonObject row(String table, String field, String id) {
        synchronized (server.store()) {
            return server.store().find(table, field, id).deepCopy();
        }
    }

    private AssignTODetailActvity firstJob() {
        click(jobs().findViewHolderForAdapterPosition(0).itemView);
        AssignTODetailActvity detail = next(admin, AssignTODetailActvity.class);
        RecyclerView list = detail.findViewById(R.id.recycle_viewAssignJobList);
        await("the assignments", () -> list.getAdapter() != null);
        return detail;
    }

    @Test
    public void createAJobWithItsAddressPickedOnTheMap() {
        assertEquals(2, jobs().getAdapter().getItemCount());
        assertEquals(P.Lng("JOB_PLANNING"), text(admin.getWindow().getDecorView(), R.id.Ttitle));
        click(admin.findViewById(R.id.btn_add_jobList));
        ActivityController<CreateJob_Activity> create = Robolectric.buildActivity(CreateJob_Activity.class, shadowOf(admin).getNextStartedActivity()).setup();
        CreateJob_Activity form = create.get();
        click(form.findViewById(R.id.categoryCreateJob));
        await("the categories", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        pick(R.id.listviewcategoryy, 1);
        assertEquals("Service", text(form.getWindow().getDecorView(), R.id.categoryCreateJob));
        ((EditText) form.findViewById(R.id.nameCreateJob)).setText("North Depot");
        click(form.findViewById(R.id.btnCreateJob));
        await("the refusal", () -> toast().equals("Please fill address"));
        // the address comes from the map picker through the session
        click(form.findViewById(R.id.addressCreateJob));
        AddressLayout map = next(form, AddressLayout.class);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(40.4530);
        fix.setLongitude(-3.6883);
        shadowOf((LocationManager) map.getSystemService(android.content.Context.LOCATION_SERVICE)).simulateLocation(fix);
        EditText address = map.findViewById(R.id.edit_address_AddressLayout);
        await("the geocoded address", () -> address.getText().length() > 0);
        address.setText("Calle Norte 5, Madrid");
        click(map.findViewById(R.id.btn_SaveAddress_AddressLayout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(map.isFinishing());
        create.pause().resume();
        assertEquals("Calle Norte 5, Madrid", text(form.getWindow().getDecorView(), R.id.addressCreateJob));
        click(form.findViewById(R.id.btnCreateJob));
        await("the job created", () -> form.isFinishing());
        JsonObject job = row("jobs", "jobID", "73");
        assertEquals("North Depot", Store.str(job, "name"));
        assertEquals("40.453", Store.str(job, "latitude"));
        assertEquals("NEW", Store.str(job, "jobStatus"));
        admin = Robolectric.buildActivity(AdminJobListActivity.class).setup().get();
        await("the new job listed", () -> jobs().getAdapter() != null && jobs().getAdapter().getItemCount() == 3);
        click(admin.findViewById(R.id.Tback));
        assertTrue(admin.isFinishing());
    }

    @Test
    public void assignTheJobAndTheEmployeeSeesIt() {
        AssignTODetailActvity detail = firstJob();
        assertEquals("Central Market", text(detail.getWindow().getDecorView(), R.id.clientName));
        assertEquals("1", text(detail.getWindow().getDecorView(), R.id.assignJob));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycle_viewAssignJobList)).getAdapter().getItemCount());
        click(detail.findViewById(R.id.btn_add_AssignjobList));
        AssignJobActivity form = next(detail, AssignJobActivity.class);
        click(form.findViewById(R.id.btnAddAssignJob));
        await("the refusal", () -> toast().equals("Please choose an employee"));
        click(form.findViewById(R.id.category_asignJob));
        await("the categories", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.listviewcategoryy) != null);
        pick(R.id.listviewcategoryy, 0);
        click(form.findViewById(R.id.eployeeType_asignJob));
        await("the employees", () -> ShadowDialog.getLatestDialog().findViewById(R.id.listviewcityy) != null);
        pick(R.id.listviewcityy, 0);
        assertEquals("Maria Ruiz", text(form.getWindow().getDecorView(), R.id.eployeeType_asignJob));
        ((EditText) form.findViewById(R.id.addDscrptn_asignJob)).setText("Bring the invoice");
        click(form.findViewById(R.id.btnAddAssignJob));
        await("the job assigned", () -> form.isFinishing());
        JsonObject a = row("jobAssignments", "assignmentID", "83");
        assertEquals("103", Store.str(a, "employeeID"));
        assertEquals("101", Store.str(a, "assignedBy"));
        assertEquals("NEW", Store.str(a, "status"));
        PhMyJobs upcoming = result(cb -> GlobalApp.getRestService().getJobs("612345678", "key", "", "UPCOMING", cb));
        assertEquals(2, upcoming.getData().size());
        assertEquals("Bring the invoice", upcoming.getData().get(1).getJobDetails());
        click(form.findViewById(R.id.backHome));
    }

    @Test
    public void anEarlierHourIsRefusedTodayOnlyAndBackLeaves() {
        AssignTODetailActvity detail = firstJob();
        click(detail.findViewById(R.id.btn_add_AssignjobList));
        AssignJobActivity form = next(detail, AssignJobActivity.class);
        click(form.findViewById(R.id.jobTime_asignJob));
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);
        click(form.findViewById(R.id.date_asignJob));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(form.findViewById(R.id.jobTime_asignJob));
        time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(0, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("12:05 am", text(form.getWindow().getDecorView(), R.id.jobTime_asignJob));
        click(form.findViewById(R.id.backHome));
        assertTrue(form.isFinishing());
    }

    @Test
    public void cancelTheWholeJob() {
        AssignTODetailActvity detail = firstJob();
        click(detail.findViewById(R.id.txtCancel));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.cancelJob).getRootView();
        ((EditText) dialog.findViewById(R.id.edtComntStart)).setText("Client moved");
        click(dialog.findViewById(R.id.cancelJob));
        await("the job cancelled", () -> detail.isFinishing());
        assertEquals("CANCEL", Store.str(row("jobs", "jobID", "71"), "jobStatus"));
        assertEquals("CANCEL", Store.str(row("jobAssignments", "assignmentID", "81"), "status"));
    }

    @Test
    public void anAssignmentShowsTakesFeedbackAndIsCancelled() {
        AssignTODetailActvity detail = firstJob();
        RecyclerView list = detail.findViewById(R.id.recycle_viewAssignJobList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        AssignJobDetailActivity one = next(detail, AssignJobDetailActivity.class);
        View root = one.getWindow().getDecorView();
        await("the assignment shown", () -> text(root, R.id.txtNameRun).equals("Maria Ruiz"));
        assertEquals("0.0 Km", text(root, R.id.textDistance));
        click(one.findViewById(R.id.btnCancel));
        Dialog first = ShadowDialog.getLatestDialog();
        click(first.findViewById(R.id.dismiss));
        assertFalse(first.isShowing());
        click(one.findViewById(R.id.layComnt));
        View fed = ShadowDialog.getLatestDialog().findViewById(R.id.addFEd).getRootView();
        click(fed.findViewById(R.id.addFEd));
        assertEquals(P.Lng("FILL_COMMENT"), toast());
        ((EditText) fed.findViewById(R.id.edtFeedback)).setText("Call the client first");
        click(fed.findViewById(R.id.addFEd));
        await("the feedback saved", () -> one.isFinishing());
        assertEquals("Call the client first", Store.str(row("jobAssignments", "assignmentID", "81"), "feedbackAdmin"));

        AssignJobDetailActivity again = Robolectric.buildActivity(AssignJobDetailActivity.class, one.getIntent()).setup().get();
        click(again.findViewById(R.id.layUpload));
        assertEquals(DocListClass.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        click(again.findViewById(R.id.btnCancel));
        View cancel = ShadowDialog.getLatestDialog().findViewById(R.id.cancelJob).getRootView();
        ((EditText) cancel.findViewById(R.id.edtComntStart)).setText("Maria is off today");
        click(cancel.findViewById(R.id.cancelJob));
        await("the assignment cancelled", () -> again.isFinishing());
        JsonObject a = row("jobAssignments", "assignmentID", "81");
        assertEquals("CANCEL", Store.str(a, "status"));
        assertEquals("Maria is off today", Store.str(a, "cancelReason"));
        assertEquals("NEW", Store.str(row("jobs", "jobID", "71"), "jobStatus"));
    }
}
