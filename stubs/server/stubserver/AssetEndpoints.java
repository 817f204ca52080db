// Stand-in for the tracking server: assets, drivers, devices and alerts.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * Alert rules, notification types, alerts; asset icons; drivers and their assets; adding a device
 * (IMEI check, operators, SIM, asset). Devices the host has in stock are the table "devices".
 */
final class AssetEndpoints {

    private AssetEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getAlertsType", AssetEndpoints::getAlertsType);
        server.on("/getNotificationType", AssetEndpoints::getNotificationType);
        server.on("/setAlert", AssetEndpoints::setAlert);
        server.on("/getAlerts", AssetEndpoints::getAlerts);
        server.on("/getAssetIcons", AssetEndpoints::getAssetIcons);
        server.on("/changeAssetIcons", AssetEndpoints::changeAssetIcons);
        server.on("/getDriver", AssetEndpoints::getDriver);
        server.on("/addDriver", AssetEndpoints::addDriver);
        server.on("/nonAssocDriver", AssetEndpoints::nonAssocDriver);
        server.on("/nonAssocAsset", AssetEndpoints::nonAssocAsset);
        server.on("/addAssociateDriver", AssetEndpoints::addAssociateDriver);
        server.on("/getAssociatedDriver", AssetEndpoints::getAssociatedDriver);
        server.on("/checkImei", AssetEndpoints::checkImei);
        server.on("/networkType", AssetEndpoints::networkType);
        server.on("/addSimDetail", AssetEndpoints::addSimDetail);
        server.on("/addAsset", AssetEndpoints::addAsset);
    }

    private static JsonObject account(Req req) {
        return req.store.find("accounts", "accountID", req.get("accountID"));
    }

    /** The account's vehicle with the given field value, or null. */
    private static JsonObject vehicle(Req req, String field, String value) {
        for (JsonObject row : req.store.where("vehicles", field, value)) {
            if (str(row, "accountID").equals(req.get("accountID"))) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject list(String codeKey, String message, JsonArray data) {
        JsonObject out = reply(codeKey, OK, message);
        out.add("data", data);
        return out;
    }

    private static JsonObject pick(JsonObject row, String... fields) {
        JsonObject out = new JsonObject();
        for (String field : fields) {
            out.addProperty(field, str(row, field));
        }
        return out;
    }

    /** AlertsTypeHeader {success, message, data: [{ruleID, alertRuleName}]}. */
    static JsonObject getAlertsType(Req req) {
        if (account(req) == null) {
            return reply("success", FAIL, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject rule : req.store.table("alertTypes")) {
            data.add(pick(rule, "ruleID", "alertRuleName"));
        }
        return list("success", "Alert rules", data);
    }

    /** HNotificationType {code, message, data: [{notificationID, notificationTypeName}]}. */
    static JsonObject getNotificationType(Req req) {
        if (account(req) == null) {
            return reply("code", FAIL, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject type : req.store.table("notificationTypes")) {
            data.add(pick(type, "notificationID", "notificationTypeName"));
        }
        return list("code", "Notification types", data);
    }

    /** One rule on one of the account's vehicles with a notification type; a rule set again takes the new type. */
    static JsonObject setAlert(Req req) {
        if (account(req) == null) {
            return reply("success", FAIL, "Unknown account");
        }
        JsonObject vehicle = vehicle(req, "deviceID", req.get("deviceID"));
        JsonObject rule = req.store.find("alertTypes", "ruleID", req.get("ruleID"));
        JsonObject type = req.store.find("notificationTypes", "notificationID", req.get("notificationID"));
        if (vehicle == null || rule == null || type == null) {
            return reply("success", FAIL, vehicle == null ? "Unknown vehicle" : rule == null ? "Please select alert rule" : "Please select a notification type");
        }
        for (JsonObject alert : req.store.where("alerts", "deviceID", req.get("deviceID"))) {
            if (str(alert, "ruleID").equals(req.get("ruleID"))) {
                alert.addProperty("notificationID", req.get("notificationID"));
                return reply("success", OK, str(rule, "alertRuleName") + " on " + str(vehicle, "assetName") + " now notifies by " + str(type, "notificationTypeName"));
            }
        }
        JsonObject alert = new JsonObject();
        alert.addProperty("alertID", req.store.nextId("alerts", "alertID"));
        alert.addProperty("accountID", req.get("accountID"));
        alert.addProperty("deviceID", req.get("deviceID"));
        alert.addProperty("ruleID", req.get("ruleID"));
        alert.addProperty("notificationID", req.get("notificationID"));
        req.store.insert("alerts", alert);
        return reply("success", OK, str(rule, "alertRuleName") + " alert added to " + str(vehicle, "assetName"));
    }

    /** The account's alerts: AlertsTypeHeader rows with assetName and notificationTypeName. */
    static JsonObject getAlerts(Req req) {
        if (account(req) == null) {
            return reply("success", FAIL, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject alert : req.store.where("alerts", "accountID", req.get("accountID"))) {
            JsonObject row = pick(req.store.find("alertTypes", "ruleID", str(alert, "ruleID")), "ruleID", "alertRuleName");
            row.addProperty("assetName", str(req.store.find("vehicles", "deviceID", str(alert, "deviceID")), "assetName"));
            row.addProperty("notificationTypeName", str(req.store.find("notificationTypes", "notificationID", str(alert, "notificationID")), "notificationTypeName"));
            data.add(row);
        }
        return data.size() == 0 ? reply("success", FAIL, "No alerts set") : list("success", "Alerts", data);
    }

    /** HAssetIcon {code, message, data: [{typeID, typeName, iconUrl}]}; typeID -1 lists every icon. */
    static JsonObject getAssetIcons(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject icon : req.store.table("icons")) {
            if (req.get("typeID").equals("-1") || str(icon, "typeID").equals(req.get("typeID"))) {
                data.add(pick(icon, "typeID", "typeName", "iconUrl"));
            }
        }
        return data.size() == 0 ? reply("code", FAIL, "No icons found") : list("code", "Asset icons", data);
    }

    static JsonObject changeAssetIcons(Req req) {
        JsonObject icon = req.store.find("icons", "typeID", req.get("typeID"));
        JsonObject vehicle = vehicle(req, "assetID", req.get("assetID"));
        if (icon == null || vehicle == null) {
            return reply("code", FAIL, icon == null ? "Unknown icon" : "Unknown asset");
        }
        vehicle.addProperty("typeID", str(icon, "typeID"));
        vehicle.addProperty("assetIcon", str(icon, "iconUrl"));
        return reply("code", OK, "The icon of " + str(vehicle, "assetName") + " is now " + str(icon, "typeName"));
    }

    /** PhviewDriver {code, message, data: [{driverName, contactNumber, driverCode, driverImage, driverLicenseImage, salaryIssueDate}]}. */
    static JsonObject getDriver(Req req) {
        if (account(req) == null) {
            return reply("code", FAIL, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject driver : req.store.where("drivers", "accountID", req.get("accountID"))) {
            JsonObject row = pick(driver, "driverName", "contactNumber", "driverCode", "salaryIssueDate");
            row.addProperty("driverImage", req.url(str(driver, "driverImage")));
            row.addProperty("driverLicenseImage", req.url(str(driver, "driverLicenseImage")));
            data.add(row);
        }
        return list("code", "Drivers", data);
    }

    /** A new driver of the account; uploaded pictures (Base64) are kept in the uploads folder and served from there. */
    static JsonObject addDriver(Req req) {
        if (account(req) == null) {
            return reply("code", FAIL, "Unknown account");
        }
        String missing = req.missing("driverName", "contactNumber", "driverCode");
        if (missing != null) {
            return reply("code", FAIL, "Please enter the " + (missing.equals("driverName") ? "driver's name" : missing.equals("contactNumber") ? "contact number" : "driver code"));
        }
        JsonObject driver = new JsonObject();
        String id = req.store.nextId("drivers", "driverID");
        driver.addProperty("driverID", id);
        for (String field : new String[]{"accountID", "driverName", "contactNumber", "driverCode", "dob", "joiningDate", "salary", "salaryIssueDate", "licenseExpiryDate"}) {
            driver.addProperty(field, req.get(field));
        }
        driver.addProperty("driverImage", req.upload("driverImage", "driver-" + id + ".png"));
        driver.addProperty("driverLicenseImage", req.upload("driverLicenseImage", "driver-" + id + "-license.png"));
        driver.addProperty("deviceID", "");
        req.store.insert("drivers", driver);
        return reply("code", OK, req.get("driverName") + " added");
    }

    /** PhNonAssociateDriver {code, message, data: [{empID, name}]}: drivers without an asset. */
    static JsonObject nonAssocDriver(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject driver : req.store.where("drivers", "accountID", req.get("accountID"))) {
            if (str(driver, "deviceID").isEmpty()) {
                JsonObject row = new JsonObject();
                row.addProperty("empID", str(driver, "driverID"));
                row.addProperty("name", str(driver, "driverName"));
                data.add(row);
            }
        }
        return data.size() == 0 ? reply("code", FAIL, "No driver without an asset") : list("code", "Drivers", data);
    }

    /** PhnonAssocAsset {code, message, data: [{assetID, assetName}]}: assets no driver drives. */
    static JsonObject nonAssocAsset(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject vehicle : req.store.where("vehicles", "accountID", req.get("accountID"))) {
            if (req.store.find("drivers", "deviceID", str(vehicle, "deviceID")) == null) {
                data.add(pick(vehicle, "assetID", "assetName"));
            }
        }
        return data.size() == 0 ? reply("code", FAIL, "No asset without a driver") : list("code", "Assets", data);
    }

    static JsonObject addAssociateDriver(Req req) {
        if (req.missing("empID", "assetID") != null) {
            return reply("code", FAIL, "Please select a driver and an asset");
        }
        JsonObject driver = req.store.find("drivers", "driverID", req.get("empID"));
        JsonObject vehicle = vehicle(req, "assetID", req.get("assetID"));
        if (driver == null || !str(driver, "accountID").equals(req.get("accountID")) || vehicle == null) {
            return reply("code", FAIL, driver == null ? "Unknown driver" : "Unknown asset");
        }
        if (!str(driver, "deviceID").isEmpty() || req.store.find("drivers", "deviceID", str(vehicle, "deviceID")) != null) {
            return reply("code", FAIL, "The driver or the asset is already associated");
        }
        driver.addProperty("deviceID", str(vehicle, "deviceID"));
        return reply("code", OK, str(driver, "driverName") + " now drives " + str(vehicle, "assetName"));
    }

    /** PhgetAssociatedDriver {code, message, data: [{name, contactno, empCode, assetName}]}. */
    static JsonObject getAssociatedDriver(Req req) {
        if (account(req) == null) {
            return reply("code", FAIL, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject driver : req.store.where("drivers", "accountID", req.get("accountID"))) {
            JsonObject vehicle = str(driver, "deviceID").isEmpty() ? null : req.store.find("vehicles", "deviceID", str(driver, "deviceID"));
            if (vehicle != null) {
                JsonObject row = new JsonObject();
                row.addProperty("name", str(driver, "driverName"));
                row.addProperty("contactno", str(driver, "contactNumber"));
                row.addProperty("empCode", str(driver, "driverCode"));
                row.addProperty("assetName", str(vehicle, "assetName"));
                data.add(row);
            }
        }
        return list("code", "Associated drivers", data);
    }

    /** The host's device with this IMEI (or key) that no asset uses yet, or a failure reply. */
    private static JsonObject freeDevice(Req req, String imei) {
        JsonObject device = null;
        for (JsonObject row : req.store.table("devices")) {
            if (str(row, "imei").equalsIgnoreCase(imei) || (!str(row, "key").isEmpty() && str(row, "key").equalsIgnoreCase(imei))) {
                device = row;
            }
        }
        if (device == null || (req.has("parentID") && !str(device, "parentID").equals(req.get("parentID")))) {
            return reply("success", FAIL, "No device with IMEI or key " + imei);
        }
        if (req.store.find("vehicles", "imei", str(device, "imei")) != null) {
            return reply("success", FAIL, "This device is already added");
        }
        return device;
    }

    /** PHCheckImei {success, message, data: {isPaid, simPhoneNumber ("" when none), operatorName}}. */
    static JsonObject checkImei(Req req) {
        JsonObject device = freeDevice(req, req.get("imei"));
        if (device.has("success")) {
            return device;
        }
        JsonObject out = reply("success", OK, "Device found");
        out.add("data", pick(device, "isPaid", "simPhoneNumber", "operatorName"));
        return out;
    }

    /** PHnetworkType {success, message, data: [{operatorID, parentID, operatorName}]}. */
    static JsonObject networkType(Req req) {
        List<JsonObject> operators = req.store.where("operators", "parentID", req.get("parentID"));
        if (operators.isEmpty()) {
            return reply("success", FAIL, "No network operators");
        }
        JsonArray data = new JsonArray();
        for (JsonObject operator : operators) {
            data.add(pick(operator, "operatorID", "parentID", "operatorName"));
        }
        return list("success", "Network operators", data);
    }

    static JsonObject addSimDetail(Req req) {
        if (req.missing("simPhoneNumber", "operatorID") != null) {
            return reply("success", FAIL, "Please enter the SIM number and select the operator");
        }
        JsonObject operator = req.store.find("operators", "operatorID", req.get("operatorID"));
        JsonObject device = freeDevice(req, req.get("imei"));
        if (device.has("success")) {
            return device;
        }
        if (operator == null) {
            return reply("success", FAIL, "Unknown network operator");
        }
        device.addProperty("simPhoneNumber", req.get("simPhoneNumber"));
        device.addProperty("operatorName", str(operator, "operatorName"));
        return reply("success", OK, "SIM saved");
    }

    /** A new asset of the account on the device, in the account's first group; the account's update time moves on. */
    static JsonObject addAsset(Req req) {
        JsonObject account = account(req);
        if (account == null) {
            return reply("success", FAIL, "Unknown account");
        }
        if (!req.has("assetName")) {
            return reply("success", FAIL, "Please enter the asset name");
        }
        JsonObject device = freeDevice(req, req.get("imei"));
        if (device.has("success")) {
            return device;
        }
        if (str(device, "simPhoneNumber").isEmpty()) {
            return reply("success", FAIL, "Please add the device's SIM first");
        }
        List<JsonObject> groups = req.store.where("groups", "accountID", req.get("accountID"));
        JsonObject icon = req.store.table("icons").get(0);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("assetID", req.store.nextId("vehicles", "assetID"));
        vehicle.addProperty("deviceID", req.store.nextId("vehicles", "deviceID"));
        vehicle.addProperty("imei", str(device, "imei"));
        vehicle.addProperty("simNumber", str(device, "simPhoneNumber"));
        vehicle.addProperty("assetName", req.get("assetName"));
        vehicle.addProperty("groupId", groups.isEmpty() ? "" : str(groups.get(0), "assetGroupID"));
        vehicle.addProperty("accountID", req.get("accountID"));
        vehicle.addProperty("typeID", str(icon, "typeID"));
        vehicle.addProperty("assetIcon", str(icon, "iconUrl"));
        for (String flag : new String[]{"isOBD", "acRelaySystem", "relaySystem", "isGPSLock", "isAreaFence"}) {
            vehicle.addProperty(flag, "0");
        }
        vehicle.addProperty("overSpeedLimit", "80");
        req.store.insert("vehicles", vehicle);
        account.addProperty("lastUpdateTime", Store.format(System.currentTimeMillis()));
        return reply("success", OK, req.get("assetName") + " added");
    }
}
