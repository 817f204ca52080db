/*
 * Declares the Room queries over GroupTable and VehicleTable. Rows enter through the two varargs
 * inserts and are refreshed by updates keyed by assetID or by deviceID. They are read back as
 * whole rows or as counts, and the two filter queries join a status OR-group with lower bounds on
 * speed and distance.
 */
package fragments.HomeVehicle.Database;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import java.util.List;

@Dao
public interface DaoVehicle {

    /**
     * Every given row is written. An id left at 0 is assigned by SQLite, and the schema has no
     * unique index, so inserting the same group twice stores two rows.
     */
    @Insert
    void insertGroupData(GroupTable... groupTable);

    @Insert
    void insertVehicle(VehicleTable... vehicleTable);

    /**
     * There is no ORDER BY, so callers must not rely on row order.
     */
    @Query("Select * from  GroupTable")
    List<GroupTable> getAllGroups();

    @Query("SELECT COUNT(*) from GroupTable")
    int getCountGroupTable();

    @Query("SELECT COUNT(*) from VehicleTable")
    int getCountVehicleTable();

    /**
     * priority is TEXT, so the order is lexical; VehicleAdapter writes it zero-padded.
     */
    @Query("Select * from  VehicleTable ORDER BY priority ASC")
    List<VehicleTable> getVehiclesList();


    @Query("UPDATE VehicleTable SET assetIcon = :deviceIcon  WHERE assetID = :assetID")
    void updateAssetIcon(String deviceIcon, String assetID);

    @Query("Select * from  VehicleTable WHERE assetID = :assetID")
    VehicleTable getAssetIcon(String assetID);

    /**
     * Keyed by deviceID, not assetID. It leaves power, deviceStatus, ignition, ac and
     * currentStatus as they are, while updateVehicleLiveData below also sets them. A deviceID that
     * matches no row changes nothing and raises no error.
     */
    @Query("UPDATE VehicleTable SET deviceTime = :deviceTime , speed = :speed, " +
            "latitude = :latitude, longitude = :longitude, batteryLevel = :battery, heading = :heading, " +
            "mileAge = :mileAge, currentStatusTime = :currentStatusTime, " +
            "distanceTravelled = :distanceTravelled " +
            "WHERE deviceID = :deviceID")
    void updateVehicleData(String deviceTime, String speed, String latitude,
                           String longitude, String battery, String heading,
                           String mileAge, String currentStatusTime, String distanceTravelled,
                           int deviceID);

    @Query("UPDATE VehicleTable SET deviceTime = :deviceTime , speed = :speed, latitude = :latitude, longitude = :longitude, mileAge = :mileAge" +
            " , power = :power , deviceStatus = :deviceStatus , ignition = :ignition , batteryLevel = :battery, heading = :heading, " +
            "ac = :ac, currentStatus = :currentStatus, currentStatusTime = :currentStatusTime, " +
            " distanceTravelled = :distanceTravelled " +
            " WHERE deviceID = :deviceID")
    void updateVehicleLiveData(String deviceTime, String speed, String latitude, String longitude, String mileAge, String power, String deviceStatus, String ignition, String battery, String heading, String ac, String currentStatus, String currentStatusTime, String distanceTravelled, int deviceID);


    /**
     * Returns a count, so callers test for more than zero; duplicate rows for one ID give a count
     * above one.
     */
    @Query("SELECT COUNT(*) from GroupTable  Where assetGroupID = :groupID")
    int isGroupExist(String groupID);


    @Query("SELECT COUNT(*) from VehicleTable  Where assetID = :assetID")
    int isVehicleExist(String assetID);



    /**
     * Returns the whole row, or null when no group has that name; if names repeat, one of the
     * matching rows is returned.
     */
    @Query("Select * from  GroupTable Where groupname = :gName")
    GroupTable getGroupIDByName(String gName);



    @Query("Select * from  VehicleTable Where groupId  = :groupID")
    List<VehicleTable> getVehicleByGroup(String groupID);



    @Query("DELETE FROM GroupTable")
    void deleteGroups();

    @Query("DELETE FROM VehicleTable")
    void deleteVehicles();


    @Query("UPDATE VehicleTable SET address = :address  WHERE assetID = :assetID")
    void saveVehicleAddress(String address, String assetID);



    @Query("UPDATE VehicleTable SET priority = :priority  WHERE assetID = :assetID")
    void setPriority(String priority, String assetID);






    /**
     * A row passes when any status alternative matches and both lower bounds hold. A null status
     * argument drops that alternative, because SQL equality with NULL is never true. Example: one
     * status value X, the others null, overSpeed 60 and distance 0 keeps rows with currentStatus X
     * and speed of 60 or more.
     */
    @Query("Select * from  VehicleTable WHERE (currentStatus = :isMoving OR currentStatus = :isParked OR currentStatus = :isTow OR currentStatus = :isIdle OR deviceStatus = :unreachable ) AND (speed  >= :overSpeed ) AND (distanceTravelled >= :distance) ")
    List<VehicleTable> superFilterByStatus(String isMoving, String isParked , String isTow , String isIdle, int overSpeed, int distance, String unreachable);



    /**
     * Same filter as superFilterByStatus, limited to one groupId; the status OR-group is in
     * parentheses so the groupId test applies to every alternative.
     */
    @Query("Select * from  VehicleTable WHERE groupId = :assetGroupID AND (currentStatus = :isMoving OR currentStatus = :isParked OR currentStatus = :isTow OR currentStatus = :isIdle OR deviceStatus = :unreachable) AND (speed  >= :overSpeed)  AND (distanceTravelled >= :distance)")
    List<VehicleTable> superFilterByGroupID(String assetGroupID, String isMoving, String isParked ,String isTow ,String isIdle, int overSpeed, int distance, String unreachable);









}
