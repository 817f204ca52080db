package fragments.assetinfo.driver.manage;

import PojoResponse.PhAddDriver;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.util.Base64;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Form for a new driver profile: photo, name, phone, code, dates (picked in date dialogs), salary
 * and the licence image. Save sends it for the session's account and closes the screen on 1001.
 */
public class AddDriverProfileActivity extends AppCompatActivity {
    private static final int PICK_DRIVER_IMAGE = 11;
    private static final int PICK_LICENSE_IMAGE = 12;

    @BindView(R.id.imageDriver)
    CircleImageView imageDriver;
    @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @BindView(R.id.imgBackDriber)
    ImageView imgBackDriber;
    @BindView(R.id.uploadImgDriver)
    AppCompatImageView uploadImgDriver;
    @BindView(R.id.headerLayout)
    RelativeLayout headerLayout;
    @BindView(R.id.nameDriver)
    EditText nameDriver;
    @BindView(R.id.phoneDriver)
    EditText phoneDriver;
    @BindView(R.id.codeDriver)
    EditText codeDriver;
    @BindView(R.id.dobDriver)
    TextView dobDriver;
    @BindView(R.id.joiningDriver)
    TextView joiningDriver;
    @BindView(R.id.salaryDriver)
    EditText salaryDriver;
    @BindView(R.id.salaryIssueDate)
    TextView salaryIssueDate;
    @BindView(R.id.licenseDate)
    TextView licenseDate;
    @BindView(R.id.addLicence)
    TextView addLicence;
    @BindView(R.id.srcoll_addcar)
    NestedScrollView srcollAddcar;
    @BindView(R.id.btn_saveDriver)
    TextView btnSaveDriver;
    @BindView(R.id.text_profile_EditMyProfile)
    TextView text_profile_EditMyProfile;
    @BindView(R.id.heading_driverName)
    TextView headingDriverName;
    @BindView(R.id.heading_phone)
    TextView headingPhone;
    @BindView(R.id.heading_code)
    TextView headingCode;
    @BindView(R.id.heading_dob)
    TextView headingDob;
    @BindView(R.id.heading_joining)
    TextView headingJoining;
    @BindView(R.id.heading_salary)
    TextView headingSalary;
    @BindView(R.id.heading_issue)
    TextView headingIssue;
    @BindView(R.id.heading_license)
    TextView headingLicense;

    private Uri driverImageUri, licenseImageUri;
    private SessionPraference session;
    private ProgressBar alert;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_driver_profile);
        ButterKnife.bind(this);
        session = new SessionPraference(this);
        alert = new ProgressBar(this);
        text_profile_EditMyProfile.setText(P.Lng("MANAGE_DRIVER"));
        btnSaveDriver.setText(P.Lng("TXT_SAVE"));
    }

    @OnClick({R.id.imgBackDriber, R.id.uploadImgDriver, R.id.dobDriver, R.id.joiningDriver, R.id.salaryIssueDate, R.id.licenseDate, R.id.addLicence, R.id.btn_saveDriver})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBackDriber:
                finish();
                break;
            case R.id.uploadImgDriver:
                pickImage(PICK_DRIVER_IMAGE);
                break;
            case R.id.addLicence:
                pickImage(PICK_LICENSE_IMAGE);
                break;
            case R.id.dobDriver:
            case R.id.joiningDriver:
            case R.id.salaryIssueDate:
            case R.id.licenseDate:
                pickDate((TextView) view);
                break;
            case R.id.btn_saveDriver:
                saveDriver();
                break;
        }
    }

    private void pickImage(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    private void pickDate(final TextView target) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                target.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        if (requestCode == PICK_DRIVER_IMAGE) {
            driverImageUri = data.getData();
            imageDriver.setImageURI(driverImageUri);
        } else if (requestCode == PICK_LICENSE_IMAGE) {
            licenseImageUri = data.getData();
            addLicence.setText(driverImageName(licenseImageUri));
        }
    }

    private String driverImageName(Uri uri) {
        String name = uri.getLastPathSegment();
        return name == null ? uri.toString() : name;
    }

    /**
     * Base64 of the picked image, or "" when none was picked or it cannot be read.
     */
    private String encodeImage(Uri uri) {
        if (uri == null)
            return "";
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null)
                return "";
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
            in.close();
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }

    private void saveDriver() {
        alert.showProgress();
        GlobalApp.getRestService().addDriver(session.getStringData("accountID"),
                nameDriver.getText().toString(),
                phoneDriver.getText().toString(),
                codeDriver.getText().toString(),
                dobDriver.getText().toString(),
                joiningDriver.getText().toString(),
                salaryDriver.getText().toString(),
                salaryIssueDate.getText().toString(),
                licenseDate.getText().toString(),
                encodeImage(driverImageUri),
                encodeImage(licenseImageUri),
                new Callback<PhAddDriver>() {
                    @Override
                    public void success(PhAddDriver res, Response response) {
                        alert.hideProgress();
                        if (res != null && res.getCode() == 1001) {
                            finish();
                        } else {
                            P.showError(AddDriverProfileActivity.this, res != null ? res.getMessage() : P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        alert.hideProgress();
                        P.showError(AddDriverProfileActivity.this, P.Lng("TXT_INTERNET_CONNECTION_ERROR"));
                    }
                });
    }
}
