package com.zalrodor.tracker.app.jobPlan.Assignjob;

import PojoResponse.PojoAssignJob.PdCategoryType;
import PojoResponse.PojoAssignJob.PhCategoryType;
import PojoResponse.PojoAssignJob.pojoAssignJob;

import Utils.DateFormate;
import Utils.SessionPraference;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.jobPlan.Assignjob.Adapter.CategoryAdapter;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Creates a job for the admin's account: client name, unique id, category, details, address
 * (picked on the map in AddressLayout, which leaves it in the session under ALERTADDRESS,
 * ADDRESSLAT and ADDRESSLNG) and date. On success the screen closes and AdminJobListActivity
 * reloads its list.
 */
public class CreateJob_Activity extends AppCompatActivity implements View.OnClickListener {

    private Activity activity;
    private SessionPraference session;
    private EditText nameCreateJob, uniqueIdCreateJob, detailsCreateJob;
    private TextView categoryCreateJob, addressCreateJob, dateCreateJob;
    private String categoryId, latitude, longitude, jobDate;
    private boolean pickingAddress;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_job);
        activity = this;
        session = new SessionPraference(activity);
        nameCreateJob = findViewById(R.id.nameCreateJob);
        uniqueIdCreateJob = findViewById(R.id.uniqueIdCreateJob);
        detailsCreateJob = findViewById(R.id.detailsCreateJob);
        categoryCreateJob = findViewById(R.id.categoryCreateJob);
        addressCreateJob = findViewById(R.id.addressCreateJob);
        dateCreateJob = findViewById(R.id.dateCreateJob);
        ((TextView) findViewById(R.id.titleCreateJob)).setText(P.Lng("JOB_PLANNING"));

        Calendar c = Calendar.getInstance();
        setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        findViewById(R.id.backCreateJob).setOnClickListener(this);
        categoryCreateJob.setOnClickListener(this);
        addressCreateJob.setOnClickListener(this);
        dateCreateJob.setOnClickListener(this);
        findViewById(R.id.btnCreateJob).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from AddressLayout: it saved the chosen address in the session.
        if (pickingAddress) {
            pickingAddress = false;
            if (P.isOk(session.getStringData("ADDRESSLAT"))) {
                addressCreateJob.setText(session.getStringData("ALERTADDRESS"));
                latitude = session.getStringData("ADDRESSLAT");
                longitude = session.getStringData("ADDRESSLNG");
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backCreateJob:
                finish();
                break;
            case R.id.categoryCreateJob:
                selectCategory();
                break;
            case R.id.addressCreateJob:
                pickingAddress = true;
                startActivity(new Intent(activity, AddressLayout.class));
                break;
            case R.id.dateCreateJob:
                Calendar c = Calendar.getInstance();
                new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        setDate(year, month, day);
                    }
                }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.btnCreateJob:
                createJob();
                break;
        }
    }

    private void setDate(int year, int month, int day) {
        jobDate = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        dateCreateJob.setText(DateFormate.format_Date(jobDate));
    }

    private void selectCategory() {
        GlobalApp.getRestService().selectCategory(session.getStringData("accountID"), new Callback<PhCategoryType>() {
            @Override
            public void success(PhCategoryType categoryPojo, Response response) {
                if (categoryPojo.getCode() == 1001 && categoryPojo.getData().size() > 0) {
                    showDialogCategory(categoryPojo.getData());
                } else {
                    Toast.makeText(activity, P.Lng("NO_DATA_FOUND"), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showDialogCategory(final List<PdCategoryType> listcategory) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dialoglayout = LayoutInflater.from(this).inflate(R.layout.listviewcategory, null);
        dialog.setView(dialoglayout);
        dialog.setTitle(P.Lng("SELECT_CATEGORY"));
        ListView listviewCategory = (ListView) dialoglayout.findViewById(R.id.listviewcategoryy);
        listviewCategory.setAdapter(new CategoryAdapter(this, listcategory));
        final AlertDialog alertDialog = dialog.show();
        listviewCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View arg1, int position, long arg3) {
                PdCategoryType category = listcategory.get(position);
                categoryCreateJob.setText(category.getCategoryName());
                categoryId = category.getCategoryID();
                alertDialog.dismiss();
            }
        });
    }

    private void createJob() {
        GlobalApp.getRestService().createJob(session.getStringData("ELEMENTID"),
                session.getStringData("accountID"),
                categoryId,
                nameCreateJob.getText().toString(),
                uniqueIdCreateJob.getText().toString(),
                detailsCreateJob.getText().toString(),
                addressCreateJob.getText().toString(),
                latitude, longitude, jobDate, new Callback<pojoAssignJob>() {
                    @Override
                    public void success(pojoAssignJob createPojo, Response response) {
                        if (createPojo.getCode() == 1001) {
                            finish();
                        }
                        Toast.makeText(activity, "" + createPojo.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        Toast.makeText(activity, P.Lng("TXT_INTERNET_CONNECTION_ERROR"), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
