package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.Pojo.ModelRegister;

/**
 * Second settings store, used by the mobile tracker (device key, last sync, distance, activity)
 * and for the tour flags. A missing string reads "" and a missing boolean false.
 */
public class SharedPreference {

    private static final String PREF_NAME = "mobile_tracker";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_ACTIVITY = "activity";
    private static final String KEY_ACTIVITY_TIME = "activity_time";

    private static SharedPreference instance;
    private final SharedPreferences preferences;
    private final Context app;

    public SharedPreference(Context context) {
        app = context.getApplicationContext();
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreference getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            instance = new SharedPreference(context);
        }
        return instance;
    }

    public void StoreBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanValue(String key) {
        return preferences.getBoolean(key, false);
    }

    public void StoreString(String key, String value) {
        preferences.edit().putString(key, value == null ? "" : value).apply();
    }

    public String getStringValue(String key) {
        String value = preferences.getString(key, "");
        return value == null ? "" : value;
    }

    /** Distance travelled so far, in the unit the server reports mileage in. */
    public double getDistatance() {
        return Double.longBitsToDouble(preferences.getLong(KEY_DISTANCE, Double.doubleToLongBits(0)));
    }

    public void storedistance(double distance) {
        preferences.edit().putLong(KEY_DISTANCE, Double.doubleToLongBits(distance)).apply();
    }

    /** Keeps what the registration answer gives: the device key and the server's last update time. */
    public void createUserSession(ModelRegister register) {
        StoreString("device_key", register.getDeviceKey());
        StoreString("lastupdate", register.getLastupdatedtime());
    }

    /** The tracking state ("ACTIVE"...) read back under "activity", and when it was set. */
    public void setUserActivityDetail(String time, String status) {
        StoreString(KEY_ACTIVITY_TIME, time);
        StoreString(KEY_ACTIVITY, status);
    }

    public void clearData() {
        preferences.edit().clear().apply();
    }
}
