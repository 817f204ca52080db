package fragments.AllOnMap;

import MYView.TView;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.VehicleTable;

/**
 * Info window of a live-map marker: the asset (the marker's tag) and the looked-up address.
 */
public class AllInfoWindow implements GoogleMap.InfoWindowAdapter {
    private Activity activity;
    private String address;

    public AllInfoWindow(Activity activity, String address) {
        this.activity = activity;
        this.address = address;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_all_info_window, null);
        TView txtName = (TView) view.findViewById(R.id.txtInfoAssetName);
        TView txtSpeed = (TView) view.findViewById(R.id.txtInfoAssetSpeed);
        TView txtAddress = (TView) view.findViewById(R.id.txtInfoAddress);
        Object tag = marker.getTag();
        if (tag instanceof VehicleTable) {
            VehicleTable asset = (VehicleTable) tag;
            txtName.setText(asset.assetName);
            txtSpeed.setText(asset.getSpeed() + " km/h");
        }
        txtAddress.setText(address);
        return view;
    }
}
