package PojoResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PdNonAssociateDriver {

    @SerializedName("empID")
    @Expose
    private String empID;
    @SerializedName("name")
    @Expose
    private String name;

    public String getEmpID() {
        return empID;
    }

    public String getName() {
        return name;
    }
}
