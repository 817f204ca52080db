package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.Adsplash.AdHeader;
import com.zalrodor.tracker.app.Adsplash.AdListHeader;
import com.zalrodor.tracker.app.Adsplash.PhadClicked;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import PojoResponse.GetAccountUpdateResponse;
import PojoResponse.GetVersionResponse;
import PojoResponse.HNextJob;
import PojoResponse.HOtp;
import PojoResponse.LanguageContentHeader;
import PojoResponse.LoginResponse;
import Retrofit.RestService;
import stubserver.Store;

/** The stand-in server's rules that the start flow rests on, through the app's own service calls. */
@RunWith(RobolectricTestRunner.class)
public class StubServerRulesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void hostDetailsAreStoredAndTheLogoIsServed() throws Exception {
        assertEquals("7", server.session().getStringData("PARENT_ID"));
        assertEquals("1", server.session().getStringData("LANG_ID"));
        String logo = server.session().getStringData("logoPath");
        assertEquals(server.url() + "/images/logo.png", logo);
        HttpURLConnection connection = (HttpURLConnection) new URL(logo).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertEquals("image/png", connection.getContentType());
    }

    @Test
    public void wrongPasswordIsRefused() {
        RestService rest = GlobalApp.getRestService();
        LoginResponse wrong = result(cb -> rest.login("admin@fleet.example", "wrong", "7", cb));
        assertEquals(2003, wrong.getSuccess());
        LoginResponse right = result(cb -> rest.login("admin@fleet.example", "admin123", "7", cb));
        assertEquals(1001, right.getSuccess());
        assertEquals("101", right.getXsgts().get(0).getUserID());

        GetAccountUpdateResponse changedPassword = result(cb -> GlobalApp.getTestService()
                .checkAccountUpdate("11", Store.format(System.currentTimeMillis()), "101", "admin@fleet.example", "old", cb));
        assertEquals(2003, changedPassword.getSuccess());
    }

    @Test
    public void accountUpdateComparesTheTimeTheAppKnows() {
        RestService test = GlobalApp.getTestService();
        String now = Store.format(System.currentTimeMillis());
        assertEquals(1002, result((retrofit.Callback<GetAccountUpdateResponse> cb) -> test
                .checkAccountUpdate("11", now, "101", "admin@fleet.example", "admin123", cb)).getSuccess());
        synchronized (server.store()) {
            server.store().find("accounts", "accountID", "11").addProperty("lastUpdateTime", Store.format(System.currentTimeMillis() + 60_000));
        }
        assertEquals(1001, result((retrofit.Callback<GetAccountUpdateResponse> cb) -> test
                .checkAccountUpdate("11", now, "101", "admin@fleet.example", "admin123", cb)).getSuccess());
    }

    @Test
    public void unknownLanguageIdFails() {
        RestService rest = GlobalApp.getRestService();
        LanguageContentHeader unknown = result(cb -> rest.getLanguage("99", cb));
        assertEquals(2001, unknown.getSuccess());
        assertEquals("Unknown language: 99", unknown.getMessage());
        LanguageContentHeader spanish = result(cb -> rest.getLanguage("2", cb));
        assertEquals(1001, spanish.getSuccess());
        assertTrue(spanish.getData().stream().anyMatch(t -> t.getContentCode().equals("TXT_LOGIN") && t.getLangContentText().equals("Entrar")));
    }

    @Test
    public void missingFieldFails() {
        GetVersionResponse noVersion = result(cb -> GlobalApp.getTestService().checkversion(null, "key", "pkg", server.url(), "android", "0", cb));
        assertEquals(2001, noVersion.getSuccess());
        HNextJob noPhone = result(cb -> GlobalApp.getTestService().loginUser("key", "7", "", "", "ANDROID", cb));
        assertEquals(2001, noPhone.getCode());
    }

    @Test
    public void updateIsOfferedOnlyBelowTheLatestVersion() {
        RestService test = GlobalApp.getTestService();
        GetVersionResponse current = result(cb -> test.checkversion("1", "key", "pkg", server.url(), "android", "0", cb));
        assertTrue(current.getSuccess() != 1001);
        GetVersionResponse old = result(cb -> test.checkversion("0", "key", "pkg", server.url(), "android", "0", cb));
        assertEquals(1001, old.getSuccess());
        assertEquals("1", old.getIsForceUpdate());
        assertTrue(old.getUpdateurl().startsWith("https://"));
        synchronized (server.store()) {
            server.store().object("app").addProperty("latestVersionCode", 2);
        }
        GetVersionResponse behind = result(cb -> test.checkversion("1", "key", "pkg", server.url(), "android", "0", cb));
        assertEquals(1001, behind.getSuccess());
        assertEquals("0", behind.getIsForceUpdate());
    }

    @Test
    public void phoneLoginChecksTheIssuedOtp() {
        RestService test = GlobalApp.getTestService();
        assertEquals(2001, result((retrofit.Callback<HNextJob> cb) -> test.loginUser("key", "7", "5550199999", "5550199999", "ANDROID", cb)).getCode());
        assertEquals(1001, result((retrofit.Callback<HNextJob> cb) -> test.loginUser("key", "7", "5550100002", "5550100002", "ANDROID", cb)).getCode());
        String otp;
        synchronized (server.store()) {
            otp = Store.str(server.store().find("otps", "mobile", "5550100002"), "otp");
        }
        String wrongOtp = otp.equals("0000") ? "1111" : "0000";
        assertEquals(2001, result((retrofit.Callback<HOtp> cb) -> test.checkOTP("key", "7", "5550100002", wrongOtp, "ANDROID", cb)).getCode());
        HOtp ok = result(cb -> test.checkOTP("key", "7", "5550100002", otp, "ANDROID", cb));
        assertEquals(1001, ok.getCode());
        assertEquals("102", ok.getData().getUserID());
        assertEquals("Lopez Deliveries", ok.getData().getAccountName());
    }

    @Test
    public void adsAreServedAndClicksLogged() {
        AdHeader ad = result(cb -> GlobalApp.getAdNetService().getAd("BESTGPSADKEY", "SPLASH", "0", "SPLASH", cb));
        assertEquals(1001, ad.getCode());
        String logKey = ad.getData().getLogKey();
        PhadClicked click = result(cb -> GlobalApp.getAdNetService().contactClicked("YOUR_AD_APP_KEY", logKey, cb));
        assertEquals(1001, click.getCode());
        synchronized (server.store()) {
            JsonObject log = server.store().find("adLogs", "logKey", logKey);
            assertEquals("1", Store.str(log, "clicks"));
        }
        assertEquals(2001, result((retrofit.Callback<PhadClicked> cb) -> GlobalApp.getAdNetService().contactClicked("k", "nope", cb)).getCode());
        AdListHeader slider = result(cb -> GlobalApp.getAdNetService().getSliderAd("BESTGPSADKEY", "BANNERCOUPON", "0", "0", "0", "BANNERCOUPON", "1", cb));
        assertEquals(1001, slider.getCode());
        assertEquals(2001, result((retrofit.Callback<AdHeader> cb) -> GlobalApp.getAdNetService().getAd("BESTGPSADKEY", "VIDEO", "0", "VIDEO", cb)).getCode());
    }
}
