package Utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;

/**
 * The app's settings store. Every string method (storeStringData/save, getStringData/get) works on
 * one string store, every int method (storeInt/save, getInt/getIntdata) on one int store, and the
 * booleans on a third. A string that was never stored reads "NA"; an int 0; a boolean false.
 */
public class SessionPraference {

    private static final String PREF_NAME = "session";
    private static final String STRINGS = "s_";
    private static final String INTS = "i_";
    private static final String BOOLEANS = "b_";
    public static final String NONE = "NA";

    private static SessionPraference instance;
    private final SharedPreferences preferences;

    public SessionPraference(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SessionPraference getIns(Context context) {
        if (instance == null) {
            instance = new SessionPraference(context);
        }
        return instance;
    }

    public void storeStringData(String key, String value) {
        if (value == null) {
            preferences.edit().remove(STRINGS + key).apply();
        } else {
            preferences.edit().putString(STRINGS + key, value).apply();
        }
    }

    public void save(String key, String value) {
        storeStringData(key, value);
    }

    public String getStringData(String key) {
        return preferences.getString(STRINGS + key, NONE);
    }

    public String get(String key) {
        return getStringData(key);
    }

    public void storeInt(String key, int value) {
        preferences.edit().putInt(INTS + key, value).apply();
    }

    public void save(String key, int value) {
        storeInt(key, value);
    }

    public int getInt(String key) {
        return preferences.getInt(INTS + key, 0);
    }

    public int getIntdata(String key) {
        return getInt(key);
    }

    public void storeBoolenData(String key, boolean value) {
        preferences.edit().putBoolean(BOOLEANS + key, value).apply();
    }

    public boolean getBoolenData(String key) {
        return preferences.getBoolean(BOOLEANS + key, false);
    }

    /** Empties all three stores (log-out). */
    public void clear() {
        preferences.edit().clear().apply();
    }

    /**
     * Sets up the screen's own toolbar found under root: the title view (Ttitle) shows the title
     * and the back view (Tback) closes the screen.
     */
    public void doToolbar(String title, View root) {
        View titleView = root.findViewById(R.id.Ttitle);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
        final View back = root.findViewById(R.id.Tback);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Activity activity = findActivity(v.getContext());
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
            });
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
