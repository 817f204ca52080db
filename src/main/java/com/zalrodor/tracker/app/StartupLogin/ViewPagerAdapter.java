/*
 * RecyclerView adapter that shows a list of ads as images and opens an ad's click link when its
 * item is tapped. Each holder binds its image and installs its click listener once, in its
 * constructor. onBindViewHolder only loads the ad's image URL with Glide. The listener looks up
 * the ad by the holder's position at the moment of the tap, so a tap follows the current data
 * rather than the order in which items were bound.
 */
package com.zalrodor.tracker.app.StartupLogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalrodor.tracker.app.Adsplash.AdListData;
import com.zalrodor.tracker.app.R;
import com.bumptech.glide.Glide;

import java.util.List;

class ViewPagerAdapter extends RecyclerView.Adapter<ViewPagerAdapter.ViewSliderHolder> {

    private Activity context;
    private List<AdListData> data;

    ViewPagerAdapter(Activity context, List<AdListData> adList) {
        this.context = context;
        this.data = adList;
    }

    @NonNull
    @Override
    public ViewSliderHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_ad_viewpager, parent, false);
        return new ViewSliderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewSliderHolder holder, int i) {
        AdListData ad = data.get(i);

        Glide.with(context)
                .load(ad.getAdUrl())
                .dontAnimate()
                .into(holder.image);
    }

    private void goToAdLink(String link) {
        if (link.length() > 2) {
            if (!link.startsWith("http://") && !link.startsWith("https://"))
                link = "http://" + link;

            // If starting the viewer throws, for example because no app handles the URL, the
            // exception is swallowed and the tap does nothing.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                context.startActivity(intent);
            } catch (Exception ignore) {
            }

        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /* View Holder */
    class ViewSliderHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image)
        AppCompatImageView image;

        ViewSliderHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so the ad matches the item's
                    // current place in the list.
                    AdListData ad = data.get(getAdapterPosition());
                    goToAdLink(ad.getClickUrl());
                }
            });
        }
    }
}
