package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static com.zalrodor.tracker.app.ServerRule.result;
import static com.zalrodor.tracker.app.SplashTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import PojoResponse.HHostDetail;
import fragments.settings.ChangeLanguageActivity;

/** The host screen, opened from the configuration screen: what it refuses, and the way back. */
@RunWith(RobolectricTestRunner.class)
public class ChangeHostNameTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void hostScreenRefusesAnEmptyOrUnreachableAddress() {
        HostNameSettingActivity settings = Robolectric.buildActivity(HostNameSettingActivity.class).setup().get();
        assertEquals("Change server (" + server.url() + ")", settings.txtChangeHost.getText().toString());
        settings.findViewById(R.id.hostCard).performClick();
        Intent open = next("the host screen");
        assertEquals(ChangeHostNameActivity.class.getName(), open.getComponent().getClassName());
        ChangeHostNameActivity screen = Robolectric.buildActivity(ChangeHostNameActivity.class, open).setup().get();
        EditText field = screen.findViewById(R.id.edtHostName);
        TextView save = screen.findViewById(R.id.btnSaveHost);
        assertEquals(server.url(), field.getText().toString());

        field.setText("  ");
        save.performClick();
        assertEquals("Please enter the server address", field.getError().toString());

        field.setText("http://127.0.0.1:1");
        save.performClick();
        await("the refusal", () -> field.getError() != null && field.getError().toString().startsWith("Could not"));
        assertEquals("Could not reach the server at http://127.0.0.1:1", field.getError().toString());

        synchronized (server.store()) {
            server.store().object("host").addProperty("parentID", "");
        }
        field.setText(server.url());
        save.performClick();
        await("the refusal", () -> "This server has no service provider set up".equals(String.valueOf(field.getError())));

        // nothing stored, and the services still talk to the address set before
        assertTrue(!screen.isFinishing());
        assertEquals(server.url(), server.session().getStringData("hostname"));
        assertEquals("7", server.session().getStringData("PARENT_ID"));
        HHostDetail answer = result(cb -> GlobalApp.getRestService().getHostDetails(server.url(), cb));
        assertEquals(2001, answer.getCode());

        settings.findViewById(R.id.LangCard).performClick();
        assertEquals(ChangeLanguageActivity.class.getName(), next("the language screen").getComponent().getClassName());
        settings.imgBack.performClick();
        await("the back button", settings::isFinishing);
    }
}
