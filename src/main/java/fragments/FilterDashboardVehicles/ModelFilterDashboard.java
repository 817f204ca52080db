package fragments.FilterDashboardVehicles;

import fragments.HomeVehicle.Database.GroupTable;

import java.io.Serializable;

/**
 * The dashboard filter that FilterDashboardActivity edits and VehicleListFragment applies. Each
 * status field holds the currentStatus value to match, or null to leave that status out.
 */
public class ModelFilterDashboard implements Serializable {
    public String isMoving;
    public String isParked;
    public String isTow;
    public String isIdle;
    public boolean isUnreachable;
    public boolean isOverSpeedShow;
    public boolean isDistanceTravelledShow;
    // km/h
    public int overSpeedLimit;
    // km
    public int travelledDistance;
    // null = all groups
    public GroupTable groupTable;
    // 100 = no group selected
    public int selectedPosition = 100;
}
