package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExpenceModel {

    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }
}
