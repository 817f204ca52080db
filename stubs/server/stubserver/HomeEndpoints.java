// Stand-in for the tracking server: the home screen's calls (notices, asset status, push token and messages).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * getNotice, updateNoticeCounter, getStatusAssets, updateGcmId, getNotifications, deliveryreportGCM.
 * A notice is shown to a user until he has seen it (its "seenBy" holds his user id, the e-mail the
 * app signs in with); a push message waits for its receiver until its delivery is reported.
 */
final class HomeEndpoints {

    /** A vehicle whose last report is older than this is "not working". */
    private static final long NOT_WORKING_MILLIS = 24 * 3_600_000L;

    private HomeEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getNotice", HomeEndpoints::getNotice);
        server.on("/updateNoticeCounter", HomeEndpoints::updateNoticeCounter);
        server.on("/getStatusAssets", HomeEndpoints::getStatusAssets);
        server.on("/updateGcmId", HomeEndpoints::updateGcmId);
        server.on("/getNotifications", HomeEndpoints::getNotifications);
        server.on("/deliveryreportGCM", HomeEndpoints::deliveryreportGCM);
    }

    private static JsonObject userByEmail(Req req, String email) {
        for (JsonObject user : req.store.table("users")) {
            if (str(user, "email").equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private static boolean seen(JsonObject notice, String userID) {
        JsonArray seenBy = notice.getAsJsonArray("seenBy");
        for (int i = 0; seenBy != null && i < seenBy.size(); i++) {
            if (seenBy.get(i).getAsString().equalsIgnoreCase(userID)) {
                return true;
            }
        }
        return false;
    }

    /** NoticesForUserHeader {success, message, data: [{id, msgType, msg}]}: the host's notices the user has not seen. */
    static JsonObject getNotice(Req req) {
        String missing = req.missing("parentID", "userID");
        if (missing != null) {
            return reply("success", FAIL, missing + " is required");
        }
        if (userByEmail(req, req.get("userID")) == null) {
            return reply("success", FAIL, "Unknown user");
        }
        JsonArray data = new JsonArray();
        for (JsonObject notice : req.store.where("notices", "parentID", req.get("parentID"))) {
            if (!seen(notice, req.get("userID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(notice, "id"));
                row.addProperty("msgType", str(notice, "msgType"));
                row.addProperty("msg", str(notice, "msg"));
                data.add(row);
            }
        }
        JsonObject out = reply("success", OK, data.size() + " notice(s)");
        out.add("data", data);
        return out;
    }

    /** AddAssetHeader {success, message}: the user has seen the notice. */
    static JsonObject updateNoticeCounter(Req req) {
        String missing = req.missing("noticeID", "userID");
        if (missing != null) {
            return reply("success", FAIL, missing + " is required");
        }
        JsonObject notice = req.store.find("notices", "id", req.get("noticeID"));
        if (notice == null || userByEmail(req, req.get("userID")) == null) {
            return reply("success", FAIL, "Unknown notice or user");
        }
        if (!seen(notice, req.get("userID"))) {
            if (notice.getAsJsonArray("seenBy") == null) {
                notice.add("seenBy", new JsonArray());
            }
            notice.getAsJsonArray("seenBy").add(req.get("userID"));
        }
        return reply("success", OK, "Seen");
    }

    /**
     * PhgetAssetStatus {success, message, data: {totalAssets, acAssets, unPluggedPowerAssets, overSpeedAssets,
     * notWorkingAssets, movingAssets, stopedAssets, parkAssets, workingAssets}} for the vehicles of the given
     * groups (comma-separated ids), from each vehicle's last track point: not working when it is older than a
     * day; else moving (speed above 0), stopped (ignition on) or parked (ignition off).
     */
    static JsonObject getStatusAssets(Req req) {
        Map<String, JsonObject> last = new HashMap<>();
        for (JsonObject point : req.store.table("trackPoints")) {
            JsonObject before = last.get(str(point, "deviceID"));
            if (before == null || str(point, "deviceTime").compareTo(str(before, "deviceTime")) > 0) {
                last.put(str(point, "deviceID"), point);
            }
        }
        int total = 0, ac = 0, unplugged = 0, overSpeed = 0, notWorking = 0, moving = 0, stopped = 0, parked = 0;
        for (String groupID : req.get("groupIDs").split(",")) {
            if (groupID.trim().isEmpty()) {
                continue;
            }
            if (req.store.find("groups", "assetGroupID", groupID.trim()) == null) {
                return reply("success", FAIL, "Unknown group " + groupID.trim());
            }
            for (JsonObject vehicle : req.store.where("vehicles", "groupId", groupID.trim())) {
                total++;
                JsonObject point = last.get(str(vehicle, "deviceID"));
                Long time = point == null ? null : Store.parse(str(point, "deviceTime"));
                if (time == null || req.store.startMillis() - time > NOT_WORKING_MILLIS) {
                    notWorking++;
                } else if (Store.num(point, "speed", 0) > 0) {
                    moving++;
                } else if ("1".equals(str(point, "ignition"))) {
                    stopped++;
                } else {
                    parked++;
                }
                if (point != null) {
                    ac += "1".equals(str(point, "ac")) ? 1 : 0;
                    unplugged += "0".equals(str(point, "power")) ? 1 : 0;
                    overSpeed += Store.num(point, "speed", 0) > Store.num(vehicle, "overSpeedLimit", Double.MAX_VALUE) ? 1 : 0;
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalAssets", String.valueOf(total));
        data.addProperty("acAssets", String.valueOf(ac));
        data.addProperty("unPluggedPowerAssets", String.valueOf(unplugged));
        data.addProperty("overSpeedAssets", String.valueOf(overSpeed));
        data.addProperty("notWorkingAssets", String.valueOf(notWorking));
        data.addProperty("movingAssets", String.valueOf(moving));
        data.addProperty("stopedAssets", String.valueOf(stopped));
        data.addProperty("parkAssets", String.valueOf(parked));
        data.addProperty("workingAssets", String.valueOf(total - notWorking));
        JsonObject out = reply("success", OK, total + " asset(s)");
        out.add("data", data);
        return out;
    }

    /** HNextJob {code, message}: keeps the user's push token (the user signs in with e-mail and password). */
    static JsonObject updateGcmId(Req req) {
        String missing = req.missing("gcmid", "userID", "password");
        if (missing != null) {
            return reply("code", FAIL, missing + " is required");
        }
        JsonObject user = userByEmail(req, req.get("userID"));
        if (user == null || !str(user, "password").equals(req.get("password"))) {
            return reply("code", INVALID, "Invalid user or password");
        }
        user.addProperty("gcmid", req.get("gcmid"));
        user.addProperty("deviceType", req.get("deviceType"));
        return reply("code", OK, "Token saved");
    }

    /** HNotification {code, message, data: [push message]}: the messages for the phone number not yet delivered. */
    static JsonObject getNotifications(Req req) {
        if (!req.has("mobile")) {
            return reply("code", FAIL, "mobile is required");
        }
        JsonObject user = req.store.find("users", "mobile", req.get("mobile"));
        if (user == null) {
            return reply("code", FAIL, "Unknown mobile number");
        }
        JsonArray data = new JsonArray();
        for (JsonObject message : req.store.where("pushMessages", "receiver", str(user, "userID"))) {
            if (!"1".equals(str(message, "delivered"))) {
                JsonObject row = message.deepCopy();
                row.remove("delivered");
                data.add(row);
            }
        }
        JsonObject out = reply("code", OK, data.size() + " message(s)");
        out.add("data", data);
        return out;
    }

    /** PojoRemoveAssociation {code, message}: the receiver's phone got the message. */
    static JsonObject deliveryreportGCM(Req req) {
        String missing = req.missing("mobile", "msgID");
        if (missing != null) {
            return reply("code", FAIL, missing + " is required");
        }
        JsonObject user = req.store.find("users", "mobile", req.get("mobile"));
        JsonObject message = req.store.find("pushMessages", "msgID", req.get("msgID"));
        if (user == null || message == null || !str(message, "receiver").equals(str(user, "userID"))) {
            return reply("code", FAIL, "Unknown message for this number");
        }
        message.addProperty("delivered", "1");
        return reply("code", OK, "Delivered");
    }
}
