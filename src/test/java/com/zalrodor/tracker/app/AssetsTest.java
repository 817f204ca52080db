package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.AssetScreens.dialogMessage;
import static com.zalrodor.tracker.app.AssetScreens.next;
import static com.zalrodor.tracker.app.AssetScreens.open;
import static com.zalrodor.tracker.app.AssetScreens.settle;
import static com.zalrodor.tracker.app.AssetScreens.stored;
import static com.zalrodor.tracker.app.AssetScreens.tapRow;
import static com.zalrodor.tracker.app.AssetScreens.texts;
import static com.zalrodor.tracker.app.AssetScreens.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.assetinfo.AssetsFragment;
import fragments.assetinfo.ChangeAssetIconActivity;
import fragments.assetinfo.driver.associate.AssociateNewDriverActivity;
import fragments.assetinfo.driver.associate.AssociatedDriverListActivity;
import fragments.assetinfo.driver.manage.AddDriverProfileActivity;
import fragments.assetinfo.driver.manage.DriverListActivity;

/** My assets (as the main screen's grid opens it), asset icons, drivers and their assets. */
@RunWith(RobolectricTestRunner.class)
public class AssetsTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AssetsFragment assets;

    @After
    public void forgetAssets() {
        AssetScreens.forgetAssets();
    }

    @Before
    public void openMyAssets() {
        AssetScreens.signInWithAssets(server);
        server.session().save("app_mode", 3); // as the home screen's first start does (Advance)
        assets = open(AssetsFragment.class, new Intent(RuntimeEnvironment.getApplication(), AssetsFragment.class));
    }

    /** Opens the screen a button of My assets starts, keeping its controller to resume it later. */
    private <T extends android.app.Activity> ActivityController<T> fromAssets(int button, Class<T> screen) {
        assets.findViewById(button).performClick();
        Intent intent = shadowOf(assets).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private void pickInDialog(int position) {
        until("the choices", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        settle();
    }

    @Test
    public void groupsListTheirVehiclesAndAVehicleGetsANewIcon() {
        ExpandableListView list = assets.findViewById(R.id.asset_list);
        ExpandableListAdapter groups = list.getExpandableListAdapter();
        assertEquals(2, groups.getGroupCount());
        assertEquals("Trucks", groups.getGroup(0));
        assertEquals("Van 02", ((VehicleTable) groups.getChild(1, 1)).assetName);
        View truck01 = groups.getChildView(0, 0, false, null, list);
        assertEquals("Truck 01", ((TextView) truck01.findViewById(R.id.lblListItem)).getText().toString());

        truck01.performClick();
        ChangeAssetIconActivity icons = next(assets, ChangeAssetIconActivity.class);
        RecyclerView grid = icons.findViewById(R.id.recycleView);
        until("the icons", () -> grid.getAdapter() != null && grid.getLayoutManager().findViewByPosition(2) != null);
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgSelected).getVisibility());
        tapRow(grid, 1);
        assertEquals(P.ttf("DO_CHANGE_ASSET_ICON"), dialogMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        until("the change", () -> "The icon of Truck 01 is now Van".equals(dialogMessage()));
        assertEquals("images/icons/van.png", stored(server, "vehicles", "assetID", "31", "assetIcon"));
        until("the new grid", () -> grid.getLayoutManager().findViewByPosition(1) != null);
        assertEquals(View.GONE, grid.getLayoutManager().findViewByPosition(0).findViewById(R.id.imgSelected).getVisibility());
        assertEquals(View.VISIBLE, grid.getLayoutManager().findViewByPosition(1).findViewById(R.id.imgSelected).getVisibility());
        for (VehicleTable vehicle : VehicleDatabase.getInstance(icons).getVehiclesList()) {
            assertEquals(vehicle.assetID.equals("31") ? "images/icons/van.png" : vehicle.assetIcon, vehicle.assetIcon);
        }
    }

    @Test
    public void driversAreListedWithTheirLicenceAndANewOneIsAdded() throws Exception {
        assertEquals(View.VISIBLE, assets.findViewById(R.id.lbManageDriver).getVisibility());
        ActivityController<DriverListActivity> controller = fromAssets(R.id.manageDriver, DriverListActivity.class);
        DriverListActivity drivers = controller.get();
        RecyclerView rows = drivers.findViewById(R.id.recycle_viewJobList);
        until("the drivers", () -> rows.getAdapter() != null && rows.getLayoutManager().findViewByPosition(1) != null);
        assertTrue(texts(drivers).contains("Bob Miles") && texts(drivers).contains("Carla Vega"));
        rows.getLayoutManager().findViewByPosition(0).findViewById(R.id.txtDocument).performClick();
        Intent licence = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FullSnapActivity.class.getName(), licence.getComponent().getClassName());
        assertEquals(server.url() + "/images/license.png", licence.getStringExtra("image"));
        assertEquals("License", licence.getStringExtra("title"));

        drivers.findViewById(R.id.btn_add_jobList).performClick();
        AddDriverProfileActivity form = next(drivers, AddDriverProfileActivity.class);
        form.findViewById(R.id.btn_saveDriver).performClick();
        until("the refusal", () -> texts(form).contains("Please enter the driver's name"));
        form.<EditText>findViewById(R.id.nameDriver).setText("Dan Road");
        form.<EditText>findViewById(R.id.phoneDriver).setText("5550300003");
        form.<EditText>findViewById(R.id.codeDriver).setText("DRV-003");
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Uri photo = Uri.parse("content://media/external/images/9");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(picture));
        form.findViewById(R.id.addLicence).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(photo));
        settle();
        form.findViewById(R.id.btn_saveDriver).performClick();
        until("the new driver", form::isFinishing);
        assertEquals("DRV-003", stored(server, "drivers", "driverName", "Dan Road", "driverCode"));

        controller.pause().resume();
        until("the list again", () -> rows.getAdapter().getItemCount() == 3);
        rows.scrollToPosition(2);
        until("the new row", () -> texts(drivers).contains("Dan Road"));
        rows.getLayoutManager().findViewByPosition(2).findViewById(R.id.txtDocument).performClick();
        String shown = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("image");
        assertTrue(shown.startsWith(server.url() + "/uploads/"));
        try (java.io.InputStream served = new java.net.URL(shown).openStream()) {
            assertArrayEquals(picture, served.readAllBytes());
        }
    }

    @Test
    public void aDriverWithoutAnAssetIsAssociatedWithOne() {
        ActivityController<AssociatedDriverListActivity> controller = fromAssets(R.id.fab_assodriver, AssociatedDriverListActivity.class);
        AssociatedDriverListActivity associated = controller.get();
        until("the associations", () -> texts(associated).contains("Truck 01"));
        assertTrue(texts(associated).contains("Bob Miles"));

        associated.findViewById(R.id.btn_add_jobList).performClick();
        AssociateNewDriverActivity pair = next(associated, AssociateNewDriverActivity.class);
        pair.findViewById(R.id.txtADDAssociate).performClick();
        until("the refusal", () -> texts(pair).contains("Please select a driver and an asset"));
        pair.findViewById(R.id.txtAssociateDriver).performClick();
        pickInDialog(0);
        assertEquals("Carla Vega", pair.<TextView>findViewById(R.id.txtAssociateDriver).getText().toString());
        pair.findViewById(R.id.txtAssociateAsset).performClick();
        until("the assets", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount() == 3);
        pickInDialog(1);
        assertEquals("Van 01", pair.<TextView>findViewById(R.id.txtAssociateAsset).getText().toString());
        pair.findViewById(R.id.txtADDAssociate).performClick();
        until("the association", pair::isFinishing);
        assertEquals("1003", stored(server, "drivers", "driverID", "42", "deviceID"));

        controller.pause().resume();
        until("the list again", () -> texts(associated).contains("Van 01"));
        assertFalse(texts(associated).contains("Truck 02"));
    }
}
