package Utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.google.android.gms.maps.model.LatLng;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.Locale;

/**
 * Searches a maps app for places of a kind ("hospitals", "atm"...) near a point.
 */
public class MapQuery {

    /** A geo URI asking for the places near the point. */
    public static String getQuery(LatLng position, String category) {
        return String.format(Locale.ENGLISH, "geo:%f,%f?q=%s", position.latitude, position.longitude, Uri.encode(category));
    }

    public static void openMap(Activity activity, String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(query));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, P.Lng("NO_MAP_APP_FOUND"), Toast.LENGTH_SHORT).show();
        }
    }
}
