/*
 * Wraps the vehicle DAO behind one shared instance that stores and reads vehicle groups and
 * vehicles. Server responses are copied into GroupTable and VehicleTable rows, skipping ids that
 * are already stored. Later live responses overwrite the changing fields of existing rows. Readers
 * get lists in full, by group or by the dashboard filter, and the adapter writes the drag order
 * back through updatePriority.
 */
package fragments.HomeVehicle;

import PojoResponse.AllAssetGroupDetailResponse;
import PojoResponse.AssetsDetailResponse;
import PojoResponse.LiveTrackingResponse;

import android.content.Context;

import fragments.FilterDashboardVehicles.ModelFilterDashboard;
import fragments.HomeVehicle.Database.DaoVehicle;
import fragments.HomeVehicle.Database.DbVehicleController;
import fragments.HomeVehicle.Database.GroupTable;
import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.List;

public class VehicleDatabase {
    /**
     * getInstance creates this shared instance on first use.
     */
    public static VehicleDatabase database;
    /**
     * The DAO is static, and each run of the constructor replaces it.
     */
    private static DaoVehicle allTable;
    public VehicleDatabase(Context context) {
        allTable = DbVehicleController.database(context).vehicle();
    }
    /**
     * The context is used only on the first call. Later calls return the existing instance
     * whatever context they pass.
     */
    public static VehicleDatabase getInstance(Context context){
        if (database==null){
            database=new VehicleDatabase(context);
        }
        return database;
    }

    public List<GroupTable> getVehicleGroups() {
        return allTable.getAllGroups();
    }

    public int getGroupCount() {
        return allTable.getCountGroupTable();
    }

    public int getVehicleCount() {
        return allTable.getCountVehicleTable();
    }

    /**
     * Adds one group unless a group with the same assetGroupID is already stored, so repeated
     * saves keep the first name.
     */
    public void saveGroups(AllAssetGroupDetailResponse assetGroupResponses) {
            int isGroupExist = allTable.isGroupExist(assetGroupResponses.getAssetGroupID());
            if (isGroupExist > 0)
                return;
            GroupTable groupTable =new GroupTable();
            groupTable.groupname=assetGroupResponses.getGroupname();
            groupTable.assetGroupID=assetGroupResponses.getAssetGroupID();
            allTable.insertGroupData(groupTable);
    }

    public void saveVehicleInformation(List<AssetsDetailResponse> assetsDetail) {
        for (AssetsDetailResponse assetTable : assetsDetail) {
            // Vehicles whose assetID is already stored are skipped, so this inserts only new
            // vehicles and never refreshes existing rows.
            int isVehicleExist = allTable.isVehicleExist(assetTable.getAssetID());
            if (isVehicleExist > 0)
                continue;
            VehicleTable table=new VehicleTable();

            table.groupId = assetTable.getGroupId();
            table.assetName = assetTable.getAssetName();
            table.assetID = assetTable.getAssetID();
            table.deviceID =assetTable.getDeviceID();

            table.deviceTime = assetTable.getDeviceTime();
            // Speed arrives as text and is stored as an int. A non-numeric value throws
            // NumberFormatException and stops the loop, and vehicles inserted earlier stay saved.
            table.speed = Integer.parseInt(assetTable.getSpeed());
            table.power = assetTable.getPower();
            table.ignition=assetTable.getIgnition();
            table.ac = assetTable.getAc();

            table.latitude = assetTable.getLatitude();
            table.longitude = assetTable.getLongitude();
            table.isAreaFence = assetTable.getIsAreaFence();
            table.isGPSLock = assetTable.getIsGPSLock();
            table.isOBD = assetTable.getIsOBD();
            table.deviceStatus = assetTable.getDeviceStatus();
            table.acRelaySystem = assetTable.getAcRelaySystem();

            table.relaySystem = assetTable.getRelaySystem();
            table.mileAge = assetTable.getMileAge();
            table.assetIcon = assetTable.getAssetIcon();
            table.batteryLevel=assetTable.getBattery();
            table.heading =assetTable.getHeading();
            // The status time is stored as text, and VehicleAdapter parses it back to an int for
            // display.
            table.currentStatusTime= String.valueOf(assetTable.getCurrentStatusTime());
            table.currentStatus=assetTable.getCurrentStatus();
            table.distanceTravelled=assetTable.getDistanceTravelled();

            allTable.insertVehicle(table);

        }
    }

    /**
     * Passes the live fields plus the given address to the DAO. No device or asset id is passed,
     * so the DAO query decides which rows change.
     */
    public void updateVehicleInformation(LiveTrackingResponse liveTrackingResponse,String address){
        allTable.updateVehicleData(liveTrackingResponse.getDeviceTime(),
                liveTrackingResponse.getSpeed(),
                liveTrackingResponse.getLatitude(),
                liveTrackingResponse.getLongitude(),
                liveTrackingResponse.getMileAge(),
                liveTrackingResponse.getBatteryLevel(),
                liveTrackingResponse.getHeading(),
                String.valueOf(liveTrackingResponse.getCurrentStatusTime()),
                address,
                liveTrackingResponse.getDistanceTravelled());
    }

