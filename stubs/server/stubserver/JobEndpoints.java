// Stand-in for the tracking server: the job plan calls (the employee's jobs, the admin's jobs and assignments).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import static stubserver.Store.num;
import static stubserver.Store.str;
import static stubserver.StubServer.FAIL;
import static stubserver.StubServer.OK;
import static stubserver.StubServer.reply;

/**
 * Table "jobs": the admin's jobs (a client's name and address, category, date, jobStatus NEW /
 * PROCESSING / CANCEL / COMPLETED). Table "jobAssignments": a job given to an employee (status NEW,
 * PROCESSING, COMPLETED or CANCEL; the employee's pages call them UPCOMING, RUNNING, COMPLETED).
 * Employees and admins are "elements": the users, elementID = userID.
 */
final class JobEndpoints {

    private JobEndpoints() {
    }

    static void register(StubServer server) {
        server.on("/getJobs", JobEndpoints::getJobs);
        server.on("/startJob", JobEndpoints::startJob);
        server.on("/cancelJob", JobEndpoints::cancelJob);
        server.on("/finishJob", JobEndpoints::finishJob);
        server.on("/empFeedback", req -> feedback(req, "employeeID", "feedbackEmp"));
        server.on("/clientFeedback", req -> feedback(req, "employeeID", "feedbackCustomer"));
        server.on("/adminFeedback", req -> feedback(req, "elementID", "feedbackAdmin"));
        server.on("/getElementDetail", JobEndpoints::getElementDetail);
        server.on("/selectCategory", JobEndpoints::selectCategory);
        server.on("/selectClient", JobEndpoints::selectClient);
        server.on("/createJob", JobEndpoints::createJob);
        server.on("/assignJob", JobEndpoints::assignJob);
        server.on("/getAssignJobList", JobEndpoints::getAssignJobList);
        server.on("/cancelAssignmentJob", JobEndpoints::cancelAssignmentJob);
        server.on("/getuploadType", JobEndpoints::getuploadType);
    }

