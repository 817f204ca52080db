// Stand-in for Firebase's FirebaseInstanceId (firebase-iid): no push service here; an id and a token are made once per install and kept in the app's SharedPreferences.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;

public final class FirebaseInstanceId {
    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String PREFS = "com.google.firebase.iid.standin";
    private static FirebaseInstanceId instance;

    private final Context context;
    private final SecureRandom random = new SecureRandom();
    /** Kept here only when there is no application context to store them in. */
    private String id;
    private String token;

    private FirebaseInstanceId(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseInstanceId getInstance() {
        Context app = currentApplication();
        if (instance == null || instance.context == null || instance.context != app) {
            instance = new FirebaseInstanceId(app);
        }
        return instance;
    }

    /** The running app's context, found as the real library does at start-up; null outside an app. */
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    private SharedPreferences prefs() {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private String randomText(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    public synchronized String getId() {
        SharedPreferences prefs = prefs();
        String stored = prefs != null ? prefs.getString("id", null) : id;
        if (stored == null) {
            stored = randomText(8);
            if (prefs != null) {
                prefs.edit().putString("id", stored).apply();
            } else {
                id = stored;
            }
        }
        return stored;
    }

    /**
     * The token of this install. The first call makes it, stores it and tells the app's token
     * service (action com.google.firebase.INSTANCE_ID_EVENT) so that its onTokenRefresh runs.
     */
    public synchronized String getToken() {
        SharedPreferences prefs = prefs();
        String stored = prefs != null ? prefs.getString("token", null) : token;
        if (stored == null) {
            stored = getId() + ":" + randomText(105);
            if (prefs != null) {
                prefs.edit().putString("token", stored).apply();
                try {
                    context.startService(new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName()));
                } catch (RuntimeException e) {
                    // not allowed from the background; the token is still stored and returned
                }
            } else {
                token = stored;
            }
        }
        return stored;
    }
}
