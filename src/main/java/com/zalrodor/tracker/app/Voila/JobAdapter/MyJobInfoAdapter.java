/*
 * Shows a list of DMyJobInfo items in a RecyclerView, one row per list item in list order.
 * onCreateViewHolder inflates a row and also captures the context and session that binding uses
 * later. onBindViewHolder fills the row's text views from the item. It then loads the item's photo
 * with Glide from a URL built from the session's "hostname" value.
 */
package com.zalrodor.tracker.app.Voila.JobAdapter;

import Utils.SessionPraference;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.Pojo.DMyJobInfo;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class MyJobInfoAdapter extends RecyclerView.Adapter<MyJobInfoAdapter.VHolder> {
    private static final String COMPLETED = "COMPLETED";
    public static final String RUNNING = "RUNNING";
    private static final String UPCOMING = "UPCOMING";
    private List<DMyJobInfo> data;
    private Context context;
    private SessionPraference session;

    /**
     * The list is kept as given. getItemCount and onBindViewHolder read it on every call, so the
     * caller must keep it and the adapter's notifications in step.
     */
    public MyJobInfoAdapter(List<DMyJobInfo> data) {
        super();
        this.data = data;

    }

    @NonNull
    @Override
    public VHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_job_item, viewGroup, false);
        // context and session are set here, not in the constructor. onBindViewHolder depends on at
        // least one view holder having been created first, which RecyclerView does before any
        // binding.
        context = viewGroup.getContext();
        session = SessionPraference.getIns(context);
        return new VHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VHolder vHolder, int i) {
        DMyJobInfo model = data.get(i);
        // The unique id, not a phone number, is what appears in the view named txtPhoneStu.
        vHolder.txtPhoneStu.setText(model.getUniqueID());
        vHolder.txtNameStudent.setText(model.getName());
        vHolder.txtClassStu.setText(model.getCategoryName());
        vHolder.jobStatus.setText(model.getStatus());
        vHolder.txtStoppage.setText(model.getStoppageName());

        // The URL is the hostname followed by "/images/" and the photo name, so "h" and "a.jpg"
        // give "h/images/a.jpg". dontAnimate skips the fade-in, and the placeholder shows until
        // the image arrives.
        Glide.with(context)
                .load(session.get("hostname") + "/images/" + model.getPhoto())
                .centerCrop()
                .dontAnimate()
                .placeholder(R.drawable.ic_malepro)
                .into(vHolder.jobProfilePic);

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class VHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtNameStudent)
        TextView txtNameStudent;
        @BindView(R.id.txtClassStu)
        TextView txtClassStu;
        @BindView(R.id.txtPhoneStu)
        TextView txtPhoneStu;
        @BindView(R.id.txtRollStu)
        TextView txtRollStu;
        @BindView(R.id.jobStatus)
        TextView jobStatus;
        @BindView(R.id.jobProfilePic)
        CircularImageView jobProfilePic;
        @BindView(R.id.txtStoppage)
        TextView txtStoppage;
        /**
         * Holds the same row view that is passed to super. This field hides the superclass field
         * of the same name.
         */
        View itemView;

        VHolder(View v) {
            super(v);
            // Binding runs after super, filling each annotated field from this row view.
            ButterKnife.bind(this, v);
            itemView=v;
        }
    }
}