    /**
     * Employee form (mobile, status UPCOMING/RUNNING/COMPLETED; a phone whose voucher is bound sends
     * it as voucherCode) -> PhMyJobs; admin form (accountID, jobStatus ALL or one) -> PhViewJob.
     */
    static JsonObject getJobs(Req req) {
        JsonArray data = new JsonArray();
        if (req.has("accountID") || req.has("jobStatus")) {
            if (!req.has("accountID")) {
                return reply("code", FAIL, "accountID is required");
            }
            for (JsonObject job : req.store.where("jobs", "accountID", req.get("accountID"))) {
                if (req.get("jobStatus").equalsIgnoreCase("ALL") || req.get("jobStatus").equalsIgnoreCase(str(job, "jobStatus"))) {
                    data.add(viewJob(req, job));
                }
            }
        } else {
            JsonObject user = userByMobile(req, req.get("mobile"));
            if (user == null) {
                return reply("code", FAIL, "This number is not registered");
            }
            JsonObject voucher = HubEndpoints.voucherOf(req, req.get("mobile"));
            if (voucher != null && !str(voucher, "androidKey").isEmpty() && !str(voucher, "voucherCode").equals(req.get("voucherCode"))) {
                return reply("code", FAIL, "Not this phone's voucher: " + req.get("voucherCode"));
            }
            String status = req.get("status").toUpperCase(Locale.US);
            for (JsonObject a : req.store.where("jobAssignments", "employeeID", str(user, "userID"))) {
                String s = str(a, "status");
                boolean fits = status.equals("UPCOMING") ? s.equals("NEW") : status.equals("RUNNING") ? s.equals("PROCESSING")
                        : status.equals("COMPLETED") && (s.equals("COMPLETED") || s.equals("CANCEL")) && !str(a, "startedAt").isEmpty();
                if (fits) {
                    data.add(myJob(req, a));
                }
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No jobs");
        }
        JsonObject out = reply("code", OK, data.size() + " jobs");
        out.add("data", data);
        return out;
    }

    /** PCancelJob-like {code, message}: an upcoming assignment starts at the device's position. */
    static JsonObject startJob(Req req) {
        JsonObject a = assignment(req);
        String absent = req.missing("latitude", "longitude");
        if (a == null || !str(a, "employeeID").equals(req.get("employeeID"))) {
            return reply("code", FAIL, "Unknown job");
        }
        if (absent != null) {
            return reply("code", FAIL, "Your location is not known yet");
        }
        if (!str(a, "status").equals("NEW")) {
            return reply("code", FAIL, "This job is not upcoming");
        }
        for (JsonObject other : req.store.where("jobAssignments", "employeeID", req.get("employeeID"))) {
            if (str(other, "status").equals("PROCESSING")) {
                return reply("code", FAIL, "Finish your running job first");
            }
        }
        a.addProperty("status", "PROCESSING");
        a.addProperty("startedAt", Store.format(System.currentTimeMillis()));
        a.addProperty("startLat", req.get("latitude"));
        a.addProperty("startLong", req.get("longitude"));
        if (req.has("feedback")) {
            a.addProperty("feedbackEmp", req.get("feedback"));
        }
        req.store.find("jobs", "jobID", str(a, "jobID")).addProperty("jobStatus", "PROCESSING");
        return reply("code", OK, "Job started");
    }

    /** With assignmentID the employee cancels an assignment; without it the admin cancels the whole job, or the complaint of that id (ComplaintsAssignToActvity). */
    static JsonObject cancelJob(Req req) {
        if (!req.has("cancelReason") && req.has("assignmentID")) {
            return reply("code", FAIL, "Please give a reason");
        }
        if (req.has("assignmentID")) {
            JsonObject a = assignment(req);
            if (a == null || !str(a, "employeeID").equals(req.get("employeeID"))) {
                return reply("code", FAIL, "Unknown job");
            }
            return close(req, a, "CANCEL", "Job cancelled");
        }
        JsonObject job = req.store.find("jobs", "jobID", req.get("jobID"));
        JsonObject complaint = job == null ? req.store.find("complaints", "complaintID", req.get("jobID")) : null;
        if (complaint != null) {
            return ComplaintEndpoints.cancel(req, complaint);
        }
        if (job == null) {
            return reply("code", FAIL, "Unknown job");
        }
        if (str(job, "jobStatus").equals("CANCEL") || str(job, "jobStatus").equals("COMPLETED")) {
            return reply("code", FAIL, "This job is already closed");
        }
        job.addProperty("jobStatus", "CANCEL");
        job.addProperty("cancelReason", req.get("cancelReason"));
        for (JsonObject a : req.store.where("jobAssignments", "jobID", str(job, "jobID"))) {
            if (str(a, "status").equals("NEW") || str(a, "status").equals("PROCESSING")) {
                a.addProperty("status", "CANCEL");
                a.addProperty("canceledAt", Store.format(System.currentTimeMillis()));
                a.addProperty("cancelReason", req.get("cancelReason"));
            }
        }
        return reply("code", OK, "Job cancelled");
    }

    /** A running assignment finishes at the device's position, with the employee's comment. */
    static JsonObject finishJob(Req req) {
        JsonObject a = assignment(req);
        if (a == null || !str(a, "employeeID").equals(req.get("employeeID"))) {
            return reply("code", FAIL, "Unknown job");
        }
        String absent = req.missing("latitude", "longitude", "feedback");
        if (absent != null) {
            return reply("code", FAIL, absent.equals("feedback") ? "Please add a comment" : "Your location is not known yet");
        }
        if (!str(a, "status").equals("PROCESSING")) {
            return reply("code", FAIL, "This job is not running");
        }
        a.addProperty("finishLat", req.get("latitude"));
        a.addProperty("finishLong", req.get("longitude"));
        a.addProperty("feedbackEmp", req.get("feedback"));
        return close(req, a, "COMPLETED", "Job finished");
    }

    /** Stores a comment of the employee, the client or the admin on an assignment. */
    static JsonObject feedback(Req req, String byField, String field) {
        JsonObject a = assignment(req);
        if (a == null || !req.has(byField)) {
            return reply("code", FAIL, "Unknown job");
        }
        if (!req.has("feedback")) {
            return reply("code", FAIL, "Please add a comment");
        }
        a.addProperty(field, req.get("feedback"));
        return reply("code", OK, "Feedback saved");
    }

    /** PhelemntDetail {code, data: {elementID}} of the phone's user. */
    static JsonObject getElementDetail(Req req) {
        JsonObject user = userByMobile(req, req.get("mobile"));
        if (user == null) {
            return reply("code", FAIL, "This number is not registered");
        }
        JsonObject data = new JsonObject();
        data.addProperty("elementID", str(user, "userID"));
        JsonObject out = reply("code", OK, "ok");
        out.add("data", data);
        return out;
    }

    /** PhCategoryType: the account's job categories (an empty list is still 1001). */
    static JsonObject selectCategory(Req req) {
        if (!req.has("accountID")) {
            return reply("code", FAIL, "accountID is required");
        }
        JsonArray data = new JsonArray();
        for (JsonObject c : req.store.where("jobCategories", "accountID", req.get("accountID"))) {
            JsonObject row = new JsonObject();
            row.addProperty("categoryID", str(c, "categoryID"));
            row.addProperty("categoryName", str(c, "categoryName"));
            data.add(row);
        }
        JsonObject out = reply("code", OK, data.size() + " categories");
        out.add("data", data);
        return out;
    }

    /** PhSelectClient: the employees of a category (all employees when none is given). */
    static JsonObject selectClient(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject user : req.store.where("users", "userType", "employee")) {
            if (!req.has("categoryID") || req.get("categoryID").equals(str(user, "categoryID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("elementID", str(user, "userID"));
                row.addProperty("name", (str(user, "firstName") + " " + str(user, "lastName")).trim());
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No employees");
        }
        JsonObject out = reply("code", OK, data.size() + " employees");
        out.add("data", data);
        return out;
    }

    /** pojoAssignJob {code, message}: a new job of the account, NEW. */
    static JsonObject createJob(Req req) {
        String absent = req.missing("accountID", "categoryID", "name", "address", "latitude", "longitude", "jobDate");
        if (absent != null) {
            return reply("code", FAIL, "Please fill " + absent);
        }
        JsonObject category = req.store.find("jobCategories", "categoryID", req.get("categoryID"));
        if (category == null) {
            return reply("code", FAIL, "Unknown category");
        }
        String id = req.store.nextId("jobs", "jobID");
        JsonObject job = new JsonObject();
        job.addProperty("jobID", id);
        for (String field : new String[]{"accountID", "categoryID", "name", "uniqueID", "jobDetails", "address", "latitude", "longitude", "jobDate"}) {
            job.addProperty(field, req.get(field));
        }
        job.addProperty("categoryName", str(category, "categoryName"));
        job.addProperty("ticketNo", String.format(Locale.US, "JOB-%04d", Integer.parseInt(id)));
        job.addProperty("jobStatus", "NEW");
        job.addProperty("createdBy", req.get("elementID"));
        job.addProperty("createdAt", Store.format(System.currentTimeMillis()));
        req.store.insert("jobs", job);
        return reply("code", OK, "Job created");
    }

    /** pojoAssignJob: gives an open job to an employee at "hh:mm am yyyy-M-d". */
    static JsonObject assignJob(Req req) {
        if (!req.has("employeeID")) {
            return reply("code", FAIL, "Please choose an employee");
        }
        JsonObject job = req.store.find("jobs", "jobID", req.get("jobID"));
        JsonObject employee = req.store.find("users", "userID", req.get("employeeID"));
        if (job == null || employee == null) {
            return reply("code", FAIL, job == null ? "Unknown job" : "Unknown employee");
        }
        if (str(job, "jobStatus").equals("CANCEL") || str(job, "jobStatus").equals("COMPLETED")) {
            return reply("code", FAIL, "This job is closed");
        }
        String time;
        try {
            time = Store.format(new SimpleDateFormat("hh:mm a yyyy-M-d", Locale.US).parse(req.get("jobTime").toUpperCase(Locale.US)).getTime());
            Integer.parseInt(req.get("estimatedTime"));
        } catch (ParseException | NumberFormatException e) {
            return reply("code", FAIL, "Please give the job time and the estimated minutes");
        }
        JsonObject a = new JsonObject();
        a.addProperty("assignmentID", req.store.nextId("jobAssignments", "assignmentID"));
        a.addProperty("jobID", str(job, "jobID"));
        a.addProperty("employeeID", req.get("employeeID"));
        a.addProperty("assignedBy", req.get("assignedBy"));
        a.addProperty("estimatedTime", req.get("estimatedTime"));
        a.addProperty("jobTime", time);
        a.addProperty("jobDetails", req.has("jobDetails") ? req.get("jobDetails") : str(job, "jobDetails"));
        a.addProperty("status", "NEW");
        a.addProperty("createdAt", Store.format(System.currentTimeMillis()));
        req.store.insert("jobAssignments", a);
        return reply("code", OK, "Job assigned to " + str(employee, "firstName"));
    }

    /** PhviewAssignJobList: a job's assignments (status ALL or one). */
    static JsonObject getAssignJobList(Req req) {
        JsonObject job = req.store.find("jobs", "jobID", req.get("jobID"));
        if (job == null) {
            return reply("code", FAIL, "Unknown job");
        }
        JsonArray data = new JsonArray();
        for (JsonObject a : req.store.where("jobAssignments", "jobID", str(job, "jobID"))) {
            if (req.get("status").equalsIgnoreCase("ALL") || req.get("status").equalsIgnoreCase(str(a, "status"))) {
                JsonObject row = common(req, a, job);
                JsonObject employee = req.store.find("users", "userID", str(a, "employeeID"));
                row.addProperty("name", (str(employee, "firstName") + " " + str(employee, "lastName")).trim());
                row.addProperty("status", str(a, "status"));
                data.add(row);
            }
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No assignments");
        }
        JsonObject out = reply("code", OK, data.size() + " assignments");
        out.add("data", data);
        return out;
    }

    /** pojoCancelAssignJob: the admin withdraws one open assignment of the job. */
    static JsonObject cancelAssignmentJob(Req req) {
        JsonObject a = assignment(req);
        if (a == null || !req.has("elementID")) {
            return reply("code", FAIL, "Unknown job");
        }
        return close(req, a, "CANCEL", "Assignment cancelled");
    }

    /** Phuploadlist: the document types for jobs or complaints (uploadFor). */
    static JsonObject getuploadType(Req req) {
        JsonArray data = new JsonArray();
        for (JsonObject type : req.store.where("uploadTypes", "uploadFor", req.get("uploadFor").toUpperCase(Locale.US))) {
            JsonObject row = new JsonObject();
            row.addProperty("docID", str(type, "docID"));
            row.addProperty("shortCode", str(type, "shortCode"));
            data.add(row);
        }
        if (data.size() == 0) {
            return reply("code", FAIL, "No document types");
        }
        JsonObject out = reply("code", OK, data.size() + " document types");
        out.add("data", data);
        return out;
    }

    // --- helpers

    /** The assignment named by assignmentID, if it belongs to jobID. */
    private static JsonObject assignment(Req req) {
        JsonObject a = req.store.find("jobAssignments", "assignmentID", req.get("assignmentID"));
        return a != null && str(a, "jobID").equals(req.get("jobID")) ? a : null;
    }

    /** Ends an open assignment; the job is COMPLETED once none is open and one was finished. */
    private static JsonObject close(Req req, JsonObject a, String status, String message) {
        if (!str(a, "status").equals("NEW") && !str(a, "status").equals("PROCESSING")) {
            return reply("code", FAIL, "This job is already closed");
        }
        a.addProperty("status", status);
        a.addProperty(status.equals("CANCEL") ? "canceledAt" : "finishedAt", Store.format(System.currentTimeMillis()));
        if (status.equals("CANCEL")) {
            a.addProperty("cancelReason", req.get("cancelReason"));
        }
        JsonObject job = req.store.find("jobs", "jobID", str(a, "jobID"));
        boolean open = false;
        boolean done = false;
        for (JsonObject other : req.store.where("jobAssignments", "jobID", str(a, "jobID"))) {
            open |= str(other, "status").equals("NEW") || str(other, "status").equals("PROCESSING");
            done |= str(other, "status").equals("COMPLETED");
        }
        if (!open) {
            job.addProperty("jobStatus", done ? "COMPLETED" : "NEW");
        }
        return reply("code", OK, message);
    }

    /** The fields an assignment shows on both sides: place, times, distance (metres), feedback. */
    private static JsonObject common(Req req, JsonObject a, JsonObject job) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"jobID", "assignmentID", "employeeID", "jobTime", "createdAt", "startedAt", "finishedAt", "canceledAt",
                "estimatedTime", "startLat", "startLong", "cancelReason", "feedbackAdmin", "feedbackEmp", "feedbackCustomer", "jobDetails"}) {
            row.addProperty(field, str(a, field));
        }
        row.addProperty("uniqueID", str(job, "uniqueID"));
        row.addProperty("address", str(job, "address"));
        row.addProperty("reqLatitude", str(job, "latitude"));
        row.addProperty("reqLongitude", str(job, "longitude"));
        String toLat = str(a, "finishLat").isEmpty() ? "latitude" : "finishLat";
        JsonObject to = str(a, "finishLat").isEmpty() ? job : a;
        long metres = str(a, "startLat").isEmpty() ? 0 : Math.round(Tracks.km(new double[]{num(a, "startLat", 0), num(a, "startLong", 0)},
                new double[]{num(to, toLat, 0), num(to, toLat.equals("latitude") ? "longitude" : "finishLong", 0)}) * 1000);
        row.addProperty("distance", String.valueOf(metres));
        return row;
    }

