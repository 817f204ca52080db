// Stand-in for the tracking server: the ad calls (AdNetService), served from the stored ads.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * POST /User: getAd (AdHeader {code, message, data: AdData}) or, with isBulk=1, getSliderAd
 * (AdListHeader {code, message, data: [AdListData]}): the stored ads for the asked screen type that
 * may run today; each ad served gets a log key. POST /User/adClicked: a click on a served ad
 * (PhadClicked {code, message, data: {downloadUrl, website}}).
 */
final class AdEndpoints {

    private AdEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/User", AdEndpoints::getAd);
        server.on("/User/adClicked", AdEndpoints::adClicked);
    }

    static JsonObject getAd(Req req) {
        String absent = req.missing("apiKey", "adType");
        if (absent != null) {
            return reply("code", FAIL, absent + " is required");
        }
        String screen = req.has("screenType") ? req.get("screenType") : req.get("adType");
        String today = LocalDate.now().getDayOfWeek().getDisplayName(TextStyle.SHORT, Locale.US);
        List<JsonObject> ads = new ArrayList<>();
        for (JsonObject ad : req.store.where("ads", "screenType", screen)) {
            String days = str(ad, "allowedDays");
            if (days.isEmpty() || days.contains(today)) {
                ads.add(ad);
            }
        }
        if (ads.isEmpty()) {
            return reply("code", FAIL, "No ad for " + screen);
        }
        if ("1".equals(req.get("isBulk"))) {
            JsonArray data = new JsonArray();
            for (JsonObject ad : ads) {
                JsonObject row = served(req, ad);
                row.addProperty("adKey", str(ad, "adKey"));
                row.addProperty("description", str(ad, "description"));
                data.add(row);
            }
            JsonObject out = reply("code", OK, data.size() + " ads");
            out.add("data", data);
            return out;
        }
        // the ad served least so far
        JsonObject pick = ads.get(0);
        for (JsonObject ad : ads) {
            if (req.store.where("adLogs", "adKey", str(ad, "adKey")).size() < req.store.where("adLogs", "adKey", str(pick, "adKey")).size()) {
                pick = ad;
            }
        }
        JsonObject data = served(req, pick);
        data.addProperty("pkgID", str(pick, "pkgID"));
        data.addProperty("allowedDays", str(pick, "allowedDays"));
        JsonObject out = reply("code", OK, "Ad " + str(pick, "adKey"));
        out.add("data", data);
        return out;
    }

    static JsonObject adClicked(Req req) {
        if (!req.has("logKey")) {
            return reply("code", FAIL, "logKey is required");
        }
        JsonObject log = req.store.find("adLogs", "logKey", req.get("logKey"));
        if (log == null) {
            return reply("code", FAIL, "Unknown ad log key: " + req.get("logKey"));
        }
        JsonObject ad = req.store.find("ads", "adKey", str(log, "adKey"));
        log.addProperty("clicks", (int) Store.num(log, "clicks", 0) + 1);
        log.addProperty("clickedAt", Store.format(System.currentTimeMillis()));
        JsonObject data = new JsonObject();
        data.addProperty("downloadUrl", str(ad, "downloadUrl"));
        data.addProperty("website", str(ad, "website"));
        JsonObject out = reply("code", OK, "Click recorded");
        out.add("data", data);
        return out;
    }

    /** Logs one showing of the ad and returns the fields both ad answers share, with its new log key. */
    private static JsonObject served(Req req, JsonObject ad) {
        JsonObject log = new JsonObject();
        String logKey = req.store.nextId("adLogs", "logKey");
        log.addProperty("logKey", logKey);
        log.addProperty("adKey", str(ad, "adKey"));
        log.addProperty("apiKey", req.get("apiKey"));
        log.addProperty("servedAt", Store.format(System.currentTimeMillis()));
        req.store.insert("adLogs", log);
        JsonObject row = new JsonObject();
        row.addProperty("logKey", logKey);
        row.addProperty("adType", str(ad, "adType"));
        row.addProperty("screenType", str(ad, "screenType"));
        row.addProperty("adUrl", req.url(str(ad, "adUrl")));
        row.addProperty("clickUrl", str(ad, "clickUrl"));
        row.addProperty("downloadUrl", str(ad, "downloadUrl"));
        row.addProperty("website", str(ad, "website"));
        row.addProperty("saleContact", str(ad, "saleContact"));
        row.addProperty("minDuration", str(ad, "minDuration"));
        row.addProperty("maxduration", str(ad, "maxduration"));
        return row;
    }
}
