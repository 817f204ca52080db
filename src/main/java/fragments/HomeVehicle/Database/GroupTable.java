package fragments.HomeVehicle.Database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * Room entity of an asset group. Its fields must stay in step with the CREATE TABLE and
 * validateMigration in DbVehicleController_Impl and the statements in DaoVehicle_Impl.
 */
@Entity(tableName = "GroupTable")
public class GroupTable implements Serializable {

    /**
     * Leave at 0 on insert so SQLite assigns the next id.
     */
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
