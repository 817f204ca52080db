/*
 * Room entity for one vehicle row; each public field maps to the column named in its annotation,
 * and DaoVehicle's queries use those names. It is Serializable, so whole rows can be passed
 * between components.
 */
package fragments.HomeVehicle.Database;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "VehicleTable")
public class VehicleTable implements Serializable {


    /**
     * When left at 0 on insert, SQLite assigns the next id; a non-zero value is stored as given.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;





    @ColumnInfo(name = "deviceID")
    public String deviceID;

    @ColumnInfo(name = "assetName")
    public String assetName;

    @ColumnInfo(name = "assetID")
    public String assetID;

    @ColumnInfo(name = "acRelaySystem")
    public String acRelaySystem;

    @ColumnInfo(name = "relaySystem")
    public String relaySystem;

    /**
     * Returns the int speed as text, so 72 becomes "72", matching the String type of most other
     * fields.
     */
    public String getSpeed() {
        return String.valueOf(speed);
    }

    /**
     * Stored as INTEGER NOT NULL, so the filter queries compare it numerically with overSpeed.
     */
    @ColumnInfo(name = "speed")
    public int speed;

    @ColumnInfo(name = "assetSubType")
    public String assetSubType;

    @ColumnInfo(name = "groupId")
    public String groupId;

    @ColumnInfo(name = "power")
    public String power;

    @ColumnInfo(name = "ignition")
    public String ignition;

    @ColumnInfo(name = "ac")
    public String ac;

    @ColumnInfo(name = "deviceTime")
    public String deviceTime;

    @ColumnInfo(name = "latitude")
    public String latitude;

    @ColumnInfo(name = "longitude")
    public String longitude;

    @ColumnInfo(name = "mileAge")
    public String mileAge;

    @ColumnInfo(name = "deviceStatus")
    public String deviceStatus;

    @ColumnInfo(name = "assetIcon")
    public String assetIcon;

    @ColumnInfo(name = "address")
    public String address;

    @ColumnInfo(name = "isAreaFence")
    public String isAreaFence;

    @ColumnInfo(name = "isOBD")
    public String isOBD;

    @ColumnInfo(name = "isGPSLock")
    public String isGPSLock;

    @ColumnInfo(name = "batteryLevel")
    public String batteryLevel;

    @ColumnInfo(name = "heading")
    public String heading;

    /**
     * Because this is a text column, ORDER BY priority puts "10" before "9" unless values share
     * one width.
     */
    @ColumnInfo(name = "priority")
    public String priority;








    @ColumnInfo(name = "currentStatus")
    public String currentStatus;


    @ColumnInfo(name = "currentStatusTime")
    public String currentStatusTime;


    /**
     * An int like speed, so it is never null and compares numerically in the distance filter.
     */
    @ColumnInfo(name = "distanceTravelled")
    public int distanceTravelled;



}
