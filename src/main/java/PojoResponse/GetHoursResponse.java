package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHoursResponse {

    @SerializedName("hour")
    @Expose
    private String hour;

    public String getHour() {
        return hour;
    }
}
