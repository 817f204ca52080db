package com.zalrodor.tracker.app.XSSecureReports.LiveTracking.Areafence;

import MYView.TView;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * Rows of the account's area fences. A tap opens the fence in AreafencePolyline for updating.
 */
public class AdapterViewAreafence extends RecyclerView.Adapter<AdapterViewAreafence.AreafenceView> {

    private Activity activity;
    private List<PojoViewAreafD> data;
    private ViewAreafences viewAreafences;

    public AdapterViewAreafence(Activity activity, List<PojoViewAreafD> data, ViewAreafences viewAreafences) {
        this.activity = activity;
        this.data = data;
        this.viewAreafences = viewAreafences;
    }

    @NonNull
    @Override
    public AreafenceView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AreafenceView(LayoutInflater.from(activity).inflate(R.layout.item_areafence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AreafenceView holder, int position) {
        final PojoViewAreafD areafD = data.get(position);
        holder.txtAreafenceName.setText(areafD.getRouteName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, AreafencePolyline.class);
                intent.putExtra("data", viewAreafences.mAssetInfo);
                intent.putExtra("areaFdata", areafD);
                intent.putExtra("ISFORUPDATE", true);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class AreafenceView extends RecyclerView.ViewHolder {
        TView txtAreafenceName;

        AreafenceView(View itemView) {
            super(itemView);
            txtAreafenceName = (TView) itemView.findViewById(R.id.txtAreafenceName);
        }
    }
}
