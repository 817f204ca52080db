package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.NavigationView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import PojoResponse.AllAssetGroupDetailResponse;
import fragments.HomeVehicle.VehicleDatabase;

/** StatusFragment: the asset counts of the groups the dashboard stored, computed by the server. */
@RunWith(RobolectricTestRunner.class)
public class StatusTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Stores the groups on the device as the dashboard's VehicleUpdateService does with getAllAssetsGroup. */
    private static void storeGroups(String... ids) {
        VehicleDatabase database = VehicleDatabase.getInstance(RuntimeEnvironment.getApplication());
        database.deleteVehicleDatabase();
        for (String id : ids) {
            database.saveGroups(new Gson().fromJson("{\"assetGroupID\": \"" + id + "\", \"groupname\": \"G" + id + "\"}", AllAssetGroupDetailResponse.class));
        }
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void countsAndLinks() {
        storeGroups("21", "22");
        MainActivity main = HomeTest.openMain(server, true);
        NavigationView drawer = main.findViewById(R.id.navigationHlp);
        drawer.getMenu().performIdentifierAction(R.id.item_status, 0);
        assertEquals("StatusFragment", HomeTest.shown(main));
        ServerRule.await("the status", () -> "4".equals(text(main, R.id.txtTotalAsset)));
        // Truck 02 and Van 02 have no A/C; Van 02 last reported two days ago with its power cut
        assertEquals("1", text(main, R.id.txtCamera));
        assertEquals("1", text(main, R.id.txtPowerUnplugged));
        assertEquals("0", text(main, R.id.txtOverSpeed));
        PieChart pie = main.findViewById(R.id.piechart);
        String[] labels = {" 1", " 1", " 0", " 2", " 3"};
        assertEquals(5, pie.data.sliceCount());
        for (int i = 0; i < 5; i++) {
            assertTrue(pie.data.sliceLabel(i), pie.data.sliceLabel(i).endsWith(labels[i]));
        }
        main.findViewById(R.id.goDashboard).performClick();
        assertEquals("VehicleListFragment", HomeTest.shown(main));
        drawer.getMenu().performIdentifierAction(R.id.item_status, 0);
        HomeTest.shown(main);
        main.findViewById(R.id.goLive).performClick();
        assertEquals("TrackAllFragment", HomeTest.shown(main));
    }

    @Test
    public void anAnswerAfterLeavingTheAppIsDropped() {
        storeGroups("21");
        HomeTest.openMain(server, true);
        ServerRule.settle();
        server.session().storeInt("currentTab", 2);
        // the server answers only once the lock is let go, after the screen that asked has gone
        synchronized (server.store()) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        ServerRule.settle();
    }

    @Test
    public void aGroupTheServerDoesNotKnowShowsOnlyTheLabels() {
        storeGroups("99");
        server.session().storeInt("currentTab", 2);
        MainActivity main = HomeTest.openMain(server, true);
        PieChart pie = main.findViewById(R.id.piechart);
        ServerRule.await("the status", () -> pie.data != null);
        assertEquals("Non-Working", pie.data.sliceLabel(0));
        assertEquals("0", text(main, R.id.txtTotalAsset));
    }
}
