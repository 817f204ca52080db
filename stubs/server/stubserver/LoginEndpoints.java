// Stand-in for the tracking server: the login calls (email login, phone login with OTP, countries).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;

import static stubserver.Store.str;
import static stubserver.StubServer.BLOCKED;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.INVALID;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * login, loginUser (issues an OTP: printed to stdout, as the server stands in for the SMS gateway),
 * checkOTP, resendotp, getcountry, updateGcmId (the push token of a signed-in user).
 */
final class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/login", LoginEndpoints::login);
        server.on("/loginUser", LoginEndpoints::loginUser);
        server.on("/checkOTP", LoginEndpoints::checkOTP);
        server.on("/resendotp", LoginEndpoints::resendotp);
        server.on("/getcountry", LoginEndpoints::getcountry);
        server.on("/updateGcmId", LoginEndpoints::updateGcmId);
    }

    /** LoginResponse {success, message, xsgts: [{userID, accountID, regID, accountName, viewAdMob, latitude, longitude, firstName, lastName, mobile}]}. */
    static JsonObject login(Req req) {
        if (!req.has("email") || !req.has("password")) {
            return reply("success", FAIL, "Please enter your email and password");
        }
        JsonObject user = null;
        for (JsonObject row : req.store.table("users")) {
            if (str(row, "email").equalsIgnoreCase(req.get("email"))) {
                user = row;
            }
        }
        if (user == null || !str(user, "password").equals(req.get("password"))) {
            return reply("success", INVALID, "Invalid email or password");
        }
        JsonObject account = req.store.find("accounts", "accountID", str(user, "accountID"));
        JsonObject refused = refuse("success", account, req);
        if (refused != null) {
            return refused;
        }
        JsonObject row = new JsonObject();
        for (String field : new String[]{"userID", "accountID", "regID", "viewAdMob", "latitude", "longitude", "firstName", "lastName", "mobile"}) {
            row.addProperty(field, str(user, field));
        }
        row.addProperty("accountName", str(account, "accountName"));
        JsonArray xsgts = new JsonArray();
        xsgts.add(row);
        JsonObject out = reply("success", OK, "Welcome " + str(user, "firstName"));
        out.add("xsgts", xsgts);
        return out;
    }

    /** HNextJob {code, message}: a registered phone number gets an OTP. */
    static JsonObject loginUser(Req req) {
        if (!req.has("mobile")) {
            return reply("code", FAIL, "Please enter your phone number");
        }
        JsonObject user = userByMobile(req, req.get("mobile"));
        if (user == null) {
            return reply("code", FAIL, "This number is not registered");
        }
        JsonObject refused = refuse("code", req.store.find("accounts", "accountID", str(user, "accountID")), req);
        if (refused != null) {
            return refused;
        }
        return reply("code", OK, "An OTP was sent to " + issueOtp(req, user));
    }

    /** HOtp {code, message, data: DOtp}: the OTP last issued for the number logs its user in. */
    static JsonObject checkOTP(Req req) {
        String absent = req.missing("mobile", "otp");
        if (absent != null) {
            return reply("code", FAIL, "Please enter " + (absent.equals("otp") ? "the OTP" : "your phone number"));
        }
        String mobile = digits(req.get("mobile"));
        JsonObject issued = req.store.find("otps", "mobile", mobile);
        if (issued == null) {
            return reply("code", FAIL, "No OTP was sent to this number");
        }
        if (!str(issued, "otp").equals(req.get("otp"))) {
            return reply("code", FAIL, "Invalid OTP");
        }
        JsonObject user = userByMobile(req, mobile);
        JsonObject account = user == null ? null : req.store.find("accounts", "accountID", str(user, "accountID"));
        if (user == null || account == null) {
            return reply("code", FAIL, "This number is not registered");
        }
        req.store.delete("otps", "mobile", mobile);
        JsonObject data = new JsonObject();
        for (String field : new String[]{"userID", "accountID", "regID", "viewAdMob", "email", "password", "latitude", "longitude",
                "firstName", "lastName", "diya", "mobile"}) {
            data.addProperty(field, str(user, field));
        }
        data.addProperty("accountName", str(account, "accountName"));
        JsonObject out = reply("code", OK, "Welcome " + str(user, "firstName"));
        out.add("data", data);
        return out;
    }

    /** HNextJob {code, message}: a new OTP for a registered number. */
    static JsonObject resendotp(Req req) {
        if (!req.has("mobile")) {
            return reply("code", FAIL, "Please enter your phone number");
        }
        JsonObject user = userByMobile(req, req.get("mobile"));
        if (user == null) {
            return reply("code", FAIL, "This number is not registered");
        }
        return reply("code", OK, "A new OTP was sent to " + issueOtp(req, user));
    }

    /** CountryHeader {code, message, data: [{id, sortname, name, smsCode, mobileNumberLength, utcTimeOffset}]}: all, or the one asked. */
    static JsonObject getcountry(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject country : req.store.table("countries")) {
            if (!req.has("countryID") || req.get("countryID").equals(str(country, "id"))) {
                data.add(country.deepCopy());
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, req.has("countryID") ? "Unknown country: " + req.get("countryID") : "No countries");
        }
        JsonObject out = reply("code", OK, data.size() + " countries");
        out.add("data", data);
        return out;
    }

    /** HNextJob {code, message}: stores the push token on the user whose email (userID) and password are given. */
    static JsonObject updateGcmId(Req req) {
        String absent = req.missing("gcmid", "userID", "password");
        if (absent != null) {
            return reply("code", FAIL, "Missing " + absent);
        }
        for (JsonObject user : req.store.table("users")) {
            if (str(user, "email").equalsIgnoreCase(req.get("userID")) && str(user, "password").equals(req.get("password"))) {
                user.addProperty("gcmid", req.get("gcmid"));
                user.addProperty("deviceType", req.get("deviceType"));
                return reply("code", OK, "Token updated");
            }
        }
        return reply("code", INVALID, "Invalid email or password");
    }

    /** Refuses an account that is gone, belongs to another service provider, or is suspended; null when it may log in. */
    private static JsonObject refuse(String codeKey, JsonObject account, Req req) {
        if (account == null) {
            return reply(codeKey, INVALID, "This account no longer exists");
        }
        if (req.has("parentID") && !req.get("parentID").equals(str(account, "parentID"))) {
            return reply(codeKey, FAIL, "This account belongs to another service provider");
        }
        if (!"active".equals(str(account, "status"))) {
            return reply(codeKey, BLOCKED, "This account is suspended");
        }
        return null;
    }

    private static JsonObject userByMobile(Req req, String mobile) {
        String wanted = digits(mobile);
        for (JsonObject user : req.store.table("users")) {
            if (!wanted.isEmpty() && wanted.equals(digits(str(user, "mobile")))) {
                return user;
            }
        }
        return null;
    }

    private static String digits(String text) {
        return text.replaceAll("\\D", "");
    }

    /** Stores a new 4-digit OTP for the user's number (replacing any earlier one), prints it, and returns the number. */
    private static String issueOtp(Req req, JsonObject user) {
        String mobile = digits(str(user, "mobile"));
        String otp = String.format("%04d", RANDOM.nextInt(10000));
        req.store.delete("otps", "mobile", mobile);
        JsonObject row = new JsonObject();
        row.addProperty("mobile", mobile);
        row.addProperty("otp", otp);
        row.addProperty("androidKey", req.get("androidKey"));
        row.addProperty("issuedAt", Store.format(System.currentTimeMillis()));
        req.store.insert("otps", row);
        JsonObject country = req.store.find("countries", "id", str(user, "countryID"));
        String number = (str(country, "smsCode") + " " + mobile).trim();
        req.server.log("OTP for " + number + ": " + otp);
        return number;
    }
}
