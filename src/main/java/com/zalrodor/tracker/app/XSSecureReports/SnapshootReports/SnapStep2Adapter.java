/*
 * Shows snapshots in a RecyclerView. Each row shows the snapshot's time and its image, which Glide
 * loads. Tapping a row opens FullSnapActivity with that snapshot's image and title. Rows read from
 * the list given to the constructor, and getItemCount reads its size live.
 */
package com.zalrodor.tracker.app.XSSecureReports.SnapshootReports;

import MYView.TView;

import PojoResponse.SnapsOfHourResponse;

import Utils.DateFormate;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.FullSnapActivity;
import com.zalrodor.tracker.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class SnapStep2Adapter extends RecyclerView.Adapter<SnapStep2Adapter.SnapView> {
    private Activity activity;
    private LayoutInflater inflater;
    private List<SnapsOfHourResponse> listSnap;

    public SnapStep2Adapter(Activity activity, List<SnapsOfHourResponse> listSnap) {
        this.activity = activity;
        this.listSnap = listSnap;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public SnapView onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        return new SnapView(inflater.inflate(R.layout.layout_snapshot, parent, false));
    }

    @Override
    public void onBindViewHolder(SnapView holder, int position) {
        SnapsOfHourResponse snaps = listSnap.get(position);
        // The snapshot's title value is the timestamp passed to DateFormate.getonlyTimeHHMM for
        // the row's time text.
        holder.txtSnaptime.setText(DateFormate.getonlyTimeHHMM(snaps.getTitle()));
        // The placeholder shows while the image loads. dontAnimate skips Glide's transition so
        // recycled rows swap images at once.
        Glide.with(activity).load(snaps.getImage()).placeholder(R.drawable.ic_defaultsnap).dontAnimate().into(holder.imgSnap);
    }

    @Override
    public int getItemCount() {
        return listSnap.size();
    }

    /**
     * A non-static inner class, so its click listener can reach the adapter's activity and list.
     */
    class SnapView extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_snaptime)
        TView txtSnaptime;
        @BindView(R.id.img_snap)
        AppCompatImageView imgSnap;

        public SnapView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reads the row's position at click time, not at bind time,
                    // so the extras match the item shown now.
                    int position = getAdapterPosition();

                    Intent in = new Intent(activity, FullSnapActivity.class);
                    in.putExtra("image", listSnap.get(position).getImage());
                    in.putExtra("title", listSnap.get(position).getTitle());
                    activity.startActivity(in);

                }
            });
        }
    }
}
