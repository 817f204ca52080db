package com.zalrodor.tracker.app._HubTracking;

/**
 * Title and subtitle of one row in the selection list (FakeAdapter).
 */
public class FakeModel {

    public String title;
    public String subTitle;
}
