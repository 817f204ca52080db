package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.DailyReportsTest.next;
import static com.zalrodor.tracker.app.ReportsTest.rows;
import static com.zalrodor.tracker.app.ReportsTest.shown;
import static com.zalrodor.tracker.app.ReportsTest.text;
import static com.zalrodor.tracker.app.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.XSSecureReports.ReportsActivity;
import com.zalrodor.tracker.app.XSSecureReports.SnapshootReports.SnapShootStep1Activity;
import com.zalrodor.tracker.app.XSSecureReports.SnapshootReports.SnapStep2Activity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import fragments.HomeVehicle.Database.VehicleTable;
import stubserver.Store;

/** Snapshot hours, the snapshots of an hour and one full size. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotsTest {

    @Rule
    public ServerRule server = new ServerRule();

    static VehicleTable truck() {
        VehicleTable truck = new VehicleTable();
        truck.assetID = "31";
        truck.deviceID = "1001";
        truck.assetName = "Truck 01";
        return truck;
    }

    static void tapRow(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycleView);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void hoursThenTheHoursSnapshotsThenOneFullSize() throws Exception {
        String time;
        long sameHour = 0;
        synchronized (server.store()) {
            time = Store.str(server.store().find("snapshots", "snapID", "191"), "deviceTime");
            for (JsonObject snap : server.store().table("snapshots")) {
                sameHour += Store.str(snap, "deviceTime").startsWith(time.substring(0, 13)) ? 1 : 0;
            }
        }
        String day = time.substring(0, 10);
        ReportsActivity reports = ReportsTest.openReports(truck(), false);
        ReportsTest.choose(reports, P.Lng("PAGE_SCEERNSHOTS"), day);
        SnapShootStep1Activity hours = ReportsTest.apply(reports, SnapShootStep1Activity.class);
        assertEquals("Truck 01", shown(hours, R.id.txtTitle));
        List<String> hourList = new java.util.ArrayList<>();
        for (int i = 0; i < rows(hours); i++) {
            hourList.add(text(hours, i, R.id.txtFromTime));
        }
        int position = hourList.indexOf(time.substring(11, 13) + ":00");
        assertTrue(hourList.toString(), position >= 0);

        tapRow(hours, position);
        SnapStep2Activity snaps = next(hours, SnapStep2Activity.class);
        await("the snapshots", () -> ((RecyclerView) snaps.findViewById(R.id.recycleView)).getAdapter() != null);
        assertEquals("From " + time.substring(11, 13) + ":00", shown(snaps, R.id.txtSubTitle));
        assertEquals(sameHour, rows(snaps));

        tapRow(snaps, 0);
        FullSnapActivity full = next(snaps, FullSnapActivity.class);
        String image = full.getIntent().getStringExtra("image");
        assertTrue(image, image.startsWith(server.url() + "/images/snaps/"));
        assertEquals(full.getIntent().getStringExtra("title"), shown(full, R.id.txtTitle));
        HttpURLConnection served = (HttpURLConnection) new URL(image).openConnection();
        assertEquals(200, served.getResponseCode());
        assertEquals("image/png", served.getContentType());
        full.findViewById(R.id.back).performClick();
        assertTrue(full.isFinishing());
    }
}
