/*
 * Shows a list of DPackage entries, one inflated row each, with name, billing cycle, price and
 * description. The adapter keeps the list it was given and does not copy it. GetPackageActivity
 * hands it that same list and uses it to resolve taps.
 */
package com.zalrodor.tracker.app.MyAccountPack.MyPackage;

import PojoResponse.DPackage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.R;

import java.util.List;

class PackageAdp extends RecyclerView.Adapter<PackageAdp.ViewMY>
{
    /**
     * The row count and every bound row come from this list, so it must stay non-null and in step
     * with what the activity indexes.
     */
    private  List<DPackage> data;

    PackageAdp(List<DPackage> data)
    {
        this.data = data;
    }
    @Override
    public ViewMY onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The row is inflated with the parent for layout params but not attached, because the
        // RecyclerView attaches it itself.
        return new ViewMY(inflater.inflate(R.layout.layout_adp_package, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewMY holder, int position)
    {
          DPackage d = data.get(position);
        holder.packageName.setText(d.getPackageName());
        // The cycle is shown with a " Days" suffix, for example 30 becomes "30 Days".
        holder.packageCycle.setText(d.getBillingCycle()+" Days");
        String rate=d.getRate();
        // Only the exact string "0" (case is irrelevant for digits) reads "Free". Any other value
        // gets an "Rs." prefix, so "499" shows "Rs.499" and "0.00" shows "Rs.0.00".
        if(rate.equalsIgnoreCase("0"))
            holder.packagerate.setText("Free");
       else
            holder.packagerate.setText("Rs."+rate);

         holder.packageDesc.setText(d.getDescription());
    }

    @Override
    public int getItemCount()
    {
        return data.size();
    }

    /**
     * Holds the row's four text views, which are bound once when the holder is created and reused
     * each time a row is rebound.
     */
    class ViewMY extends RecyclerView.ViewHolder
     {

        @BindView(R.id.packageName)
        TextView packageName;
        @BindView(R.id.packagerate)
        TextView packagerate;
        @BindView(R.id.packageCycle)
        TextView packageCycle;
        @BindView(R.id.packageDesc)
        TextView packageDesc;

         public ViewMY(View itemView)
         {
             super(itemView);
             ButterKnife.bind(this, itemView);
         }


     }

}
