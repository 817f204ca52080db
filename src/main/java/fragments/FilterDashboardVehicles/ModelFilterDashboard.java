package fragments.FilterDashboardVehicles;

import fragments.HomeVehicle.Database.GroupTable;

import java.io.Serializable;

/**
 * Dashboard filter: the statuses to show (currentStatus values or null), speed and distance limits, and the group.
 */
public class ModelFilterDashboard implements Serializable {

    public String isMoving;
    public String isParked;
    public String isTow;
    public String isIdle;
    public boolean isUnreachable;
    public boolean isOverSpeedShow;
    public boolean isDistanceTravelledShow;
    public int overSpeedLimit;
    public int travelledDistance;
    public GroupTable groupTable;
    public int selectedPosition = 100;
}
