/*
 * Supplies the group picker's list: it shows the name of each GroupTable row and narrows the rows
 * by a case-insensitive substring match. orignalList keeps the full set, while filterList is what
 * the RecyclerView shows; VehicleFilter reads the first and replaces the second. After filtering,
 * it calls back into the owning GetGroupsResultActivity to show or hide the not-found card. A tap
 * on a row returns that group to the activity's caller and closes the activity.
 */
package fragments.SearchVehicle;

import MYView.TView;

import Utils.DTime;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.GroupTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SearchGroupsAdapter extends RecyclerView.Adapter<SearchGroupsAdapter.ViewSearch> {


    private GetGroupsResultActivity activity;
    private LayoutInflater inflater;
    private List<GroupTable> orignalList;
    /**
     * Starts as the same list object as orignalList; publishResults replaces the reference and
     * never edits either list.
     */
    private List<GroupTable> filterList;

    private VehicleFilter mFilter = new VehicleFilter();
    private DTime mTime = new DTime();


    public SearchGroupsAdapter(Activity activity, List<GroupTable> vehicleList) {
        // The cast means the adapter accepts only a GetGroupsResultActivity; any other Activity
        // throws ClassCastException here.
        this.activity = (GetGroupsResultActivity) activity;
        this.inflater = LayoutInflater.from(activity);
        this.orignalList = vehicleList;
        this.filterList = vehicleList;

    }

    public Object getItem(int position) {
        return filterList.get(position);
    }

    class VehicleFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();
            final List<GroupTable> list = orignalList;
            int count = list.size();
            final ArrayList<GroupTable> nlist = new ArrayList<>(count);
            String filterableString;

            for (int i = 0; i < count; i++) {
                filterableString = list.get(i).groupname;
                if (filterableString.toLowerCase().contains(filterString)) {
                    nlist.add(list.get(i));
                }
            }
            results.count = nlist.size();
            if (nlist.size() > 0) {
                results.values = nlist;
            } else {
                // With no match, values carries the lowercased query instead of a list, and a
                // count of 0 tells publishResults which type to cast it to.
                results.values = filterString;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            if (results.count > 0) {

                activity.hideError();
                filterList = (ArrayList<GroupTable>) results.values;
            } else {
                // Example: the query "ZZ" with no matching group shows the not-found text with "
                // zz" appended.
                activity.showError((String) results.values);
            }
            notifyDataSetChanged();
        }
    }

    public VehicleFilter getFilter() {
        return mFilter;
    }


    @Override
    public ViewSearch onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_vehicle, parent, false);
        ViewSearch viewHolder = new ViewSearch(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewSearch holder, int position) {
        GroupTable vehicle = filterList.get(position);
        holder.txtVehicleName.setText(vehicle.groupname);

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


        public ViewSearch(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // NO_POSITION comes back while the row is being removed or the data is being
                    // reset, so the tap is ignored in that case.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    Intent i = new Intent();
                    // GroupTable must be Serializable or this cast throws; the caller reads the
                    // chosen group from the "data" extra.
                    i.putExtra("data", (Serializable) filterList.get(position));
                    // Setting RESULT_OK before finish is what delivers the chosen group to whoever
                    // started the activity.
                    activity.setResult(Activity.RESULT_OK, i);
                    activity.finish();

                }
            });


        }
    }


}
