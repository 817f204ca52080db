package com.zalrodor.tracker.app._HubTracking;

/**
 * One row of a selection list shown through FakeAdapter: a title and a subtitle.
 */
public class FakeModel {
    String title;
    String subTitle;

    public FakeModel(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
