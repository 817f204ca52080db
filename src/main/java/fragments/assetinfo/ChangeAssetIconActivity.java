/*
 * Lets the user pick a new icon for one asset. onCreate reads the asset passed in the launching
 * intent, shows its name, sets up a four-column grid and fetches the icon catalogue from the REST
 * service. Tapping a grid cell asks for confirmation, then sends the chosen type ID with the asset
 * ID and the session account ID. On success the local vehicle database gets the new icon URL and
 * the grid is rebuilt around it. Failures of the catalogue load show an inline error card with
 * retry and exit, while failures of the change itself only show a dialog; iconsList, filled by the
 * load, is what tap positions index into.
 */
package fragments.assetinfo;

import MYView.TView;

import PojoResponse.DAssetIcon;
import PojoResponse.HAssetIcon;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.MyAccountPack.MyRecycleItemClick;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeAssetIconActivity extends AppCompatActivity {

    /**
     * Holds this activity so the anonymous callbacks and listeners can use it as their Context.
     */
    private Activity activity;

    @BindView(R.id.title)
    TView title;
    @BindView(R.id.subTitle)
    TView subTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorTitle)
    TView errorTitle;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    /**
     * Null until the catalogue load succeeds; it is set again only by a later successful reload.
     */
    private List<DAssetIcon> iconsList;
    private AssetIconAdapter adapter;
    /**
     * The asset being edited; its assetID goes into every change request and its assetIcon is
     * handed to the adapter on load.
     */
    private VehicleTable vdata;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_asset_icon);
        ButterKnife.bind(this);
        activity = this;
        GridLayoutManager manager = new GridLayoutManager(activity, 4);
        recycleView.setLayoutManager(manager);

        Intent intent = getIntent();
        // Expects the asset under the key "data" twice: a Bundle extra named "data" holding a
        // Serializable VehicleTable also named "data", which is the key ExpandableAdapter uses.
        Bundle bundle = intent.getBundleExtra("data");
        VehicleTable vdata = (VehicleTable) bundle.getSerializable("data");
        this.vdata = vdata;
        title.setText(vdata.assetName);
        // Starts the asynchronous load; the title is already set, so it shows while the icons
        // arrive.
        getAssetsIcons();

        recycleView.addOnItemTouchListener(new MyRecycleItemClick(activity, new MyRecycleItemClick.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The touch position indexes straight into iconsList, so the list order must match
                // the order the adapter shows.
                confirmIconChange(iconsList.get(position));
            }
        }));

    }

    /**
     * Nothing is sent until the positive button is pressed; cancelling only closes the dialog.
     */
    private void confirmIconChange(DAssetIcon dAssetIcon) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(P.ttf("DO_CHANGE_ASSET_ICON"));
        builder.setPositiveButton(P.ttf("TXT_OK"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                changeAssetIcon(dAssetIcon);
            }
        });
        builder.setNegativeButton(P.ttf("TXT_CANCEL"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Every outcome is reported in a dialog; on code 1001 the database update happens before the
     * adapter is rebuilt.
     */
    private void changeAssetIcon(DAssetIcon typeID) {
        GlobalApp.getRestService().changeAssetIcons(typeID.getTypeID(), vdata.assetID, GlobalApp.session.getStringData("accountID"), new Callback<HAssetIcon>() {
            @Override
            public void success(HAssetIcon hAssetIcon, Response response) {
                // A null body is treated like a network failure.
                if (hAssetIcon != null) {
                    if (1001 == hAssetIcon.getCode()) {
                        VehicleDatabase.getInstance(activity).updateAssetIcon(vdata.assetID, typeID.getIconUrl());
                        // Reuses the already loaded iconsList, passing the new icon URL in the
                        // place where the first load passes vdata.assetIcon.
                        adapter = new AssetIconAdapter(activity, iconsList, typeID.getIconUrl());
                        recycleView.setAdapter(adapter);
                        P.showDialog(activity, hAssetIcon.getMessage());
                    } else {
                        P.showDialog(activity, hAssetIcon.getMessage());
                    }
                } else {
                    P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                P.showDialog(activity, getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    /**
     * Back and errorExit both close the activity; errorTryAgain repeats the catalogue load.
     */
    @OnClick({R.id.back, R.id.errorExit, R.id.errorTryAgain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.errorTryAgain:
                getAssetsIcons();
                break;
            case R.id.errorExit:
                finish();
                break;
        }
    }

    private void getAssetsIcons() {
        // Hides the error card from any earlier failure so a retry starts with it hidden; it
        // reappears only through showErrorLayout.
        errorLayout.setVisibility(View.GONE);
        GlobalApp.getRestService().getAssetIcons("-1", new Callback<HAssetIcon>() {
            @Override
            public void success(HAssetIcon hAssetIcon, Response response) {
                if (hAssetIcon != null) {
                    // Only code 1001 counts as success; any other code shows the server message
                    // under the fixed title "Message".
                    if (1001 == hAssetIcon.getCode()) {
                        iconsList = hAssetIcon.getData();
                        adapter = new AssetIconAdapter(activity, iconsList, vdata.assetIcon);
                        recycleView.setAdapter(new AssetIconAdapter(activity, iconsList, vdata.assetIcon));
                    } else {
                        showErrorLayout("Message", hAssetIcon.getMessage());
                    }
                } else {
                    showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
                }
            }

            @Override
            public void failure(RetrofitError error) {
                showErrorLayout(getResources().getString(R.string.internet_connection_failed), getResources().getString(R.string.there_is_no_internet));
            }
        });
    }

    /**
     * Shows the error card, then fills in its title and message.
     */
    private void showErrorLayout(String title, String message) {
        errorLayout.setVisibility(View.VISIBLE);
        P.upView(activity, errorLayout);
        errorTitle.setText(title);
        errorMessage.setText(message);
    }
}
