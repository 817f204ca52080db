/*
 * Shows every vehicle group from VehicleDatabase in a list that narrows as the user types, and
 * hands the tapped group back to the caller. onCreate binds the views, loads the groups into a
 * SearchGroupsAdapter, and connects the search field's text changes to that adapter's filter. The
 * adapter reports a miss by calling showError and a match by calling hideError. On a tap, the
 * adapter sets the result and finishes this activity itself.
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
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.VehicleDatabase;

import java.util.List;

public class GetGroupsResultActivity extends AppCompatActivity {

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

    private Activity activity;
    private VehicleDatabase database;
    /**
     * Created once in setAdapterVehicle; the text watcher and the filter callbacks all go through
     * this instance.
     */
    private SearchGroupsAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_vehicle);
        // Must run after setContentView, because binding looks the views up in the window's
        // content and throws if they are not there yet.
        ButterKnife.bind(this);
        activity = this;
        database = VehicleDatabase.getInstance(activity);


        // The adapter has to exist before the watcher below is attached, since every keystroke
        // calls adapter.getFilter().
        setAdapterVehicle();
        P.downView(activity, cardSearch);

        // On this screen the error card shows only its message; the retry and exit actions are
        // hidden.
        errorExit.setVisibility(View.GONE);
        errorTryAgain.setVisibility(View.GONE);
        edtSearchVehicle.setHint(P.Lng("TXT_SEARCH"));

        edtSearchVehicle.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering is asynchronous, so the list and the error card change only later,
                // when the adapter's publishResults runs on the main thread.
                adapter.getFilter().filter(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        sort.setImageResource(R.drawable.vc_sortsearch);
        // The sort button is hidden, so this screen offers no way to group the list.
        sort.setVisibility(View.GONE);
        edtSearchVehicle.setEnabled(true);
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        // Leaving this way sets no result, so the caller gets Activity.RESULT_CANCELED.
        finish();
    }

    private void setAdapterVehicle() {

        List<GroupTable> vehicleList = database.getVehicleGroups();
        recycleView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new SearchGroupsAdapter(activity, vehicleList);
        recycleView.setAdapter(adapter);

    }

    public void showError(String result) {
        errorLayout.setVisibility(View.VISIBLE);
        // Example: a search for "van" that matches no group shows the translated
        // ASSET_NOT_FOUND_WITH_NAME text followed by " van".
        errorMessage.setText(P.Lng("ASSET_NOT_FOUND_WITH_NAME") + " " + result);
    }

    public void hideError() {
        errorLayout.setVisibility(View.GONE);
    }

}
