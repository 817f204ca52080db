/*
 * RecyclerView adapter that shows a list of client documents, one row per item. Each row shows the
 * document image, loaded by Glide from the item's URL, and its upload time, passed through
 * DateFormate. Rows are inflated from the uploaddocitem layout, and their ViewHolder gets its two
 * views through Butter Knife. The caller owns the list, and the row count reads its size on every
 * call.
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

import com.zalrodor.tracker.app.Complaints.PojoDocuments.GetDocumentD;
import com.zalrodor.tracker.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

public class AdapterClientDocumnt extends RecyclerView.Adapter<AdapterClientDocumnt.ViewHolder> {

    private Context context;
    /**
     * Shared by every bind call, so after any bind it holds only the most recently bound item.
     */
    private GetDocumentD response;
    private List<GetDocumentD> list;

    public AdapterClientDocumnt(Context context, List<GetDocumentD> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public AdapterClientDocumnt.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.uploaddocitem, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // getItemCount returns the same size, so an empty list produces no bind calls and this
        // guard never skips a real row.
        if (list.size() > 0) {
            response = list.get(position);
            if (response != null) {
                // The placeholder drawable stays visible until the image at the document URL
                // finishes loading, and it stays there if the load fails.
                Glide.with(context).load(response.getDocumentURL())
                        .centerCrop()
                        .placeholder(R.drawable.ic_defaultsnap)
                        .dontAnimate()
                        .dontTransform()
                        .into(holder.imgDoc);
                holder.txtUploadTime.setText(DateFormate.formatSimpleServerDate(response.getUploadAt()));


            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgDoc)
        ImageView imgDoc;
        @BindView(R.id.txtUploadTime)
        TextView txtUploadTime;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills imgDoc and txtUploadTime through the generated ViewHolder binding; both are
            // null until this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
