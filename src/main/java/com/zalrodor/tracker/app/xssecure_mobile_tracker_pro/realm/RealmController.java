package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.location.Location;

import com.zalrodor.tracker.app.Reminders.AddReminder.AddRemindersDatabase.AlarmData;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's own store (an SQLite database): positions waiting for upload, push messages,
 * pending delivery reports and reminders.
 */
public class RealmController {

    private static final String DB_NAME = "tracker_local.db";
    private static final int DB_VERSION = 1;

    private static final String T_TRACK = "track_server";
    private static final String T_NOTIFICATION = "notification";
    private static final String T_PENDING = "pending_msg";
    private static final String T_ALARM = "alarm";

    private static RealmController instance;
    private final Helper helper;
    private final Context app;

    private RealmController(Context context) {
        app = context.getApplicationContext();
        helper = new Helper(app);
    }

    public static synchronized RealmController getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext()) {
            if (instance != null) {
                instance.helper.close();
            }
            instance = new RealmController(context);
        }
        return instance;
    }

    // ---------------------------------------------------------------- positions

    /** Keeps a position that could not be uploaded. */
    public void saveTrackServer(Location location, String status, String speed, double distance, String battery) {
        ContentValues values = new ContentValues();
        values.put("lat", String.valueOf(location.getLatitude()));
        values.put("lng", String.valueOf(location.getLongitude()));
        values.put("speed", speed);
        values.put("time", P.timeToDate(location.getTime()));
        values.put("battery", battery);
        values.put("distance", distance);
        values.put("status", status);
        helper.getWritableDatabase().insert(T_TRACK, null, values);
    }

    public int countTrackData() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + T_TRACK, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    /** The 25 oldest kept positions, oldest first. */
    public List<DbTrackServer> get25TracksData() {
        List<DbTrackServer> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(T_TRACK,
                new String[]{"id", "lat", "lng", "speed", "time", "battery", "distance", "status"},
                null, null, null, null, "id ASC", "25");
        try {
            while (cursor.moveToNext()) {
                DbTrackServer track = new DbTrackServer();
                track.setId(cursor.getLong(0));
                track.setLat(cursor.getString(1));
                track.setLng(cursor.getString(2));
                track.setSpeed(cursor.getString(3));
                track.setTime(cursor.getString(4));
                track.setBattery(cursor.getString(5));
                track.setDistance(cursor.getDouble(6));
                track.setStatus(cursor.getString(7));
                list.add(track);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void deleteTrackRecord(DbTrackServer track) {
        helper.getWritableDatabase().delete(T_TRACK, "id = ?", new String[]{String.valueOf(track.getId())});
    }

    // ---------------------------------------------------------------- push messages

    /** Keeps the message; a message with the same msg_id is replaced. */
    public void saveNotification(DBNotification notification) {
        ContentValues values = new ContentValues();
        String[] v = notification.values();
        for (int i = 0; i < DBNotification.COLUMNS.length; i++) {
            values.put(DBNotification.COLUMNS[i], v[i]);
        }
        helper.getWritableDatabase().insertWithOnConflict(T_NOTIFICATION, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** All kept messages, newest first. */
    public List<DBNotification> getAllNotifications() {
        List<DBNotification> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(T_NOTIFICATION, DBNotification.COLUMNS,
                null, null, null, null, "id DESC");
        try {
            while (cursor.moveToNext()) {
                String[] v = new String[DBNotification.COLUMNS.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = cursor.getString(i);
                }
                DBNotification notification = new DBNotification();
                notification.setValues(v);
                list.add(notification);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public void insertPendingMessage(DbPendingMsg msg) {
        ContentValues values = new ContentValues();
        values.put("mId", msg.mId);
        values.put("msg_id", msg.msg_id);
        values.put("status", msg.status);
        helper.getWritableDatabase().insertWithOnConflict(T_PENDING, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public List<DbPendingMsg> getPendingMessages() {
        List<DbPendingMsg> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(T_PENDING, new String[]{"mId", "msg_id", "status"},
                null, null, null, null, "rowid ASC");
        try {
            while (cursor.moveToNext()) {
                DbPendingMsg msg = new DbPendingMsg();
                msg.mId = cursor.getString(0);
                msg.msg_id = cursor.getString(1);
                msg.status = cursor.getString(2);
                list.add(msg);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Removes the kept messages and their pending delivery reports (log-out). */
    public void deleteNotifications() {
        helper.getWritableDatabase().delete(T_NOTIFICATION, null, null);
        helper.getWritableDatabase().delete(T_PENDING, null, null);
    }

    // ---------------------------------------------------------------- reminders

    /** Keeps the reminder; one with the same reminderID is replaced. */
    public void saveAlarm(AlarmData alarm) {
        ContentValues values = new ContentValues();
        String[] v = alarm.values();
        for (int i = 0; i < AlarmData.COLUMNS.length; i++) {
            values.put(AlarmData.COLUMNS[i], v[i]);
        }
        helper.getWritableDatabase().insertWithOnConflict(T_ALARM, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAlarm(String reminderID) {
        helper.getWritableDatabase().delete(T_ALARM, "reminderID = ?", new String[]{reminderID});
    }

    /** Every kept reminder. */
    public List<AlarmData> getAllForRem() {
        return readAlarms(null, null);
    }

    /** The reminders with this id (none or one). */
    public List<AlarmData> getAlarmByID(String reminderID) {
        if (reminderID == null) {
            return new ArrayList<>();
        }
        return readAlarms("reminderID = ?", new String[]{reminderID});
    }

    private List<AlarmData> readAlarms(String where, String[] args) {
        List<AlarmData> list = new ArrayList<>();
        Cursor cursor = helper.getReadableDatabase().query(T_ALARM, AlarmData.COLUMNS, where, args,
                null, null, "rowid ASC");
        try {
            while (cursor.moveToNext()) {
                String[] v = new String[AlarmData.COLUMNS.length];
                for (int i = 0; i < v.length; i++) {
                    v[i] = cursor.getString(i);
                }
                AlarmData alarm = new AlarmData();
                alarm.setValues(v);
                list.add(alarm);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    // ---------------------------------------------------------------- schema

    private static class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            super(context, DB_NAME, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + T_TRACK + " (id INTEGER PRIMARY KEY AUTOINCREMENT, lat TEXT, lng TEXT,"
                    + " speed TEXT, time TEXT, battery TEXT, distance REAL, status TEXT)");
            db.execSQL("CREATE TABLE " + T_NOTIFICATION + " (id INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + textColumns(DBNotification.COLUMNS) + ", UNIQUE(msg_id))");
            db.execSQL("CREATE TABLE " + T_PENDING + " (mId TEXT PRIMARY KEY, msg_id TEXT, status TEXT)");
            db.execSQL("CREATE TABLE " + T_ALARM + " (" + textColumns(AlarmData.COLUMNS) + ", UNIQUE(reminderID))");
        }

        private static String textColumns(String[] columns) {
            StringBuilder sql = new StringBuilder();
            for (int i = 0; i < columns.length; i++) {
                if (i > 0) {
                    sql.append(", ");
                }
                sql.append(columns[i]).append(" TEXT");
            }
            return sql.toString();
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL("DROP TABLE IF EXISTS " + T_TRACK);
            db.execSQL("DROP TABLE IF EXISTS " + T_NOTIFICATION);
            db.execSQL("DROP TABLE IF EXISTS " + T_PENDING);
            db.execSQL("DROP TABLE IF EXISTS " + T_ALARM);
            onCreate(db);
        }
    }
}
