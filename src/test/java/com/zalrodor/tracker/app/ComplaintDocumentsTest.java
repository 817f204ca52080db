package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ComplaintsTest.click;
import static com.zalrodor.tracker.app.ComplaintsTest.next;
import static com.zalrodor.tracker.app.ComplaintsTest.rows;
import static com.zalrodor.tracker.app.ComplaintsTest.tap;
import static com.zalrodor.tracker.app.ComplaintsTest.toast;
import static com.zalrodor.tracker.app.ServerRule.await;
import static com.zalrodor.tracker.app.ServerRule.result;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.Complaints.AddComplaintsModel.AddComplaintsH;
import com.zalrodor.tracker.app.Complaints.ComplaintsAssignToActvity;
import com.zalrodor.tracker.app.Complaints.DocComplaintListClass;
import com.zalrodor.tracker.app.Complaints.DocumentViewActivity;
import com.zalrodor.tracker.app.Complaints.UploadComplaintDocActivity;
import com.zalrodor.tracker.app.Complaints.ViewComplaintsActivity;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/** A complaint's documents, from the complaint as its list opens it. */
@RunWith(RobolectricTestRunner.class)
public class ComplaintDocumentsTest {

    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    @Rule
    public ServerRule server = new ServerRule();

    private ComplaintsAssignToActvity detail;

    @Before
    public void openComplaint() {
        server.signIn("admin@fleet.example", "admin123");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens the login opened
        }
        ViewComplaintsActivity list = Robolectric.buildActivity(ViewComplaintsActivity.class, new Intent(RuntimeEnvironment.getApplication(), ViewComplaintsActivity.class)).setup().get();
        await("the complaints", () -> rows(list, R.id.complaintsRv) > 0);
        tap(list.findViewById(R.id.complaintsRv), 0);
        detail = next(list, ComplaintsAssignToActvity.class);
    }

    private static RecyclerView chooser() {
        await("the document types", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rcyclJobRuning) != null);
        return ShadowDialog.getLatestDialog().findViewById(R.id.rcyclJobRuning);
    }

    private String uploaded(String documentID, String field) {
        synchronized (server.store()) {
            return Store.str(server.store().find("complaintDocuments", "documentID", documentID), field);
        }
    }

    @Test
    public void listTheDocumentsAndUploadAPhoto() throws Exception {
        click(detail.findViewById(R.id.viewdocument));
        ActivityController<DocComplaintListClass> docs = Robolectric.buildActivity(DocComplaintListClass.class, shadowOf(detail).getNextStartedActivity()).setup();
        DocComplaintListClass screen = docs.get();
        await("the documents", () -> rows(screen, R.id.recycleDooc) == 1);
        RecyclerView list = screen.findViewById(R.id.recycleDooc);
        tap(list, 0);
        assertEquals(P.Lng("TXT_BY") + " Alice, admin", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtUploadby)).getText().toString());
        Intent full = shadowOf(screen).getNextStartedActivity();
        assertEquals(FullFeedActivity.class.getName(), full.getComponent().getClassName());
        assertEquals(server.url() + "/images/license.png", full.getStringExtra("imurl"));
        click(screen.findViewById(R.id.btnUpload));
        tap(chooser(), 0);
        UploadComplaintDocActivity upload = next(screen, UploadComplaintDocActivity.class);
        assertEquals("3", upload.getIntent().getStringExtra("docid"));
        click(upload.findViewById(R.id.uploadSubmit));
        assertEquals("Choose a file", toast());
        click(upload.findViewById(R.id.uploadChoose));
        Intent pick = shadowOf(upload).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(PNG));
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        click(upload.findViewById(R.id.uploadSubmit));
        await("the upload", upload::isFinishing);
        assertEquals("photo added to CMP-0091", toast());
        assertEquals("91", uploaded("2", "complaintID"));
        assertEquals("101", uploaded("2", "uploadedBy"));
        assertTrue(java.util.Arrays.equals(PNG, Files.readAllBytes(server.server().uploads().resolve("complaint-91-2.png"))));
        docs.pause().resume();
        await("the new document listed", () -> rows(screen, R.id.recycleDooc) == 2);
        click(screen.findViewById(R.id.imgBackDoc));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void signForTheComplaintFromItsAddButton() {
        click(detail.findViewById(R.id.btn_add_AssignjobList));
        tap(chooser(), 1);
        SignatureActivity sign = next(detail, SignatureActivity.class);
        assertEquals("4", sign.getIntent().getStringExtra("id"));
        click(sign.findViewById(R.id.signatureSave));
        assertEquals("Sign first", toast());
        View pad = ((ViewGroup) sign.findViewById(R.id.signaturePad)).getChildAt(0);
        pad.layout(0, 0, 400, 300);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 20, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 200, 150, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 90, MotionEvent.ACTION_UP, 200, 150, 0));
        click(sign.findViewById(R.id.signatureSave));
        await("the signature saved", sign::isFinishing);
        assertEquals("4", uploaded("2", "docID"));
        assertTrue(uploaded("2", "documentURL").endsWith(".png"));
    }

    @Test
    public void theDocumentPagesSplitAdminAndClientUploads() {
        AddComplaintsH byMaria = result(cb -> GlobalApp.getRestService().uploadComplaintDocument("91", "3", "103", Base64.getEncoder().encodeToString(PNG), cb));
        assertEquals(1001, byMaria.getCode());
        DocumentViewActivity pages = Robolectric.buildActivity(DocumentViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DocumentViewActivity.class).putExtra("complaintID", "91")).setup().get();
        TabLayout tabs = pages.findViewById(R.id.tabs_myjobs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("CLIENT DOCUMENT", tabs.getTabAt(1).getText().toString());
        await("both pages loaded", () -> pages.getSupportFragmentManager().getFragments().size() > 1
                && shows(pages.getSupportFragmentManager().getFragments().get(0).getView(), 1)
                && shows(pages.getSupportFragmentManager().getFragments().get(1).getView(), 1));
        click(pages.findViewById(R.id.image_arrow_myjobs));
        assertTrue(pages.isFinishing());
    }

    private static boolean shows(View page, int count) {
        RecyclerView rv = page == null ? null : page.findViewById(R.id.recycleDooc);
        return rv != null && rv.getVisibility() == View.VISIBLE && rv.getAdapter() != null && rv.getAdapter().getItemCount() == count;
    }
}
