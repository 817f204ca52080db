package com.zalrodor.tracker.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalrodor.tracker.app.NotificationService.NotificationJobService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import PojoResponse.HNextJob;
import PojoResponse.HNotification;
import PojoResponse.PojoRemoveAssociation;
import Retrofit.RestService;
import stubserver.Store;

/** Push: the token, the messages the server pushes, the bell and the inbox. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

    @Rule
    public ServerRule server = new ServerRule();

    private boolean delivered(String msgID) {
        synchronized (server.store()) {
            return "1".equals(Store.str(server.store().find("pushMessages", "msgID", msgID), "delivered"));
        }
    }

    @Test
    public void pushedMessagesReachTheBellAndTheInbox() {
        MainActivity main = HomeTest.openMain(server, true);
        // the token made at login was stored by the token service and sent to the server
        String token = server.session().getStringData("gcmid");
        assertTrue(server.session().getBoolenData("isgcm"));
        synchronized (server.store()) {
            assertEquals(token, Store.str(server.store().find("users", "userID", "101"), "gcmid"));
        }
        // the home screen's start fetches the message that waited on the server
        HomeTest.runStartedServices(fragments.HomeVehicle.VehicleUpdateService.class); // the dashboard's sync is not this test's
        TextView badge = main.findViewById(R.id.badge_txt);
        ServerRule.await("the waiting message", () -> delivered("181") && "1".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
        NotificationManager manager = (NotificationManager) main.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).size());

        // a new message is pushed: the messaging service starts the job, which fetches it
        synchronized (server.store()) {
            JsonObject message = new JsonObject();
            message.addProperty("msgID", "182");
            message.addProperty("receiver", "101");
            message.addProperty("infoType", "NOTICE");
            message.addProperty("text", "Van 02 is not reporting");
            message.addProperty("sentAT", Store.format(System.currentTimeMillis()));
            server.store().insert("pushMessages", message);
        }
        main.startService(new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(main.getPackageName()).putExtra("msgID", "182"));
        HomeTest.runStartedServices(fragments.HomeVehicle.VehicleUpdateService.class); // the dashboard's sync is not this test's
        ServerRule.await("the pushed message", () -> delivered("182") && "2".equals(badge.getText().toString()));

        main.findViewById(R.id.alertmsgNew).performClick();
        assertEquals("InboxFragment", HomeTest.shown(main));
        RecyclerView list = main.findViewById(R.id.recycleView);
        assertEquals(View.GONE, main.findViewById(R.id.txtNoData).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals("Van 02 is not reporting", ((TextView) list.getChildAt(0).findViewById(R.id.txtMessage)).getText().toString());
        assertEquals("Truck 01 crossed 80 km/h", ((TextView) list.getChildAt(1).findViewById(R.id.txtMessage)).getText().toString());
        assertEquals(View.INVISIBLE, badge.getVisibility());

        // nothing new: the next start leaves the count as it is
        main.startService(new Intent(main, NotificationJobService.class));
        HomeTest.runStartedServices(fragments.HomeVehicle.VehicleUpdateService.class); // the dashboard's sync is not this test's
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.session().getIntdata("notification"));
    }

    @Test
    public void pushRulesOnTheServer() {
        RestService rest = GlobalApp.getRestService();
        HNextJob wrong = ServerRule.result(cb -> rest.updateGcmId("token", "admin@fleet.example", "wrong", "android", cb));
        assertEquals(2003, wrong.getCode());
        HNotification unknown = ServerRule.result(cb -> rest.getNotifications("000", cb));
        assertEquals(2001, unknown.getCode());
        // a message is reported only by its receiver's phone
        PojoRemoveAssociation other = ServerRule.result(cb -> rest.deliveryreportGCM("612345678", "181", cb));
        assertEquals(2001, other.getCode());
        assertEquals(1, ServerRule.<HNotification>result(cb -> rest.getNotifications("5550100001", cb)).getData().size());
    }
}
