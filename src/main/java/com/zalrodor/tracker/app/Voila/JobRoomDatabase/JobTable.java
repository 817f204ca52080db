package com.zalrodor.tracker.app.Voila.JobRoomDatabase;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.support.annotation.NonNull;

/**
 * A person on the driver's route (picked up and dropped by tag punch). status runs
 * UPCOMING -> RUNNING -> COMPLETED; gender "F" is female.
 */
@Entity
public class JobTable {
    @PrimaryKey
    @NonNull
    public String tagKey = "";
    public String name;
    public String gender;
    public String photo;
    public String status;
    public String stoppageName;
}
