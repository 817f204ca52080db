/*
 * Shows drivers in a RecyclerView, one row per PdViewDriver. onCreateViewHolder inflates the row
 * layout and the ViewHolder binds its views, then onBindViewHolder fills name, contact, photo,
 * code and salary date for that position and makes the document label open FullSnapActivity with
 * the driver's license image. The list is kept as passed, not copied, so later changes to it
 * appear only once the adapter is notified or replaced.
 */
package fragments.assetinfo.driver.manage;

import MYView.TView;

import PojoResponse.PdViewDriver;

import Utils.DateFormate;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.FullSnapActivity;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.util.List;

public class AddedDriverAdapter extends RecyclerView.Adapter<AddedDriverAdapter.ViewHolder> {


    private List<PdViewDriver> dataList;
    private Context context;
    /**
     * Overwritten on every bind, so between binds it holds the last row bound rather than any
     * particular row.
     */
    private PdViewDriver response;

    public AddedDriverAdapter(Context context, List<PdViewDriver> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Passing the parent gives the row correct layout params, while attachToRoot false leaves
        // adding the row to RecyclerView.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_viewdriver, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        if (dataList.size() > 0) {

            response = dataList.get(i);
            // A null entry skips all setters, so a recycled row keeps the texts and listener from
            // whatever was bound to it before.
            if (response != null) {
                // Keep the item of this row for the click handler
                final PdViewDriver item = response;

                viewHolder.txtName.setText(response.getDriverName());
                viewHolder.txtContact.setText(response.getContactNumber());
                // Glide shows the placeholder while the photo loads and ties the request to the
                // context's lifecycle.
                Glide.with(context).load(response.getDriverImage()).placeholder(R.drawable.my_ic_user).into(viewHolder.imgDriver);
                viewHolder.txtCode.setText(P.Lng("DRIVER_CODE") + " - " + response.getDriverCode());
                try {
                    // Any exception from formatting is caught and ignored, so the date view keeps
                    // whatever text it already had.
                    viewHolder.txtSalaryDate.setText(DateFormate.format_Date(response.getSalaryIssueDate()));
                } catch (Exception ex) {
                }
                viewHolder.layoutDoc.setText(P.Lng("TXT_DOCUMENT"));
                viewHolder.layoutDoc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Intent intent = new Intent(context, FullSnapActivity.class);
                        // The license image and a fixed title travel under the keys "image" and
                        // "title"; startActivity works here because DriverListActivity passes an
                        // Activity as context.
                        intent.putExtra("image", item.getDriverLicenseImage());
                        intent.putExtra("title", "License");
                        context.startActivity(intent);

                    }
                });





            }
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imgDriver)
        CircularImageView imgDriver;
        @BindView(R.id.txtName)
        TView txtName;
        @BindView(R.id.txtContact)
        TView txtContact;
        @BindView(R.id.txtCode)
        TView txtCode;
        @BindView(R.id.txtSalaryDate)
        TView txtSalaryDate;
        @BindView(R.id.txtDocument)
        TView layoutDoc;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
