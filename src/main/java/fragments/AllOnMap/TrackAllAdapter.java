package fragments.AllOnMap;

import MYView.TView;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.List;

/**
 * The horizontal asset strip under the live map. A tapped asset is highlighted until isSeleted is
 * cleared (TrackAllFragment clears it on a marker tap).
 */
public class TrackAllAdapter extends RecyclerView.Adapter<TrackAllAdapter.ViewHolder> {
    private Activity activity;
    private List<VehicleTable> data;
    public boolean isSeleted = false;
    private int selectedPosition = -1;

    public TrackAllAdapter(Activity activity, List<VehicleTable> data) {
        this.activity = activity;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_track_all, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VehicleTable asset = data.get(position);
        holder.txtName.setText(asset.assetName);
        holder.txtSpeed.setText(asset.getSpeed() + " km/h");
        holder.itemView.setBackgroundColor(isSeleted && selectedPosition == position
                ? ContextCompat.getColor(activity, R.color.gray) : 0);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TView txtName;
        TView txtSpeed;

        ViewHolder(View itemView) {
            super(itemView);
            txtName = (TView) itemView.findViewById(R.id.txtTrackAssetName);
            txtSpeed = (TView) itemView.findViewById(R.id.txtTrackAssetSpeed);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    isSeleted = true;
                    selectedPosition = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });
        }
    }
}
