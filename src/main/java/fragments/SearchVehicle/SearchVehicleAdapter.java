/*
 * Shows vehicles in a RecyclerView with live filtering by name, and handles row taps. The adapter
 * keeps the full list passed in and a shown list that the inner VehicleFilter replaces. Filtering
 * does a case-insensitive substring match on assetName over the full list. When nothing matches,
 * the host activity shows an error and the last shown list stays in place. A tap either returns
 * the chosen vehicle to the caller or opens live tracking for it, depending on a flag on the host
 * activity.
 */
package fragments.SearchVehicle;

import MYView.TView;

import Utils.DTime;
import Utils.DateFormate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.LiveTracking.VehicleLiveTrackingActivity;

import fragments.HomeVehicle.Database.VehicleTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchVehicleAdapter extends RecyclerView.Adapter<SearchVehicleAdapter.ViewSearch> {
    private SearchVehicleActivity activity;
    private List<VehicleTable> orignalList;
    private List<VehicleTable> filterList;
    private LayoutInflater inflater;
    private DTime mTime = new DTime();

    /**
     * The caller must pass a SearchVehicleActivity, because the cast here is unchecked at compile
     * time and the click and filter paths call its isActivityForResult, hideError and showError.
     */
    public SearchVehicleAdapter(Activity activity, List<VehicleTable> mOrignalList) {
        this.activity = (SearchVehicleActivity) activity;
        inflater = LayoutInflater.from(activity);
        orignalList = mOrignalList;
        // Both fields start as the same list object, so until the first filter result arrives the
        // full list is what is shown.
        filterList = mOrignalList;
    }

    public Object getItem(int position) {
        return filterList.get(position);
    }

    public VehicleFilter getFilter() {
        return mFilter;
    }

    private VehicleFilter mFilter = new VehicleFilter();

    @Override
    public ViewSearch onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewSearch(inflater.inflate(R.layout.item_search_vehicle, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewSearch holder, int position) {
        VehicleTable item = filterList.get(position);
        holder.txtVehicleName.setText(item.assetName);
        holder.txtVehicleTime.setText(mTime.mformat(DateFormate.getDateFromString(item.deviceTime)));
    }

    @Override
    public int getItemCount() {
        return filterList.size();
    }

    class ViewSearch extends RecyclerView.ViewHolder {
        @BindView(R.id.txtVehicleName)
        TView txtVehicleName;
        @BindView(R.id.txtVehicleTime)
        TView txtVehicleTime;

        public ViewSearch(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The listener reads the position at click time, not at bind time, so it follows the
            // row if items move after binding.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // During a layout pass a holder can have no adapter position, and indexing the
                    // list with it would fail, so the tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // In result mode the tapped vehicle goes back under the "data" extra with
                    // RESULT_OK and this screen closes; otherwise it is wrapped in a Bundle under
                    // "asset", which is itself stored under "data".
                    if (activity.isActivityForResult) {
                        Intent intent = new Intent();
                        intent.putExtra("data", (Serializable) filterList.get(getAdapterPosition()));
                        activity.setResult(Activity.RESULT_OK, intent);
                        activity.finish();
                    } else {
                        Intent i = new Intent(activity, VehicleLiveTrackingActivity.class);
                        Bundle b = new Bundle();
                        b.putSerializable("asset", (Serializable) filterList.get(getAdapterPosition()));
                        i.putExtra("data", b);
                        activity.startActivity(i);
                    }
                }
            });
        }
    }


    class VehicleFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Matching ignores case on both sides, so "cab" matches "Cab 12", and an empty
            // constraint matches every vehicle because contains("") is true; the constraint must
            // be non-null since toString is called on it.
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            List<VehicleTable> list = orignalList;
            int count = list.size();
            final ArrayList<VehicleTable> nlist = new ArrayList<VehicleTable>(count);
            VehicleTable filterableString;
            for (int i = 0; i < count; i++) {
                filterableString = list.get(i);
                if (filterableString.assetName.toLowerCase().contains(filterString)) {
                    nlist.add(filterableString);
                }
            }
            results.count = nlist.size();
            // With no matches, values holds the lowercased query string instead of a list, and
            // publishResults relies on count to know which type to cast.
            if (nlist.size() > 0) {
                results.values = nlist;
            } else {
                results.values = filterString;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // count > 0 means values is the match list; otherwise it is the query string, which
            // goes to showError while filterList is left as it was, and notifyDataSetChanged runs
            // in both cases.
            if (results.count > 0) {
                activity.hideError();
                filterList = (ArrayList<VehicleTable>) results.values;
            } else {
                activity.showError((String) results.values);
            }
            notifyDataSetChanged();
        }

    }
}
