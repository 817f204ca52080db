/*
 * Shows associated drivers in a RecyclerView. Each row is inflated from activity_associate and
 * bound through ButterKnife in ViewHolder. It then gets the name, contact number, employee code
 * with a suffix, and asset name of the PdgetAssociatedDriver at its position. getItemCount and
 * onBindViewHolder both read the list passed to the constructor, so changes to that list appear
 * once the adapter is notified.
 */
package fragments.assetinfo.driver.associate;

import MYView.TView;

import PojoResponse.PdgetAssociatedDriver;

import Utils.ProgressBar;
import Utils.SessionPraference;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import java.util.List;

public class AdapterGetAssocitedDriver extends RecyclerView.Adapter<AdapterGetAssocitedDriver.ViewHolder> {
    private AssociatedDriverListActivity context;
    /**
     * Overwritten on every bind, so it holds the last bound item, not state for any one row.
     */
    private PdgetAssociatedDriver response;
    private List<PdgetAssociatedDriver> dataList;
    private SessionPraference session;
    private ProgressBar alert;

    public AdapterGetAssocitedDriver(AssociatedDriverListActivity context, List<PdgetAssociatedDriver> consultList) {

        this.context = context;
        this.dataList = consultList;
        session = new SessionPraference(context);
        alert = new ProgressBar(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_associate, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (dataList.size() > 0) {
            response = dataList.get(position);
            // A null element sets nothing, so that row keeps whatever text a recycled holder
            // showed before.
            if (response != null) {
                holder.txtDriverNme.setText(response.getName());
                holder.txtContctNumbr.setText(response.getContactno());
                // For example, empCode "E12" gives "E12 (" followed by the value P.Lng returns for
                // DRIVER_CODE and ")".
                holder.txtCode.setText(response.getEmpCode() + " (" + P.Lng("DRIVER_CODE") + ")");
                holder.txtAsset.setText(response.getAssetName());
            }
        }

    }


    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDriverNme)
        TView txtDriverNme;
        @BindView(R.id.txtContctNumbr)
        TView txtContctNumbr;
        @BindView(R.id.txtCode)
        TView txtCode;
        @BindView(R.id.txtAsset)
        TView txtAsset;

        public ViewHolder(View view) {
            super(view);
            // Binds the four annotated fields to the views inside this row's view.
            ButterKnife.bind(this, view);

        }
    }
}
