package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DOtp {

    @SerializedName("userID")
    @Expose
    private String userID;
    @SerializedName("accountID")
    @Expose
    private String accountID;
    @SerializedName("regID")
    @Expose
    private String regID;
    @SerializedName("viewAdMob")
    @Expose
    private String viewAdMob;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("password")
    @Expose
    private String password;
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
    @SerializedName("diya")
    @Expose
    private String diya;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("accountName")
    @Expose
    private String accountName;

    public String getUserID() {
        return userID;
    }

    public String getAccountID() {
        return accountID;
    }

    public String getRegID() {
        return regID;
    }

    public String getViewAdMob() {
        return viewAdMob;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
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

    public String getDiya() {
        return diya;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAccountName() {
        return accountName;
    }
}
