/*
 * Lists the asset icons that can be chosen, one row per DAssetIcon. Each row shows the remote
 * image, the type name and a marker when the row is the current icon. The adapter keeps the list
 * it is given and the current icon URL, and has no selection logic of its own beyond comparing
 * against that fixed URL.
 */
package fragments.assetinfo;

import MYView.TView;

import PojoResponse.DAssetIcon;

import android.app.Activity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class AssetIconAdapter extends RecyclerView.Adapter<AssetIconAdapter.IconView> {


    private Activity activity;
    private List<DAssetIcon> data;
    private LayoutInflater inflater;
    private String assetIcon;


    public AssetIconAdapter(Activity _activity, List<DAssetIcon> _data, String _assetIcon) {
        activity = _activity;
        data = _data;
        inflater = LayoutInflater.from(activity);
        assetIcon=_assetIcon;
    }


    @Override
    public IconView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new IconView(inflater.inflate(R.layout.itrem_asset_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconView holder, int position) {
        DAssetIcon item = data.get(position);
        // The image URL is the session's "hostname" value, then "/", then the icon's relative URL.
        // Disk caching is turned off, and the car drawable shows while the image loads.
        Glide.with(activity).load(GlobalApp.session.getStringData("hostname") + "/" + item.getIconUrl()).placeholder(R.drawable.ic_car_map_new).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
        holder.txtName.setText(item.getTypeName());
        // The row counts as selected when its icon URL equals the assetIcon passed to the
        // constructor, ignoring case. Every other row gets GONE, which clears any marker left over
        // when the holder is recycled.
        if (item.getIconUrl().equalsIgnoreCase(assetIcon)) {
            holder.imgSelected.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelected.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class IconView extends RecyclerView.ViewHolder {

        @BindView(com.chaos.view.R.id.image)
        AppCompatImageView image;
        @BindView(R.id.txtName)
        TView txtName;
        @BindView(R.id.imgSelected)
        AppCompatImageView imgSelected;

        IconView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
