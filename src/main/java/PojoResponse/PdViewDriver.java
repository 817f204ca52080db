package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdViewDriver {

    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("contactNumber")
    @Expose
    private String contactNumber;
    @SerializedName("driverCode")
    @Expose
    private String driverCode;
    @SerializedName("driverImage")
    @Expose
    private String driverImage;
    @SerializedName("driverLicenseImage")
    @Expose
    private String driverLicenseImage;
    @SerializedName("salaryIssueDate")
    @Expose
    private String salaryIssueDate;

    public String getDriverName() {
        return driverName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public String getDriverImage() {
        return driverImage;
    }

    public String getDriverLicenseImage() {
        return driverLicenseImage;
    }

    public String getSalaryIssueDate() {
        return salaryIssueDate;
    }
}
