// Stand-in for the tracking server: the fuel and expense calls (lists, add, edit, expense types).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Locale;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * Table "fuel": refills of an account's vehicles (fuelID, assetID, deviceID, litres, rate, amount,
 * payment mode, receipt, refill time, comment, meter reading, approvedStatus "1" = approved / "0").
 * Table "expenses": an account's expenses per vehicle (id, deviceID, name = one of "expenseTypes",
 * cost, payment mode, receipt, dateTime, remarks, approval). An approved entry cannot be edited.
 */
final class FuelEndpoints {

    private FuelEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getFuel", req -> list(req, "fuel", "fuelID", "assetID", "createdAt"));
        server.on("/getExpense", req -> list(req, "expenses", "expenseID", "deviceID", "dateTime"));
        server.on("/addFuel", req -> saveFuel(req, null));
        server.on("/updateFuel", FuelEndpoints::updateFuel);
        server.on("/getExpenseOptions", FuelEndpoints::getExpenseOptions);
        server.on("/addExpense", req -> saveExpense(req, null));
        server.on("/updateExpense", FuelEndpoints::updateExpense);
    }

    /** The account's rows, newest first, narrowed by the id and vehicle fields when sent. */
    static JsonObject list(Req req, String table, String idField, String vehicleField, String timeField) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        String rowId = table.equals("fuel") ? "fuelID" : "id";
        List<JsonObject> rows = req.store.where(table, "accountID", req.get("accountID"));
        rows.removeIf(row -> req.has(idField) && !req.get(idField).equals(str(row, rowId))
                || req.has(vehicleField) && !req.get(vehicleField).equals(str(row, vehicleField)));
        rows.sort((a, b) -> str(b, timeField).compareTo(str(a, timeField)));
        if (rows.isEmpty()) {
            return reply("code", FAIL, "No entries found");
        }
        JsonArray data = new JsonArray();
        rows.forEach(row -> data.add(row.deepCopy()));
        JsonObject out = reply("code", OK, rows.size() + " entries");
        out.add("data", data);
        return out;
    }

    static JsonObject updateFuel(Req req) {
        JsonObject row = editable(req, "fuel", "fuelID", req.get("fuelID"));
        return row.has("code") ? row : saveFuel(req, row);
    }

    static JsonObject updateExpense(Req req) {
        JsonObject row = editable(req, "expenses", "id", req.get("id"));
        return row.has("code") ? row : saveExpense(req, row);
    }

    /** The account's row with the id, or a failure answer when it is unknown or approved already. */
    private static JsonObject editable(Req req, String table, String field, String id) {
        JsonObject row = req.store.find(table, field, id);
        if (row == null || !str(row, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown entry");
        }
        if ("1".equals(str(row, "approvedStatus"))) {
            return reply("code", FAIL, "An approved entry cannot be edited");
        }
        return row;
    }

    /** Adds a fuel entry (row null) or changes the given one; the amount is litres x rate. */
    static JsonObject saveFuel(Req req, JsonObject row) {
        String missing = req.missing("accountID", "assetID", "fuelLtr", "fuelRate", "paymentMode", "refillDateTime");
        if (missing != null) {
            return reply("code", FAIL, missing + " is required");
        }
        JsonObject vehicle = vehicle(req, "assetID");
        double litres = number(req.get("fuelLtr"));
        double rate = number(req.get("fuelRate"));
        if (vehicle == null) {
            return reply("code", FAIL, "Unknown asset");
        }
        if (litres <= 0 || rate <= 0) {
            return reply("code", FAIL, "Litres and rate must be more than 0");
        }
        if (Store.parse(req.get("refillDateTime")) == null) {
            return reply("code", FAIL, "refillDateTime must be yyyy-MM-dd HH:mm:ss");
        }
        boolean added = row == null;
        if (added) {
            row = new JsonObject();
            row.addProperty("fuelID", req.store.nextId("fuel", "fuelID"));
            row.addProperty("accountID", req.get("accountID"));
            row.addProperty("createdAt", Store.format(System.currentTimeMillis()));
            row.addProperty("createdBy", req.get("createdBy"));
            row.addProperty("approvedStatus", "0");
        }
        row.addProperty("assetID", str(vehicle, "assetID"));
        row.addProperty("deviceID", str(vehicle, "deviceID"));
        row.addProperty("assetName", str(vehicle, "assetName"));
        row.addProperty("fuelLtr", req.get("fuelLtr"));
        row.addProperty("fuelRate", req.get("fuelRate"));
        row.addProperty("totalAmount", String.format(Locale.ENGLISH, "%.2f", litres * rate));
        for (String field : new String[]{"paymentMode", "recipetNumber", "refillDateTime", "comment"}) {
            row.addProperty(field, req.get(field));
        }
        if (!added) {
            row.addProperty("meterReading", req.get("meterReading"));
            row.addProperty("approvedAmount", req.get("approvedAmount"));
            if ("1".equals(req.get("approvedStatus"))) {
                approve(req, row, "totalAmount");
            }
        }
        return saved(added ? req.store.insert("fuel", row) : row, added ? "Fuel entry added" : "Fuel entry updated");
    }

    /** Adds an expense (row null) or changes the given one. */
    static JsonObject saveExpense(Req req, JsonObject row) {
        String missing = req.missing("accountID", "deviceID", "name", "cost", "paymentMode", "dateTime");
        if (missing != null) {
            return reply("code", FAIL, missing + " is required");
        }
        JsonObject vehicle = vehicle(req, "deviceID");
        if (vehicle == null) {
            return reply("code", FAIL, "Unknown asset");
        }
        if (req.store.find("expenseTypes", "name", req.get("name")) == null) {
            return reply("code", FAIL, "Unknown expense type");
        }
        if (number(req.get("cost")) <= 0) {
            return reply("code", FAIL, "Cost must be more than 0");
        }
        boolean added = row == null;
        if (added) {
            row = new JsonObject();
            row.addProperty("id", req.store.nextId("expenses", "id"));
            row.addProperty("accountID", req.get("accountID"));
            row.addProperty("createdBy", req.get("createdBy"));
            row.addProperty("approvedStatus", "0");
            row.addProperty("approvedAmount", "");
            row.addProperty("approvedBy", "");
        }
        row.addProperty("assetName", str(vehicle, "assetName"));
        for (String field : new String[]{"deviceID", "name", "cost", "paymentMode", "receiptNumber", "dateTime", "remarks"}) {
            row.addProperty(field, req.get(field));
        }
        return saved(added ? req.store.insert("expenses", row) : row, added ? "Expense added" : "Expense updated");
    }

    static JsonObject getExpenseOptions(Req req) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        JsonArray data = new JsonArray();
        req.store.table("expenseTypes").forEach(type -> data.add(type.deepCopy()));
        JsonObject out = reply("code", OK, data.size() + " expense types");
        out.add("data", data);
        return out;
    }

    /** The account's vehicle named by the field (assetID or deviceID), or null. */
    private static JsonObject vehicle(Req req, String field) {
        JsonObject vehicle = req.store.find("vehicles", field, req.get(field));
        return vehicle != null && str(vehicle, "accountID").equals(req.get("accountID")) ? vehicle : null;
    }

    /** Marks the row approved by the sending user; the approved amount defaults to the full one. */
    private static void approve(Req req, JsonObject row, String amountField) {
        JsonObject user = req.store.find("users", "userID", req.get("approvedBy"));
        row.addProperty("approvedStatus", "1");
        row.addProperty("approvedBy", user == null ? req.get("approvedBy") : (str(user, "firstName") + " " + str(user, "lastName")).trim());
        if (str(row, "approvedAmount").isEmpty()) {
            row.addProperty("approvedAmount", str(row, amountField));
        }
    }

    /** The text as a number; 0 when it is not one. */
    private static double number(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject saved(JsonObject row, String message) {
        JsonObject out = reply("code", OK, message);
        JsonArray data = new JsonArray();
        data.add(row.deepCopy());
        out.add("data", data);
        return out;
    }
}
