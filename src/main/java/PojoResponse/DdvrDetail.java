package PojoResponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * DVR details of an asset, handed to the DVR viewer as extra \"pojo\".
 */
public class DdvrDetail implements Serializable {

    @SerializedName("dvrNumber")
    private String dvrNumber;
    @SerializedName("channels")
    private String channels;
}
