package com.zalrodor.tracker.app.jobPlan;

import PojoResponse.PdMyJobs;

import android.content.Intent;

/**
 * Completed page of JobListActivity: the finished and cancelled jobs of this phone, loaded and
 * reloaded as the upcoming page does. A row opens JobDescActivity with the job under "pojo".
 */
public class JobCmpleteFragmnt extends JobUpcmngFragmnt {

    @Override
    protected String status() {
        return "COMPLETED";
    }

    @Override
    protected void onJobTapped(PdMyJobs job) {
        Intent intent = new Intent(activity, JobDescActivity.class);
        intent.putExtra("pojo", job);
        startActivity(intent);
    }
}
