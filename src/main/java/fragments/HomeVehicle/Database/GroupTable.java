package fragments.HomeVehicle.Database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity of an asset group; its fields match the GroupTable schema in
 * DbVehicleController_Impl and the insert in DaoVehicle_Impl.
 */
@Entity(tableName = "GroupTable")
public class GroupTable implements Serializable {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "groupname")
    public String groupname;

    @ColumnInfo(name = "status")
    public String status;

    @ColumnInfo(name = "assetGroupID")
    public String assetGroupID;

    @ColumnInfo(name = "lastUpdateTime")
    public String lastUpdateTime;
}