    public void updateVehicleRefreshLive(List<AssetsDetailResponse> assetsDetailResponses) {
        for(AssetsDetailResponse assetsDetail:assetsDetailResponses){
            // Each response is matched by its deviceID. The name, group, icon and priority are not
            // among the values passed.
            allTable.updateVehicleLiveData(assetsDetail.getDeviceID(),
                    assetsDetail.getDeviceTime(),
                    assetsDetail.getSpeed(),
                    assetsDetail.getLatitude(),
                    assetsDetail.getLongitude(),
                    assetsDetail.getMileAge(),
                    assetsDetail.getPower(),
                    assetsDetail.getDeviceStatus(),
                    assetsDetail.getIgnition(),
                    assetsDetail.getAc(),
                    assetsDetail.getBattery(),
                    assetsDetail.getHeading(),
                    assetsDetail.getCurrentStatus(),
                    String.valueOf(assetsDetail.getCurrentStatusTime()),
                    assetsDetail.getDistanceTravelled()
            );
        }

    }

    public List<VehicleTable> getVehiclesList() {
        return allTable.getVehiclesList();
    }

    /**
     * Joins the deviceIDs in list order with commas between them, so three vehicles give
     * "d1,d2,d3".
     */
    public String getVehiclesIDs(){
        List<VehicleTable> list=allTable.getVehiclesList();
        int size=list.size();
        StringBuilder stringBuilder=new StringBuilder();
        for (int count=0;count<size;count++) {
            stringBuilder.append(list.get(count).deviceID);
            if (count!=size-1){
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }
    public List<VehicleTable> getVehiclesListByGroupID(String groupName){
        // "ALL" in any letter case returns every vehicle. Any other value goes to the group query
        // unchanged.
        if (groupName.equalsIgnoreCase("ALL"))
            return allTable.getVehiclesList();
        else
            return allTable.getVehicleByGroup(groupName);
    }

    public void saveVehicleAddress(String assetId, String address){
        allTable.saveVehicleAddress(assetId,address);
    }

    public String getGroupID(String groupName){
        // For "ALL" the word itself is returned instead of a group id. For any other name, a group
        // with that name must exist, because its assetGroupID is read from the result.
        if (groupName.equalsIgnoreCase("ALL"))
            return groupName;
        else
            return allTable.getGroupIDByName(groupName).assetGroupID;
    }

    /**
     * Clears both tables, groups first and then vehicles.
     */
    public void deleteVehicleDatabase() {
        allTable.deleteGroups();
        allTable.deleteVehicles();
    }

    public void updateAssetIcon(String assetID,String assetIcon){
        allTable.updateAssetIcon(assetID,assetIcon);
    }

    public String getAssetIcon(String assetID){
        // Reads assetIcon from the query result, so the asset must already be stored.
        return allTable.getAssetIcon(assetID).assetIcon;
    }

    public void updatePriority(String assetID,String priority){
        allTable.setPriority(assetID,priority);
    }

    /**
     * Builds a filtered vehicle list from the dashboard filter. It queries by group when one is
     * chosen and by the status flags otherwise.
     */
    public List<VehicleTable> superVehicleFilter(ModelFilterDashboard filter){
        List<VehicleTable>list=null;

        String statusForFilter=null;

        // statusForFilter stays null unless unreachable vehicles are requested, in which case "3"
        // is passed to the query.
        if (filter.isUnreachable){
            statusForFilter="3";
        }
        if (filter.groupTable!=null){
            // The travelled distance is multiplied by 1000 before the query, so a filter value of
            // 5 is passed as 5000.
            list=allTable.superFilterByGroupID(filter.groupTable.assetGroupID,
                    filter.isMoving,
                    filter.isParked,
                    filter.isTow,
                    filter.isIdle,
                    filter.overSpeedLimit,
                    filter.travelledDistance*1000,
                    statusForFilter
                    );
        }else{
            list=allTable.superFilterByStatus(
                    filter.isMoving,
                    filter.isParked,
                    filter.isTow,
                    filter.isIdle,
                    filter.overSpeedLimit,
                    filter.travelledDistance*1000,
                    statusForFilter
            );
        }
        //Filter unreachable
        if (list.size() > 0) {
            // When unreachable vehicles are not requested, rows with deviceStatus "3" are dropped
            // after the query. An empty result is returned unchanged.
            if (!filter.isUnreachable){
                List<VehicleTable>notUnreachableList=new ArrayList<>();
                for (VehicleTable table:list){
                    if (!table.deviceStatus.equalsIgnoreCase("3"))
                        notUnreachableList.add(table);
                }
                return notUnreachableList;
            }

        }
        return list;
    }

}
