package Utils;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

/**
 * Info window of a map marker showing the given address.
 */
public class GoogleCustomInfoWindow implements GoogleMap.InfoWindowAdapter {

    private final Activity activity;
    private final String address;

    public GoogleCustomInfoWindow(Activity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = activity.getLayoutInflater().inflate(R.layout.info_window_address, null);
        TextView text = view.findViewById(R.id.infoWindowAddress);
        text.setText(P.isOk(address) ? address : P.Lng("NO_ADDRESS_FOUND"));
        return view;
    }
}
