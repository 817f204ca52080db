// Stand-in for the tracking server: the reminder categories (the reminders themselves stay on the device).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/** Table "reminderCategories": {categoryID, accountID, categoryName}. */
final class ReminderEndpoints {

    private ReminderEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getCategories", ReminderEndpoints::getCategories);
    }

    /** PojoGetCategoriesH: the account's reminder categories. */
    static JsonObject getCategories(Req req) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : req.store.where("reminderCategories", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("categoryID", str(c, "categoryID"));
            row.addProperty("categoryName", str(c, "categoryName"));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No categories");
        }
        JsonObject out = reply("code", OK, data.size() + " categories");
        out.add("data", data);
        return out;
    }
}
