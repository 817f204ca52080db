/*
 * Shows the vehicle groups as a numbered list where at most one row is marked as chosen. The
 * adapter keeps the chosen index, seeded from the filter model. A row tap updates that index,
 * reports the choice to the filter activity and redraws every row so the marks match.
 */
package fragments.FilterDashboardVehicles;

import MYView.TView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;

import fragments.HomeVehicle.Database.GroupTable;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
    private List<GroupTable> data;
    /**
     * Index of the marked row, compared with each position as it is bound.
     */
    private int selectedPosition;
    private FilterDashboardActivity activity;
    GroupAdapter(Activity act, List<GroupTable> data,ModelFilterDashboard filterDashboard){
        this.data=data;
        // The cast requires the given Activity to be a FilterDashboardActivity; any other Activity
        // throws ClassCastException here.
        this.activity=(FilterDashboardActivity)act;
        this.selectedPosition=filterDashboard.selectedPosition;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater=LayoutInflater.from(activity);
        return new ViewHolder(layoutInflater.inflate(R.layout.item_group_adapter,parent,false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The chosen row shows its check image fully opaque, and every other row dims it to 10%
        // alpha.
        if (selectedPosition==position){
            holder.imageCheckBox.setAlpha(1f);
        }else{
            holder.imageCheckBox.setAlpha(0.1f);
        }
        // Numbering starts at one, so position 0 holding group "North" reads "1.  North".
        holder.txtGroupName.setText((position+1)+".  "+data.get(position).groupname);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtGroupName)
        TView txtGroupName;
        @BindView(R.id.imageCheckBox)
        AppCompatImageView imageCheckBox;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores taps on a row whose adapter position is not known yet, such as a row
                    // being removed.
                    if (getAdapterPosition()==RecyclerView.NO_POSITION) return;
                    // Tapping the chosen row again clears the choice and reports a null group.
                    // Tapping another row chooses it and passes that row's GroupTable.
                    if (selectedPosition==getAdapterPosition()){
                        selectedPosition=100;//no group selected
                        activity.onGroupSelected(selectedPosition,null);
                    }else{
                        selectedPosition=getAdapterPosition();
                        activity.onGroupSelected(selectedPosition,data.get(selectedPosition));
                    }
                    // All rows are redrawn because both the old and the new chosen row change
                    // their check alpha.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
