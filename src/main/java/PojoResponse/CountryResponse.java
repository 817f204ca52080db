package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryResponse {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("sortname")
    @Expose
    private String sortname;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("smsCode")
    @Expose
    private String smsCode;
    @SerializedName("mobileNumberLength")
    @Expose
    private String mobileNumberLength;
    @SerializedName("utcTimeOffset")
    @Expose
    private String utcTimeOffset;

    public String getId() {
        return id;
    }

    public String getSortname() {
        return sortname;
    }

    public String getName() {
        return name;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public String getMobileNumberLength() {
        return mobileNumberLength;
    }

    public String getUtcTimeOffset() {
        return utcTimeOffset;
    }
}
