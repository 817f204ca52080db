/*
 * Lists vehicles from VehicleDatabase with a text search and an optional group filter. While no
 * group is chosen, typing feeds the SearchVehicleAdapter's filter. The sort button opens a popup
 * of group names; choosing one rebuilds the adapter with only that group's vehicles, locks the
 * search field showing the group name, and turns the button into a clear control. Pressing it
 * again rebuilds the full list and unlocks the field. ISGROUPFILTERAPPLIED is shared by the
 * watcher, the button and the popup, and when it changes relative to setText decides whether a
 * text change filters.
 */
package fragments.SearchVehicle;

import MYView.EView;
import MYView.TView;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.util.List;

public class SearchVehicleActivity extends AppCompatActivity {

    @BindView(R.id.edtSearchVehicle)
    EView edtSearchVehicle;
    @BindView(R.id.cardSearch)
    CardView cardSearch;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.errorMessage)
    TView errorMessage;
    @BindView(R.id.errorTryAgain)
    TView errorTryAgain;
    @BindView(R.id.errorExit)
    TView errorExit;
    @BindView(R.id.errorLayout)
    CardView errorLayout;
    @BindView(R.id.sort)
    ImageView sort;

    /**
     * Read from the launching intent's "forResult" extra, and false when that extra is absent.
     */
    public boolean isActivityForResult = false;

    /**
     * True while the list is limited to one group; while it is true, text changes do not reach the
     * filter.
     */
    private boolean ISGROUPFILTERAPPLIED;

    private Activity activity;
    private VehicleDatabase database;
    private SearchVehicleAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vehicle);
        ButterKnife.bind(this);
        activity = this;
        database = VehicleDatabase.getInstance(activity);

        isActivityForResult = getIntent().getBooleanExtra("forResult",false);
        // Null makes setAdapterVehicle load every vehicle.
        setAdapterVehicle(null);
        P.downView(activity, cardSearch);

        errorExit.setVisibility(View.GONE);
        errorTryAgain.setVisibility(View.GONE);
        edtSearchVehicle.setHint(P.Lng("TXT_SEARCH"));

        edtSearchVehicle.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // While a group is chosen, the field holds the group name set from the popup, and
                // that text must not run as a search query.
                if (!ISGROUPFILTERAPPLIED)
                    adapter.getFilter().filter(s.toString());

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        ISGROUPFILTERAPPLIED = false;
        sort.setImageResource(R.drawable.vc_sortsearch);
        edtSearchVehicle.setEnabled(true);
    }

    @OnClick({R.id.back, R.id.sort})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back: {
                finish();
                break;
            }
            case R.id.sort: {

                if (!ISGROUPFILTERAPPLIED) {
                    showGroupFilter(sort);
                } else {
                    // Clears the group: a fresh adapter with the full list is built before the
                    // flag is reset.
                    setAdapterVehicle(null);
                    sort.setImageResource(R.drawable.vc_sortsearch);
                    // The flag must be false before the setText below, so the watcher passes the
                    // now empty text to the new adapter's filter.
                    ISGROUPFILTERAPPLIED = false;
                    edtSearchVehicle.setText("");
                    edtSearchVehicle.setEnabled(true);
                }

                break;
            }

        }
    }

    private void setAdapterVehicle(String groupID) {

        // When P.isOk accepts groupID, only that group's vehicles load; otherwise all of them do.
        // Each call replaces the adapter, and the watcher uses the new one because it reads the
        // field on every change.
        List<VehicleTable> vehicleList = P.isOk(groupID) ? database.getVehiclesListByGroupID(groupID) : database.getVehiclesList();
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchVehicleAdapter(activity, vehicleList);
        recycleView.setAdapter(adapter);

    }

    public void showError(String result) {
        errorLayout.setVisibility(View.VISIBLE);
        errorMessage.setText(P.Lng("ASSET_NOT_FOUND_WITH_NAME") + " " + result);
    }

    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

    private void showGroupFilter(View v) {

        PopupMenu popup = new PopupMenu(activity, v);
        // Each group name becomes a menu item, and the item's title is the only link back to its
        // group.
        List<GroupTable> group = database.getVehicleGroups();
        for (int i = 0; i < group.size(); i++)
            popup.getMenu().add(group.get(i).groupname);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String data = item.getTitle().toString();

                sort.setImageResource(R.drawable.ic_cross_dark);

                // Set before setText so the watcher skips filtering on the group name.
                ISGROUPFILTERAPPLIED = true;

                edtSearchVehicle.setText(data);
                edtSearchVehicle.setEnabled(false);
                // The title is mapped back to a group id through the database, and the list is
                // rebuilt for that group alone.
                setAdapterVehicle(database.getGroupID(data));
                return false;

            }
        });
        popup.show();
    }

}
