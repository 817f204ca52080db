package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.jobPlan.DocListClass;
import com.zalrodor.tracker.app.jobPlan.JobDescActivity;
import com.zalrodor.tracker.app.jobPlan.JobListActivity;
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

import stubserver.Store;

/** The employee's jobs: MODEJOBPLAN as the service selection opens it, through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class JobListTest {

    @Rule
    public ServerRule server = new ServerRule();

    private JobListActivity jobs;

    @Before
    public void openJobPlan() {
        server.signIn("maria@fleet.example", "maria123");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ServiceSelectionActivity select = Robolectric.buildActivity(ServiceSelectionActivity.class).setup().get();
        click(select.findViewById(R.id.modeJobPlan));
        jobs = Robolectric.buildActivity(JobListActivity.class, shadowOf(select).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        await("the three pages", () -> page(0) != null && list(0).getAdapter() != null);
        ServerRule.settle(); // each page's first answer is in: none comes late over a reload's
    }

    static void placeDevice(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private ViewPager pager() {
        return jobs.findViewById(R.id.viewpager_myjobs);
    }

    /** The page's view (pages 0 Upcoming, 1 Running, 2 Completed while no job runs at the start). */
    private View page(int index) {
        pager().setCurrentItem(index);
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager().getAdapter()).getItem(index);
        return f.getView();
    }

    private RecyclerView list(int index) {
        View page = page(index);
        return page == null ? null : page.findViewById(R.id.recycleJobs);
    }

    /** A tap on a row, as MyRecycleItemClick reads it. */
    static void tap(RecyclerView list, int position) {
        View row = list.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A click, then the main looper runs (ButterKnife takes clicks again only after that). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    private JsonObject assignment(String id) {
        synchronized (server.store()) {
            return server.store().find("jobAssignments", "assignmentID", id).deepCopy();
        }
    }

    /** Assignment 81 runs, started at the depot (as the upcoming page's start leaves it). */
    private View running() {
        // the pages' own first loads (the completed page's is made as it is created) must be answered
        // first: read before the job runs, a late answer would hide what the reload below shows
        View page = page(1);
        ServerRule.settle();
        synchronized (server.store()) {
            JsonObject a = server.store().find("jobAssignments", "assignmentID", "81");
            a.addProperty("status", "PROCESSING");
            a.addProperty("startedAt", Store.format(System.currentTimeMillis()));
            a.addProperty("startLat", "40.4168");
            a.addProperty("startLong", "-3.7038");
        }
        jobs.sendBroadcast(new Intent("com.toxy.LOAD_URL").putExtra("settab", 1));
        await("the running job", () -> "Central Market".equals(text(page, R.id.txtNameRun)));
        ServerRule.settle(); // the other pages' reloads too
        return page;
    }

    @Test
    public void pagesShowUpcomingRunningAndCompletedJobs() {
        assertEquals(P.Lng("TXT_UPCOMING"), ((android.support.design.widget.TabLayout) jobs.findViewById(R.id.tabs_myjobs)).getTabAt(0).getText());
        assertEquals(P.Lng("TXT_RUNNING"), ((android.support.design.widget.TabLayout) jobs.findViewById(R.id.tabs_myjobs)).getTabAt(1).getText());
        assertEquals(1, list(0).getAdapter().getItemCount());
        View row = list(0).getLayoutManager().findViewByPosition(0);
        assertEquals("Central Market", text(row, R.id.txtNameValue));
        assertEquals("JOB-0071", text(row, R.id.txt_tcktValue));
        // the phone has no fix yet; the running page asks for its job all the same
        await("the running page", () -> page(1) != null && page(1).findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(1).findViewById(R.id.jobrun).getVisibility());
        await("the completed page", () -> list(2) != null && list(2).getAdapter() != null);
        assertEquals(1, list(2).getAdapter().getItemCount());
        // the arrow leaves to the home screen
        click(jobs.findViewById(R.id.image_arrow_myjobs));
        assertTrue(shadowOf(jobs).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void startingAnUpcomingJobMovesItToTheRunningPage() {
        placeDevice(40.4171, -3.7040);
        tap(list(0), 0);
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.startJob).getRootView();
        assertEquals(View.GONE, dialog.findViewById(R.id.cancelJob).getVisibility());
        click(dialog.findViewById(R.id.startJob));
        await("the running page", () -> pager().getCurrentItem() == 1 && "Central Market".equals(text(page(1), R.id.txtNameRun)));
        JsonObject a = assignment("81");
        assertEquals("PROCESSING", Store.str(a, "status"));
        assertEquals("40.4171", Store.str(a, "startLat"));
        assertEquals("Delivery", text(page(1), R.id.txtTypeRun));
        await("the upcoming page emptied", () -> page(0).findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void commentOnTheRunningJob() {
        View page = running();
        click(page.findViewById(R.id.layComnt));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.addFEd).getRootView();
        click(dialog.findViewById(R.id.fabPlus));
        click(dialog.findViewById(R.id.addFEd));
        assertEquals(P.Lng("FILL_COMMENT"), toast());
        ((EditText) dialog.findViewById(R.id.edtFeedback)).setText("Gate is closed");
        click(dialog.findViewById(R.id.addFEd));
        await("the comment saved", () -> "Feedback saved".equals(toast()));
        assertEquals("Gate is closed", Store.str(assignment("81"), "feedbackEmp"));
    }

    @Test
    public void cancelTheRunningJob() {
        View page = running();
        click(page.findViewById(R.id.layCancel));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.cancelJob).getRootView();
        click(dialog.findViewById(R.id.cancelJob));
        assertEquals(P.Lng("FILL_COMMENT"), toast());
        ((EditText) dialog.findViewById(R.id.edtComntStart)).setText("Shop closed");
        click(dialog.findViewById(R.id.cancelJob));
        await("the completed page", () -> pager().getCurrentItem() == 2);
        await("the running page emptied", () -> page.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.jobrun).getVisibility());
        JsonObject a = assignment("81");
        assertEquals("CANCEL", Store.str(a, "status"));
        assertEquals("Shop closed", Store.str(a, "cancelReason"));
        await("both closed jobs listed", () -> list(2).getAdapter().getItemCount() == 2);
    }

    @Test
    public void finishTheRunningJobWhereTheDeviceIs() {
        View page = running();
        placeDevice(40.4155, -3.7074);
        click(page.findViewById(R.id.layFinish));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.startJob).getRootView();
        ((EditText) dialog.findViewById(R.id.edtComntStart)).setText("Delivered");
        click(dialog.findViewById(R.id.startJob));
        await("the job finished", () -> "Job finished".equals(toast()));
        JsonObject a = assignment("81");
        assertEquals("COMPLETED", Store.str(a, "status"));
        assertEquals("40.4155", Store.str(a, "finishLat"));
        await("the running page emptied", () -> page.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
    }

    @Test
    public void navigateToTheJobAndOpenItsDocuments() {
        View page = running();
        click(page.findViewById(R.id.imgNavgteMap));
        assertTrue(shadowOf(jobs).getNextStartedActivity().getData().toString().startsWith("google.navigation:q=40.415500"));
        click(page.findViewById(R.id.layUpload));
        Intent docs = shadowOf(jobs).getNextStartedActivity();
        assertEquals("81", docs.getStringExtra("assgn"));
        assertEquals("RUNNING", docs.getStringExtra("use"));
        Activity list = Robolectric.buildActivity(DocListClass.class, docs).setup().get();
        RecyclerView types = list.findViewById(R.id.recycleJobDoc);
        await("the document types", () -> types.getAdapter() != null);
        assertEquals(2, types.getAdapter().getItemCount());
    }

    @Test
    public void aCompletedJobOpensItsDetailAndTakesTheClientsFeedback() {
        await("the completed page", () -> list(2) != null && list(2).getAdapter() != null);
        tap(list(2), 0);
        placeDevice(40.4160, -3.7060);
        Intent open = shadowOf(jobs).getNextStartedActivity();
        assertEquals(JobDescActivity.class.getName(), open.getComponent().getClassName());
        JobDescActivity desc = Robolectric.buildActivity(JobDescActivity.class, open).setup().get();
        await("the job shown", () -> text(desc.getWindow().getDecorView(), R.id.txtTimeTYpe).equals(P.Lng("TXT_FINISH")));
        assertEquals("Check the cold box", text(desc.getWindow().getDecorView(), R.id.txtDescRun));
        assertTrue(text(desc.getWindow().getDecorView(), R.id.txtDistRun).matches("0\\.\\d+ Km"));
        click(desc.findViewById(R.id.layComnt));
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.addFEd).getRootView();
        assertEquals("Thanks", ((EditText) dialog.findViewById(R.id.edtFeedback)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edtFeedback)).setText("Very quick");
        click(dialog.findViewById(R.id.addFEd));
        await("the feedback saved", () -> "Feedback saved".equals(toast()));
        assertEquals("Very quick", Store.str(assignment("82"), "feedbackCustomer"));
        click(desc.findViewById(R.id.layUpload));
        assertEquals(DocListClass.class.getName(), shadowOf(desc).getNextStartedActivity().getComponent().getClassName());
        click(desc.findViewById(R.id.imgBackJob));
        assertTrue(desc.isFinishing());
    }

    /** A phone with no last fix still shows the completed job; a job of 61 minutes lasted "1hr 1m". */
    @Test
    public void aCompletedJobShowsWithoutAFixAndCountsItsLastMinute() {
        synchronized (server.store()) {
            JsonObject a = server.store().find("jobAssignments", "assignmentID", "82");
            long started = System.currentTimeMillis() - Duration.ofHours(3).toMillis();
            a.addProperty("startedAt", Store.format(started));
            a.addProperty("finishedAt", Store.format(started + Duration.ofMinutes(61).toMillis()));
        }
        await("the completed page", () -> list(2) != null && list(2).getAdapter() != null);
        jobs.sendBroadcast(new Intent("com.toxy.LOAD_URL").putExtra("settab", 2));
        ServerRule.settle();
        tap(list(2), 0);
        JobDescActivity desc = Robolectric.buildActivity(JobDescActivity.class, shadowOf(jobs).getNextStartedActivity()).setup().get();
        await("the job shown", () -> text(desc.getWindow().getDecorView(), R.id.txtTimeTYpe).equals(P.Lng("TXT_FINISH")));
        assertEquals("1hr 1m ", text(desc.getWindow().getDecorView(), R.id.txtStartTime));
    }
}
