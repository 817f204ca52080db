/*
 * Shows a complaint's documents in a RecyclerView, one row per ViewDocD: a Glide-loaded image with
 * a placeholder, the upload time formatted by DateFormate, and an uploader line. Rows are inflated
 * from uploaddocitem and their views are bound through ButterKnife in ViewHolder. The adapter
 * holds the list it is given by reference, so that list's size drives getItemCount directly.
 */
package com.zalrodor.tracker.app.Complaints;

import Utils.DateFormate;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.Complaints.ViewDocumentsModel.ViewDocD;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;

import java.util.List;

public class DocComplaintAdapter extends RecyclerView.Adapter<DocComplaintAdapter.ViewHolder> {
    private Context context;
    private List<ViewDocD> list;
    /**
     * Holds the item bound last; onBindViewHolder overwrites it on every call, so it means
     * something only inside that call.
     */
    private ViewDocD response;

    public DocComplaintAdapter(Context context, List<ViewDocD> list) {
        this.context = context;
        this.list = list;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDoc)
        ImageView imgDoc;
        @BindView(R.id.txtUploadTime)
        TextView txtUploadTime;
        @BindView(R.id.txtUploadby)
        TextView txtUploadby;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }
    }

    @Override
    public DocComplaintAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.uploaddocitem, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Guards against an empty list; a null entry leaves the row's views as they were, which
        // can show a recycled row's data.
        if (list.size() > 0) {
            response = list.get(position);


            if (response != null) {

                Glide.with(context).load(response.getDocumentURL()).placeholder(R.drawable.doc).into(holder.imgDoc);
                holder.txtUploadTime.setText(DateFormate.formateServerDate(response.getUploadAt()));
                // Built as the localized TXT_BY, a space, the first name, a comma and the user
                // type; a null field shows as the text "null" through string concatenation.
                holder.txtUploadby.setText(P.Lng("TXT_BY") + " " + response.getFirstName() + ", " + response.getUserType());

            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
