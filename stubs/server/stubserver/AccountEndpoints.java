// Stand-in for the tracking server: packages, orders (billing answers unpaid), units and the trip lists.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * getPackages ("packages" of the host, by tracker type), placeOrder / renewOrder (an order stored
 * UNPAID in "orders", answered with this server's payment page, which only says the order is unpaid:
 * no payment passes here), getOrders, getUnits / setUnit ("units": the vouchers of paid orders, each
 * with its phone, device and mode), getTrips (the "trips" that check-out and check-in record).
 */
final class AccountEndpoints {

    private static final String[] MODES = {"MODEDRIVER", "MODEMOBILE", "MODEJOBPLAN"};

    private AccountEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getPackages", AccountEndpoints::getPackages);
        server.on("/placeOrder", AccountEndpoints::placeOrder);
        server.on("/renewOrder", AccountEndpoints::renewOrder);
        server.on("/getOrders", AccountEndpoints::getOrders);
        server.on("/getUnits", AccountEndpoints::getUnits);
        server.on("/setUnit", AccountEndpoints::setUnit);
        server.on("/getTrips", AccountEndpoints::getTrips);
        server.page("/payment", AccountEndpoints::payment);
    }

    /** HPackage {code, message, data: [DPackage]}: the host's packages, of the tracker type when one is given. */
    static JsonObject getPackages(Req req) {
        JsonObject account = req.store.find("accounts", "accountID", req.get("accountID"));
        if (account == null) {
            return reply("code", INVALID, "Unknown account");
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : req.store.where("packages", "parentID", str(account, "parentID"))) {
            if (!req.has("trackerType") || req.get("trackerType").equalsIgnoreCase(str(row, "trackerType"))) {
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No package for " + (req.has("trackerType") ? req.get("trackerType") : "this account"));
        }
        JsonObject out = reply("code", OK, data.size() + " packages");
        out.add("data", data);
        return out;
    }

    /** HSetOrder {code, message, data: {orderID, paymentURL}}: a new order of 1 to 99 units, stored unpaid. */
    static JsonObject placeOrder(Req req) {
        JsonObject pack = req.store.find("packages", "packageID", req.get("packageID"));
        if (pack == null) {
            return reply("code", FAIL, "Unknown package: " + req.get("packageID"));
        }
        if (req.store.find("accounts", "accountID", req.get("accountID")) == null) {
            return reply("code", INVALID, "Unknown account");
        }
        int units = req.get("units").matches("\\d{1,2}") ? Integer.parseInt(req.get("units")) : 0;
        if (units < 1) {
            return reply("code", FAIL, "Enter the number of units (1 to 99)");
        }
        return order(req, pack, units, "ADD", "");
    }

    /** HSetOrder: renews one of the account's orders with a package of the same tracker type, stored unpaid. */
    static JsonObject renewOrder(Req req) {
        JsonObject user = req.store.find("users", "userID", req.get("userID"));
        if (user == null || !str(user, "accountID").equals(req.get("accountID"))) {
            return reply("code", INVALID, "Invalid user");
        }
        JsonObject old = req.store.find("orders", "orderID", req.get("orderID"));
        if (old == null || !str(old, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown order: " + req.get("orderID"));
        }
        JsonObject pack = req.store.find("packages", "packageID", req.get("packageID"));
        if (pack == null || !str(pack, "trackerType").equals(str(old, "trackerType"))) {
            return reply("code", FAIL, "This package cannot renew order " + req.get("orderID"));
        }
        return order(req, pack, Integer.parseInt(str(old, "units")), "RENEW", req.get("orderID"));
    }

    private static JsonObject order(Req req, JsonObject pack, int units, String type, String renewOf) {
        JsonObject order = new JsonObject();
        String id = req.store.nextId("orders", "orderID");
        order.addProperty("orderID", id);
        order.addProperty("accountID", req.get("accountID"));
        order.addProperty("packageID", str(pack, "packageID"));
        order.addProperty("packageName", str(pack, "packageName"));
        order.addProperty("trackerType", str(pack, "trackerType"));
        order.addProperty("units", String.valueOf(units));
        order.addProperty("amount", String.format(Locale.US, "%.2f", num(pack, "rate", 0) * units));
        order.addProperty("orderType", type);
        order.addProperty("renewOf", renewOf);
        order.addProperty("po", req.get("po"));
        order.addProperty("orderDate", req.has("orderDate") ? req.get("orderDate") : Store.format(System.currentTimeMillis()));
        order.addProperty("status", "UNPAID");
        req.store.insert("orders", order);
        JsonObject data = new JsonObject();
        data.addProperty("orderID", id);
        data.addProperty("paymentURL", req.base() + "/payment?orderID=" + id);
        JsonObject out = reply("code", OK, "Order " + id + " placed; payment due");
        out.add("data", data);
        return out;
    }

    /** The payment page: what the order costs and that it is unpaid (the stand-in takes no payment). */
    static String payment(Req req) {
        JsonObject order = req.store.find("orders", "orderID", req.get("orderID"));
        if (order == null) {
            return "<html><body><h3>No such order</h3></body></html>";
        }
        return "<html><body><h3>Order " + str(order, "orderID") + ": " + str(order, "status") + "</h3><p>"
                + str(order, "packageName") + ", " + str(order, "units") + " units, amount " + str(order, "amount")
                + "</p><p>Payment is not available on this server; the order stays unpaid.</p></body></html>";
    }

    /** HOrder {code, message, data: [DOrder]}: the account's orders, newest first. */
    static JsonObject getOrders(Req req) {
        List<JsonObject> orders = req.store.where("orders", "accountID", req.get("accountID"));
        if (orders.isEmpty()) {
            return reply("code", FAIL, "No order yet");
        }
        orders.sort((a, b) -> Long.compare(Long.parseLong(str(b, "orderID")), Long.parseLong(str(a, "orderID"))));
        return list(orders, orders.size() + " orders");
    }

    /** HUnit {code, message, data: [DUnit]}: the account's units, of one order when it is given. */
    static JsonObject getUnits(Req req) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonObject unit : req.store.where("units", "accountID", req.get("accountID"))) {
            if (!req.has("orderID") || req.get("orderID").equals(str(unit, "orderID"))) {
                units.add(unit);
            }
        }
        return units.isEmpty() ? reply("code", FAIL, "No unit yet") : list(units, units.size() + " units");
    }

    /** HUnit with the changed unit: RESET_DEVICE, RESET_VOUCHER, MODE (value a mode) or MOBILE (value a phone). */
    static JsonObject setUnit(Req req) {
        JsonObject unit = req.store.find("units", "unitID", req.get("unitID"));
        if (unit == null || !str(unit, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown unit: " + req.get("unitID"));
        }
        String value = req.get("value");
        String message;
        switch (req.get("action")) {
            case "RESET_DEVICE":
                unit.addProperty("androidKey", "");
                message = "Device reset";
                break;
            case "RESET_VOUCHER":
                unit.addProperty("voucherCode", UUID.randomUUID().toString().substring(0, 8).toUpperCase(Locale.US));
                unit.addProperty("androidKey", "");
                message = "New voucher " + str(unit, "voucherCode");
                break;
            case "MODE":
                if (!java.util.Arrays.asList(MODES).contains(value)) {
                    return reply("code", FAIL, "Unknown mode: " + value);
                }
                unit.addProperty("mode", value);
                message = "Mode changed";
                break;
            case "MOBILE":
                if (!value.matches("\\d{6,15}")) {
                    return reply("code", FAIL, "Enter a valid phone number");
                }
                unit.addProperty("mobile", value);
                message = "Voucher " + str(unit, "voucherCode") + " added for " + value;
                break;
            default:
                return reply("code", FAIL, "Unknown action: " + req.get("action"));
        }
        List<JsonObject> one = new ArrayList<>();
        one.add(unit);
        return list(one, message);
    }

    /** PhtripDetail {success, message, data: [PdTripDetail]}: the account's trips (of a status when given), newest first. */
    static JsonObject getTrips(Req req) {
        JsonArray data = new JsonArray();
        List<JsonObject> trips = req.store.table("trips");
        trips.sort((a, b) -> str(b, "vehicleOutTime").compareTo(str(a, "vehicleOutTime")));
        for (JsonObject trip : trips) {
            JsonObject vehicle = req.store.find("vehicles", "assetID", str(trip, "assetID"));
            if (str(vehicle, "accountID").equals(req.get("accountID"))
                    && (!req.has("status") || req.get("status").equals(str(trip, "status")))) {
                JsonObject row = trip.deepCopy();
                row.addProperty("assetName", str(vehicle, "assetName"));
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("success", FAIL, "No trips");
        }
        JsonObject out = reply("success", OK, data.size() + " trips");
        out.add("data", data);
        return out;
    }

    private static JsonObject list(List<JsonObject> rows, String message) {
        JsonArray data = new JsonArray();
        rows.forEach(data::add);
        JsonObject out = reply("code", OK, message);
        out.add("data", data);
        return out;
    }
}
