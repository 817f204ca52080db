/*
 * Screen that lists the user's vehicles grouped in an expandable list and links to the driver and
 * device screens. onCreate wires the views, applies localized labels and the toolbar, and shows
 * the manage-driver block only in one app mode. onResume rebuilds the group-to-vehicles map from
 * VehicleDatabase each time, so data changed on another screen shows up when the user returns. The
 * manage and associate driver actions can be reached both from text links and from floating action
 * buttons, and both lead to the same activities.
 */
package fragments.assetinfo;

import Utils.SessionPraference;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.AddDevice.ScanBarCodeActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.github.clans.fab.FloatingActionButton;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;
import fragments.assetinfo.driver.associate.AssociatedDriverListActivity;
import fragments.assetinfo.driver.manage.DriverListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AssetsFragment extends AppCompatActivity {
    private ExpandableListView expandablelist;
    private VehicleDatabase database;
    private RelativeLayout layAlert;
    private Activity activity;
    private TextView manageDriver;
    private TextView associateDriver;
    private LinearLayout lbManageDriver;
    @BindView(R.id.fab_managedriver)
    FloatingActionButton fabManagedriver;
    @BindView(R.id.fab_assodriver)
    FloatingActionButton fabAssodriver;
    @BindView(R.id.fab_adddevice)
    FloatingActionButton fabAdddevice;
    private SessionPraference session;

    private HashMap<String, List<VehicleTable>> listDataChilda;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_assets);
        // Binding needs the layout set by setContentView first, because the annotated floating
        // action buttons are looked up in it.
        ButterKnife.bind(this);
        activity = this;


        // init reads activity for the alert layout lookup, so activity must be assigned before
        // this call.
        init();
        session=new SessionPraference(this);
        View rootView = findViewById(android.R.id.content).getRootView();
        lbManageDriver=(LinearLayout)rootView.findViewById(R.id.lbManageDriver);
        // appModeInit runs only after the session is created and lbManageDriver is found, since it
        // reads the first and changes the visibility of the second.
        appModeInit();
        session.doToolbar(session.getStringData("TXT_MY_ASSETS").toUpperCase(),rootView);


    fabManagedriver.setLabelText(P.Lng("MANAGE_DRIVER"));
    fabAssodriver.setLabelText(P.Lng("ASSOCIATE_DRIVER"));
    fabAdddevice.setLabelText(P.Lng("ADD_DEVICE"));
    }

    @Override
    protected void onResume() {
        // The list is rebuilt here rather than in onCreate, so it runs on first show and again
        // after every return to this screen.
        super.onResume();
        setAdapter();
    }


    private void init() {
        expandablelist = (ExpandableListView) findViewById(R.id.asset_list);
        manageDriver = (TextView) findViewById(R.id.manageDriver);
        manageDriver.setText(P.Lng("MANAGE_DRIVER"));
        associateDriver = (TextView) findViewById(R.id.associateDriver);
        associateDriver.setText(P.Lng("ASSOCIATE_DRIVER"));
        layAlert = (RelativeLayout) activity.findViewById(R.id.lay_mainalert);
        expandablelist.setGroupIndicator(null);
        database = VehicleDatabase.getInstance(this);

        manageDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inn = new Intent(activity, DriverListActivity.class);
                startActivity(inn);
            }
        });


        associateDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inn = new Intent(activity, AssociatedDriverListActivity.class);
                startActivity(inn);
            }
        });
    }


   private void appModeInit(){
       // Only an app_mode of 3 makes the block visible; any other value leaves the visibility the
       // layout declares.
       if(session.getInt("app_mode") == 3){
           lbManageDriver.setVisibility(View.VISIBLE);
       }
   }

    private void setAdapter() {
        // A fresh map is built on each call, keyed by group name, so a later group with the same
        // name replaces the earlier group's vehicles.
        listDataChilda = new HashMap<String, List<VehicleTable>>();
        List<String> groupId = new ArrayList<String>();
        List<String> group = new ArrayList<String>();
        List<GroupTable> list = database.getVehicleGroups();

        int len = list.size();
        // If the database has no groups, no adapter is set, and whatever adapter was already on
        // the list stays.
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                GroupTable item = list.get(i);
                groupId.add(item.assetGroupID);
                group.add(item.groupname);
            }
            for (int i = 0; i < groupId.size(); i++) {
                // The groupId and group lists are filled in the same order, so index i pairs each
                // group's id with its name when the vehicles are looked up.
                listDataChilda.put("" + group.get(i), database.getVehiclesListByGroupID("" + groupId.get(i)));
            }
            expandablelist.setAdapter(new ExpandableAdapter(activity, group, listDataChilda, expandablelist));

        }
    }

    @OnClick({R.id.fab_managedriver, R.id.fab_assodriver,R.id.fab_adddevice})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab_managedriver:
                Intent is = new Intent(activity, DriverListActivity.class);
                startActivity(is);
                break;
            case R.id.fab_assodriver:
                Intent isa = new Intent(activity, AssociatedDriverListActivity.class);
                startActivity(isa);
                break;
            case R.id.fab_adddevice:
                P.open(activity, ScanBarCodeActivity.class,false);
                break;
        }
    }
}
