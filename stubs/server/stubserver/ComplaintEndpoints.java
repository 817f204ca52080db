// Stand-in for the tracking server: the complaint calls (file, list, assignments, cancel, documents).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * Table "complaints": an account's complaint about an asset (ticketNo, priority 1 high / 2 medium /
 * 3 low, complaintDate yyyy-MM-dd, complaintStatus Open / CANCEL / COMPLETED). "complaintAssignments":
 * a complaint given to an employee. "complaintDocuments": files added to a complaint (docID = an
 * uploadTypes row for COMPLAINT); uploads are kept in the server's uploads folder.
 * The admin's cancel of a complaint comes through JobEndpoints' /cancelJob (jobID = complaintID).
 */
final class ComplaintEndpoints {

    private ComplaintEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/createComplaints", ComplaintEndpoints::createComplaints);
        server.on("/getComplaints", ComplaintEndpoints::getComplaints);
        server.on("/getAssignments", ComplaintEndpoints::getAssignments);
        server.on("/getComplaintDocuments", ComplaintEndpoints::getComplaintDocuments);
        server.on("/uploadComplaintDocument", ComplaintEndpoints::uploadComplaintDocument);
    }

    /** AddComplaintsH: a new Open complaint of the account about one of its assets. */
    static JsonObject createComplaints(Req req) {
        String absent = req.missing("accountID", "assetID", "createdBy", "complaintDetails", "latitude", "longitude", "address", "priority", "complaintDate");
        if (absent != null) {
            return reply("code", FAIL, "Please fill " + absent);
        }
        JsonObject asset = req.store.find("vehicles", "assetID", req.get("assetID"));
        if (asset == null || !str(asset, "accountID").equals(req.get("accountID"))) {
            return reply("code", FAIL, "Unknown asset");
        }
        if (req.store.find("users", "userID", req.get("createdBy")) == null) {
            return reply("code", FAIL, "Unknown user");
        }
        String date = day(req.get("complaintDate"));
        if (date == null || !req.get("priority").matches("[123]")) {
            return reply("code", FAIL, date == null ? "Invalid complaint date" : "Invalid priority");
        }
        String id = req.store.nextId("complaints", "complaintID");
        JsonObject c = new JsonObject();
        c.addProperty("complaintID", id);
        c.addProperty("ticketNo", String.format(Locale.US, "CMP-%04d", Integer.parseInt(id)));
        for (String field : new String[]{"accountID", "assetID", "createdBy", "complaintDetails", "latitude", "longitude", "address", "priority"}) {
            c.addProperty(field, req.get(field));
        }
        c.addProperty("deviceID", str(asset, "deviceID"));
        c.addProperty("assetName", str(asset, "assetName"));
        c.addProperty("accountName", str(req.store.find("accounts", "accountID", req.get("accountID")), "accountName"));
        c.addProperty("complaintStatus", "Open");
        c.addProperty("complaintDate", date);
        c.addProperty("createdAt", Store.format(System.currentTimeMillis()));
        req.store.insert("complaints", c);
        return reply("code", OK, "Complaint filed: " + str(c, "ticketNo"));
    }

    /** The account's complaints, newest first; assignedTo counts the open or finished assignments. */
    static JsonObject getComplaints(Req req) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : req.store.where("complaints", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"complaintID", "ticketNo", "assetName", "accountName", "complaintDetails", "address", "complaintStatus", "complaintDate", "priority"}) {
                row.addProperty(field, str(c, field));
            }
            int assigned = 0;
            for (JsonObject a : req.store.where("complaintAssignments", "complaintID", str(c, "complaintID"))) {
                assigned += str(a, "status").equals("CANCEL") ? 0 : 1;
            }
            row.addProperty("assignedTo", String.valueOf(assigned));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No complaints");
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = data.size() - 1; i >= 0; i--) {
            newestFirst.add(data.get(i));
        }
        JsonObject out = reply("code", OK, data.size() + " complaints");
        out.add("data", newestFirst);
        return out;
    }

    /** AssigntoH: who the complaint was given to, with status and time. */
    static JsonObject getAssignments(Req req) {
        if (req.store.find("complaints", "complaintID", req.get("complaintID")) == null) {
            return reply("code", FAIL, "Unknown complaint");
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : req.store.where("complaintAssignments", "complaintID", req.get("complaintID"))) {
            JsonObject employee = req.store.find("users", "userID", str(a, "employeeID"));
            JsonObject row = new JsonObject();
            row.addProperty("assignmentID", str(a, "assignmentID"));
            row.addProperty("name", (str(employee, "firstName") + " " + str(employee, "lastName")).trim());
            row.addProperty("status", str(a, "status"));
            row.addProperty("assignedAt", str(a, "assignedAt"));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No assignments");
        }
        JsonObject out = reply("code", OK, data.size() + " assignments");
        out.add("data", data);
        return out;
    }

    /** Called by /cancelJob for a complaint: it and its open assignments become CANCEL. */
    static JsonObject cancel(Req req, JsonObject c) {
        if (str(c, "complaintStatus").equalsIgnoreCase("CANCEL") || str(c, "complaintStatus").equalsIgnoreCase("COMPLETED")) {
            return reply("code", FAIL, "This complaint is already closed");
        }
        String now = Store.format(System.currentTimeMillis());
        c.addProperty("complaintStatus", "CANCEL");
        c.addProperty("cancelReason", req.get("cancelReason"));
        c.addProperty("cancelledBy", req.get("elementID"));
        c.addProperty("canceledAt", now);
        for (JsonObject a : req.store.where("complaintAssignments", "complaintID", str(c, "complaintID"))) {
            if (!str(a, "status").equals("COMPLETED")) {
                a.addProperty("status", "CANCEL");
            }
        }
        return reply("code", OK, "Complaint " + str(c, "ticketNo") + " cancelled");
    }

    /** ViewDocH: the complaint's documents, optionally of one docID and within fromDate..toDate (yyyy-MM-dd). */
    static JsonObject getComplaintDocuments(Req req) {
        if (req.store.find("complaints", "complaintID", req.get("complaintID")) == null) {
            return reply("code", FAIL, "Unknown complaint");
        }
        JsonArray data = new JsonArray();
        for (JsonObject d : req.store.where("complaintDocuments", "complaintID", req.get("complaintID"))) {
            String at = str(d, "uploadAt");
            if ((req.has("docID") && !req.get("docID").equals(str(d, "docID")))
                    || (req.has("fromDate") && at.compareTo(req.get("fromDate")) < 0)
                    || (req.has("toDate") && at.substring(0, 10).compareTo(req.get("toDate")) > 0)) {
                continue;
            }
            JsonObject user = req.store.find("users", "userID", str(d, "uploadedBy"));
            JsonObject row = new JsonObject();
            row.addProperty("documentURL", req.url(str(d, "documentURL")));
            row.addProperty("uploadAt", at);
            row.addProperty("firstName", str(user, "firstName"));
            row.addProperty("userType", str(user, "userType"));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No documents");
        }
        JsonObject out = reply("code", OK, data.size() + " documents");
        out.add("data", data);
        return out;
    }

    /** AddComplaintsH: stores a file (Base64 in "document") of a COMPLAINT type for an open complaint. */
    static JsonObject uploadComplaintDocument(Req req) {
        JsonObject c = req.store.find("complaints", "complaintID", req.get("complaintID"));
        JsonObject type = req.store.find("uploadTypes", "docID", req.get("docID"));
        if (c == null || type == null || !str(type, "uploadFor").equals("COMPLAINT")) {
            return reply("code", FAIL, c == null ? "Unknown complaint" : "Unknown document type");
        }
        if (req.store.find("users", "userID", req.get("uploadedBy")) == null) {
            return reply("code", FAIL, "Unknown user");
        }
        if (str(c, "complaintStatus").equalsIgnoreCase("CANCEL") || str(c, "complaintStatus").equalsIgnoreCase("COMPLETED")) {
            return reply("code", FAIL, "This complaint is closed");
        }
        String id = req.store.nextId("complaintDocuments", "documentID");
        String url = req.upload("document", "complaint-" + str(c, "complaintID") + "-" + id + ".png");
        if (url.isEmpty()) {
            return reply("code", FAIL, "Please choose a file");
        }
        JsonObject d = new JsonObject();
        d.addProperty("documentID", id);
        d.addProperty("complaintID", str(c, "complaintID"));
        d.addProperty("docID", req.get("docID"));
        d.addProperty("uploadedBy", req.get("uploadedBy"));
        d.addProperty("documentURL", url);
        d.addProperty("uploadAt", Store.format(System.currentTimeMillis()));
        req.store.insert("complaintDocuments", d);
        return reply("code", OK, str(type, "shortCode") + " added to " + str(c, "ticketNo"));
    }

    /** A date as the form sends it ("yyyy-M-d", picked or by default; also "dd-MMM-yyyy" in English) as yyyy-MM-dd. */
    private static String day(String text) {
        for (String form : new String[]{"yyyy-M-d", "dd-MMM-yyyy"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(form, Locale.US);
                f.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(f.parse(text));
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }
}
