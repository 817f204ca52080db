/*
 * Lists alert rules by name and tracks one tapped row. Each holder's click stores the position,
 * pushes that rule's ID into AddLiveAlert.ruleID and rebinds every row, and onBindViewHolder then
 * tints the chosen row's check green and all the others gray.
 */
package fragments.AddAlerts;

import MYView.TView;

import PojoResponse.AlertsTypeResponse;

import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;

import java.util.List;

class AlertAdapter extends RecyclerView.Adapter<AlertAdapter.ViewAd> {

    private List<AlertsTypeResponse> list;
    private AddLiveAlert activity;
    /**
     * Until the first tap, onBindViewHolder leaves the check tint as the layout gives it, so the
     * initial selectedItem of 0 marks nothing.
     */
    private boolean isSelected = false;
    private int selectedItem = 0;

    AlertAdapter(AddLiveAlert activity, List<AlertsTypeResponse> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewAd onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(activity);
        return new ViewAd(inflater.inflate(R.layout.layout_alert_check, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewAd holder, int position) {
        AlertsTypeResponse res = list.get(position);
        holder.title.setText(res.getAlertRuleName());
        if (!isSelected) {
            return;
        }
        if (selectedItem == position) {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(activity, R.color.status_green);
            ImageViewCompat.setImageTintList(holder.check, colorStateList);
        } else {
            ColorStateList colorStateList = AppCompatResources.getColorStateList(activity, R.color.gray);
            ImageViewCompat.setImageTintList(holder.check, colorStateList);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewAd extends RecyclerView.ViewHolder {
        @BindView(com.chaos.view.R.id.title)
        TView title;
        @BindView(R.id.check)
        AppCompatImageView check;

        ViewAd(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    // getAdapterPosition yields NO_POSITION while the row is pending removal or a
                    // layout pass, so the tap is dropped rather than indexing list with -1.
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    isSelected = true;
                    selectedItem = position;
                    activity.ruleID = list.get(selectedItem).getRuleID();
                    // A full rebind is needed because the previously green row must turn gray as
                    // well; for example, tapping row 3 after row 1 sets selectedItem to 3 and
                    // rebinds row 1 gray and row 3 green.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
