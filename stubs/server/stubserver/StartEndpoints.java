// Stand-in for the tracking server: the calls of the app's start (host, version, account, language).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.Map;

import static stubserver.Store.str;
import static stubserver.StubServer.BLOCKED;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.NO_CHANGE;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/** getHostDetails, checkversion, checkAccountUpdate, getLanguage, getLanguageCodes. */
final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getHostDetails", StartEndpoints::getHostDetails);
        server.on("/checkversion", StartEndpoints::checkversion);
        server.on("/checkAccountUpdate", StartEndpoints::checkAccountUpdate);
        server.on("/getLanguage", StartEndpoints::getLanguage);
        server.on("/getLanguageCodes", StartEndpoints::getLanguageCodes);
    }

    /** HHostDetail {code, message, data: {parentID, parentName, logoPath, logoName, showPoweredBy, textPoweredBy, langID}}. */
    static JsonObject getHostDetails(Req req) {
        if (!req.has("hostname")) {
            return reply("code", FAIL, "hostname is required");
        }
        JsonObject host = req.store.object("host");
        if (str(host, "parentID").isEmpty()) {
            return reply("code", FAIL, "This server has no service provider set up");
        }
        // the logo lives on this server, at the address the app reached it by
        String sent = req.get("hostname");
        while (sent.endsWith("/")) {
            sent = sent.substring(0, sent.length() - 1);
        }
        String logo = str(host, "logoPath");
        if (!logo.isEmpty() && !logo.startsWith("http")) {
            logo = (sent.startsWith("http://") || sent.startsWith("https://") ? sent : req.base()) + "/" + logo;
        }
        JsonObject data = new JsonObject();
        data.addProperty("parentID", str(host, "parentID"));
        data.addProperty("parentName", str(host, "parentName"));
        data.addProperty("logoPath", logo);
        data.addProperty("logoName", str(host, "logoName"));
        data.addProperty("showPoweredBy", str(host, "showPoweredBy"));
        data.addProperty("textPoweredBy", str(host, "textPoweredBy"));
        data.addProperty("langID", str(host, "langID"));
        JsonObject out = reply("code", OK, "Welcome to " + str(host, "parentName"));
        out.add("data", data);
        return out;
    }

    /**
     * GetVersionResponse {success, message, updateurl, isForceUpdate}: 1001 (an update) only when the
     * app's versionCode is below the stored latest; forced ("1") when it is below the stored minimum.
     */
    static JsonObject checkversion(Req req) {
        if (!req.has("versionCode")) {
            return reply("success", FAIL, "versionCode is required");
        }
        long code;
        try {
            code = Long.parseLong(req.get("versionCode"));
        } catch (NumberFormatException e) {
            return reply("success", FAIL, "versionCode is not a number: " + req.get("versionCode"));
        }
        JsonObject app = req.store.object("app");
        long latest = (long) Store.num(app, "latestVersionCode", 0);
        long minimum = (long) Store.num(app, "minVersionCode", 0);
        JsonObject out;
        if (code < latest) {
            out = reply("success", OK, "Version " + str(app, "latestVersionName") + " is available");
            out.addProperty("updateurl", str(app, "updateurl"));
            out.addProperty("isForceUpdate", code < minimum ? "1" : "0");
        } else {
            out = reply("success", NO_CHANGE, "The app is up to date");
            out.addProperty("updateurl", "");
            out.addProperty("isForceUpdate", "0");
        }
        return out;
    }

    /**
     * GetAccountUpdateResponse {success, message}: the account's user and password are checked
     * (2003 when the account is gone or the password is wrong, 2005 when it is suspended); then 1001
     * when the account changed after the accountUpdateTime the app sends (or the app has none), 1002
     * when not.
     */
    static JsonObject checkAccountUpdate(Req req) {
        String absent = req.missing("accountID", "userID");
        if (absent != null) {
            return reply("success", FAIL, absent + " is required");
        }
        JsonObject user = req.store.find("users", "userID", req.get("userID"));
        JsonObject account = req.store.find("accounts", "accountID", req.get("accountID"));
        if (user == null || account == null || !str(user, "accountID").equals(str(account, "accountID"))) {
            return reply("success", INVALID, "This account no longer exists. Please log in again.");
        }
        if (!str(user, "email").equalsIgnoreCase(req.get("email")) || !str(user, "password").equals(req.get("password"))) {
            return reply("success", INVALID, "Your login details have changed. Please log in again.");
        }
        if (!"active".equals(str(account, "status"))) {
            return reply("success", BLOCKED, "This account is suspended. Please contact " + str(req.store.object("host"), "parentName") + ".");
        }
        Long known = Store.parse(req.get("accountUpdateTime"));
        Long changed = Store.parse(str(account, "lastUpdateTime"));
        if (known == null || (changed != null && changed > known)) {
            return reply("success", OK, "The account has changed");
        }
        return reply("success", NO_CHANGE, "No change");
    }

    /** LanguageContentHeader {success, message, data: [{contentCode, langContentText}]}. */
    static JsonObject getLanguage(Req req) {
        if (!req.has("langID")) {
            return reply("success", FAIL, "langID is required");
        }
        String langID = req.get("langID");
        JsonElement texts = req.store.object("texts").get(langID);
        JsonObject language = req.store.find("languages", "langID", langID);
        if (language == null || texts == null || !texts.isJsonObject()) {
            return reply("success", FAIL, "Unknown language: " + langID);
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, JsonElement> text : texts.getAsJsonObject().entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("contentCode", text.getKey());
            row.addProperty("langContentText", text.getValue().getAsString());
            data.add(row);
        }
        JsonObject out = reply("success", OK, str(language, "langName"));
        out.add("data", data);
        return out;
    }

    /** LanguageCodeResponse {success, message, lang: [{langID, langName}]}: the languages of a service provider. */
    static JsonObject getLanguageCodes(Req req) {
        if (!req.has("parentID")) {
            return reply("success", FAIL, "parentID is required");
        }
        List<JsonObject> languages = req.store.where("languages", "parentID", req.get("parentID"));
        if (languages.isEmpty()) {
            return reply("success", FAIL, "No languages for service provider " + req.get("parentID"));
        }
        JsonArray lang = new JsonArray();
        for (JsonObject language : languages) {
            JsonObject row = new JsonObject();
            row.addProperty("langID", str(language, "langID"));
            row.addProperty("langName", str(language, "langName"));
            lang.add(row);
        }
        JsonObject out = reply("success", OK, languages.size() + " languages");
        out.add("lang", lang);
        return out;
    }
}
