package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm;

/**
 * A push message whose delivery report is still to be settled.
 */
public class DbPendingMsg {

    public String mId;
    public String msg_id;
    public String status;

    public DbPendingMsg() {
    }
}
