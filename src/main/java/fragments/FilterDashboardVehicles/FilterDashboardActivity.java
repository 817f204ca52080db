package fragments.FilterDashboardVehicles;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.VehicleDatabase;

/**
 * Edits the dashboard filter: statuses, over-speed limit, travelled distance and group. Apply
 * returns the filter under "data" with RESULT_OK.
 */
public class FilterDashboardActivity extends AppCompatActivity implements View.OnClickListener {

    private ModelFilterDashboard filterDashboard;
    private CheckBox chkMoving, chkParked, chkTow, chkIdle, chkUnreachable, chkOverSpeed, chkDistance;
    private EditText edtOverSpeed, edtDistance;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_dashboard);
        filterDashboard = (ModelFilterDashboard) getIntent().getSerializableExtra("data");
        boolean isNew = filterDashboard == null;
        if (isNew)
            filterDashboard = new ModelFilterDashboard();

        chkMoving = (CheckBox) findViewById(R.id.chkMoving);
        chkParked = (CheckBox) findViewById(R.id.chkParked);
        chkTow = (CheckBox) findViewById(R.id.chkTow);
        chkIdle = (CheckBox) findViewById(R.id.chkIdle);
        chkUnreachable = (CheckBox) findViewById(R.id.chkUnreachable);
        chkOverSpeed = (CheckBox) findViewById(R.id.chkOverSpeed);
        chkDistance = (CheckBox) findViewById(R.id.chkDistance);
        edtOverSpeed = (EditText) findViewById(R.id.edtOverSpeed);
        edtDistance = (EditText) findViewById(R.id.edtDistance);

        // A new filter starts with every status chosen.
        chkMoving.setChecked(isNew || filterDashboard.isMoving != null);
        chkParked.setChecked(isNew || filterDashboard.isParked != null);
        chkTow.setChecked(isNew || filterDashboard.isTow != null);
        chkIdle.setChecked(isNew || filterDashboard.isIdle != null);
        chkUnreachable.setChecked(isNew || filterDashboard.isUnreachable);
        chkOverSpeed.setChecked(filterDashboard.isOverSpeedShow);
        chkDistance.setChecked(filterDashboard.isDistanceTravelledShow);
        if (filterDashboard.isOverSpeedShow)
            edtOverSpeed.setText(String.valueOf(filterDashboard.overSpeedLimit));
        if (filterDashboard.isDistanceTravelledShow)
            edtDistance.setText(String.valueOf(filterDashboard.travelledDistance));

        RecyclerView groupList = (RecyclerView) findViewById(R.id.groupRecycleView);
        groupList.setLayoutManager(new LinearLayoutManager(this));
        groupList.setAdapter(new GroupAdapter(this, VehicleDatabase.getInstance(this).getVehicleGroups(), filterDashboard));

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btnApplyFilter).setOnClickListener(this);
    }

    void onGroupSelected(int position, GroupTable groupTable) {
        filterDashboard.selectedPosition = position;
        filterDashboard.groupTable = groupTable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btnApplyFilter:
                filterDashboard.isMoving = chkMoving.isChecked() ? "MOVING" : null;
                filterDashboard.isParked = chkParked.isChecked() ? "PARKED" : null;
                filterDashboard.isTow = chkTow.isChecked() ? "TOW" : null;
                filterDashboard.isIdle = chkIdle.isChecked() ? "IDEL" : null;
                filterDashboard.isUnreachable = chkUnreachable.isChecked();
                filterDashboard.isOverSpeedShow = chkOverSpeed.isChecked();
                filterDashboard.isDistanceTravelledShow = chkDistance.isChecked();
                // An unchecked limit is 0, which the query lets every row pass.
                filterDashboard.overSpeedLimit = chkOverSpeed.isChecked() ? toInt(edtOverSpeed) : 0;
                filterDashboard.travelledDistance = chkDistance.isChecked() ? toInt(edtDistance) : 0;
                Intent intent = new Intent();
                intent.putExtra("data", filterDashboard);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
        }
    }

    private int toInt(EditText editText) {
        try {
            return Integer.parseInt(editText.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
