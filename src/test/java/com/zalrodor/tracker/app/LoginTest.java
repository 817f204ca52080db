package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zalrodor.tracker.app.StartupLogin.ServiceSelectionActivity;
import com.zalrodor.tracker.app.StartupLogin.StartupLoginActivity;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.Store;

/** Email login, the password toggle, the switch to phone login, the settings icon. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Lets the app's timers run until a screen is started, checks it is the expected one and starts it. */
    static <T extends Activity> T next(Class<T> screen) {
        Intent[] started = new Intent[1];
        ServerRule.await("a new screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null;
        });
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(screen, started[0]).setup().get();
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one tap per looper turn). */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String userField(ServerRule server, String email, String field) {
        synchronized (server.store()) {
            return Store.str(server.store().find("users", "email", email), field);
        }
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull("no dialog shown", dialog);
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void emailLoginFillsTheSessionUploadsTheTokenAndOpensServiceSelection() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("Powered by Zalrodor Fleet", login.txtServiceProvider.getText().toString());
        login.userid.setText("admin@fleet.example");
        login.userpass.setText("admin123");
        click(login.submit);
        next(ServiceSelectionActivity.class);
        assertTrue(login.isFinishing());
        assertTrue(server.session().getBoolenData("IsLoggedIn"));
        assertEquals("admin@fleet.example", server.session().getStringData("UserID"));
        assertEquals("101", server.session().getStringData("xssecure_userid"));
        assertEquals("11", server.session().getStringData("accountID"));
        assertEquals("501", server.session().getStringData("KEY_DRIVER_REGID"));
        assertEquals("Harbor Logistics", server.session().getStringData("KEY_ACCOUNTNAME"));
        String token = FirebaseInstanceId.getInstance().getToken();
        ServerRule.await("the token upload", () -> token.equals(userField(server, "admin@fleet.example", "gcmid")));
    }

    @Test
    public void emptyFieldsAndAWrongPasswordShowADialog() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.submit);
        assertEquals("Please enter valid email", dialogMessage());
        login.userid.setText("admin@fleet.example");
        click(login.submit);
        assertEquals("Please enter valid password", dialogMessage());
        login.userpass.setText("wrong");
        click(login.submit);
        ServerRule.await("the refusal", () -> "Invalid email or password".equals(dialogMessage()));
        assertFalse(login.isFinishing());
        assertFalse(server.session().getBoolenData("IsLoggedIn"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void passwordToggleShowsThenHidesThePassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.userpass.getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login.btnPasswordVisible);
        assertNull(login.userpass.getTransformationMethod());
        assertEquals(1f, login.btnPasswordVisible.getAlpha(), 0f);
        click(login.btnPasswordVisible);
        assertTrue(login.userpass.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void loginWithPhoneOpensPhoneLoginAndLeavesTheSkip() {
        server.session().storeBoolenData("IsSkip", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.skipLogin);
        next(StartupLoginActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(server.session().getBoolenData("IsSkip"));
    }

    @Test
    public void settingsIconOpensTheHostSettingsFromBothLogins() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.imgChangeSettings);
        next(HostNameSettingActivity.class);
        assertFalse(login.isFinishing());
        StartupLoginActivity phone = Robolectric.buildActivity(StartupLoginActivity.class).setup().get();
        click(phone.findViewById(R.id.imgChangeSettings));
        next(HostNameSettingActivity.class);
        assertFalse(phone.isFinishing());
    }
}