    /** PdMyJobs: an assignment as its employee sees it. */
    private static JsonObject myJob(Req req, JsonObject a) {
        JsonObject job = req.store.find("jobs", "jobID", str(a, "jobID"));
        JsonObject row = common(req, a, job);
        JsonObject admin = req.store.find("users", "userID", str(a, "assignedBy"));
        row.addProperty("name", str(job, "name"));
        row.addProperty("categoryName", str(job, "categoryName"));
        row.addProperty("ticketNo", str(job, "ticketNo"));
        row.addProperty("assignedBy", (str(admin, "firstName") + " " + str(admin, "lastName")).trim());
        String s = str(a, "status");
        row.addProperty("status", s.equals("NEW") ? "UPCOMING" : s.equals("PROCESSING") ? "RUNNING" : s);
        return row;
    }

    /** PdViewJob: a job as the admin lists it; assignTo counts its open or finished assignments. */
    private static JsonObject viewJob(Req req, JsonObject job) {
        JsonObject row = new JsonObject();
        for (String field : new String[]{"jobID", "uniqueID", "name", "categoryName", "jobDetails", "address", "jobStatus", "ticketNo", "jobDate"}) {
            row.addProperty(field, str(job, field));
        }
        int assigned = 0;
        for (JsonObject a : req.store.where("jobAssignments", "jobID", str(job, "jobID"))) {
            assigned += str(a, "status").equals("CANCEL") ? 0 : 1;
        }
        row.addProperty("assignTo", String.valueOf(assigned));
        return row;
    }

    private static JsonObject userByMobile(Req req, String mobile) {
        String wanted = mobile.replaceAll("\\D", "");
        for (JsonObject user : req.store.table("users")) {
            if (!wanted.isEmpty() && wanted.equals(str(user, "mobile").replaceAll("\\D", ""))) {
                return user;
            }
        }
        return null;
    }
}
