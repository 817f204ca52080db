package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginXSGTResponse {

    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("accountID")
    @Expose
    private String accountID;
    @SerializedName("regID")
    @Expose
    private String regID;
    @SerializedName("accountName")
    @Expose
    private String accountName;
    @SerializedName("viewAdMob")
    @Expose
    private String viewAdMob;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("mobile")
    @Expose
    private String mobile;

    public String getUserID() {
        return userID;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getRegID() {
        return regID;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getViewAdMob() {
        return viewAdMob;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMobile() {
        return mobile;
    }
}
