package fragments.AllOnMap;

import MYView.TView;

import Utils.DTime;
import Utils.DateFormate;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

/**
 * The list mode of the live map: one row per asset with its marker icon (icons are index-aligned
 * with the assets; a missing one shows the default car).
 */
public class MapAssetList extends RecyclerView.Adapter<MapAssetList.ViewHolder> {
    private Activity activity;
    private List<VehicleTable> data;
    private List<Bitmap> icons;
    private DTime time = new DTime();

    public MapAssetList(Activity activity, List<VehicleTable> data, List<Bitmap> icons) {
        this.activity = activity;
        this.data = data;
        this.icons = icons;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_map_asset, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VehicleTable asset = data.get(position);
        Bitmap icon = position < icons.size() ? icons.get(position) : null;
        if (icon != null)
            holder.imgIcon.setImageBitmap(icon);
        else
            holder.imgIcon.setImageResource(R.drawable.ic_car_map2);
        holder.txtName.setText(asset.assetName);
        holder.txtStatus.setText(asset.getSpeed() + " km/h  " + (asset.currentStatus == null ? "" : asset.currentStatus));
        holder.txtTime.setText(time.mformat(DateFormate.getDateFromString(asset.deviceTime)));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgIcon;
        TView txtName;
        TView txtStatus;
        TView txtTime;

        ViewHolder(View itemView) {
            super(itemView);
            imgIcon = (ImageView) itemView.findViewById(R.id.imgMapAssetIcon);
            txtName = (TView) itemView.findViewById(R.id.txtMapAssetName);
            txtStatus = (TView) itemView.findViewById(R.id.txtMapAssetStatus);
            txtTime = (TView) itemView.findViewById(R.id.txtMapAssetTime);
        }
    }
}
