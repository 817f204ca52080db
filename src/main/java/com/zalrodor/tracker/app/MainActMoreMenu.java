/*
 * Shows menu entries in a RecyclerView, pairing menuName[i] with menuIcon[i] at each position. The
 * app_mode setting, read once when the adapter is built, decides which rows get the divider-color
 * background. Holders are recycled, so each bind first restores the row's original background from
 * the state saved in the holder and then applies the mode's dimming.
 */
package com.zalrodor.tracker.app;

import MYView.TView;

import Utils.SessionPraference;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MainActMoreMenu extends RecyclerView.Adapter<MainActMoreMenu.ViewHL> {
    /**
     * Read once in the constructor; a later change to app_mode does not affect an adapter that
     * already exists.
     */
    int MODE = 0;
    private Activity activity;
    private String[] menuName;
    private int[] menuIcon;

    public MainActMoreMenu(Activity activity, String[] menuName, int[] menuIcon) {
        this.activity = activity;
        this.menuIcon = menuIcon;
        this.menuName = menuName;
        MODE = SessionPraference.getIns(activity).getInt("app_mode");
    }

    @NonNull
    @Override
    public ViewHL onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.menu_icon_item, parent, false);
        return new ViewHL(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHL holder, int position) {
        holder.txtMenu.setText(menuName[position]);
        holder.imageMenu.setImageResource(menuIcon[position]);
        // A recycled row may still carry the divider color from an earlier position, so each bind
        // restores a fresh copy of the inflated background; newDrawable gives each row its own
        // drawable instance.
        ViewCompat.setBackground(holder.itemView, holder.background == null ? null : holder.background.newDrawable(activity.getResources()));
        appModeInit(holder.itemView, position);
    }

    // Dims the menu entries that are not part of the current app mode.
    private void appModeInit(View view, int pos) {
        // Mode 1 leaves positions 0, 3 and 4 untouched and dims the rest; mode 2 leaves 0, 1, 3,
        // 4, 11, 12 and 14; any other mode dims nothing.
        switch (MODE) {
            case 1:
                switch (pos) {
                    case 3:
                    case 4:
                        return;
                    default:
                        if (pos != 0) {
                            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_divider));
                        }
                }
                break;

            case 2:
                switch (pos) {
                    case 0:
                    case 1:
                    case 3:
                    case 4:
                    case 11:
                    case 12:
                    case 14:
                        return;
                    default:
                        view.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_divider));
                }
                break;
        }

    }

    @Override
    public int getItemCount() {
        // The row count comes from the icon array, so menuName must be at least as long or
        // onBindViewHolder goes out of bounds.
        return menuIcon.length;
    }

    class ViewHL extends RecyclerView.ViewHolder {
        @BindView(R.id.imageMenu)
        AppCompatImageView imageMenu;
        @BindView(R.id.txtMenu)
        TView txtMenu;
        View view;
        Drawable.ConstantState background;

        ViewHL(View view) {
            super(view);
            this.view = view;
            // The background is saved as a ConstantState so that each bind can make a new drawable
            // from it.
            background = view.getBackground() == null ? null : view.getBackground().getConstantState();
            ButterKnife.bind(this, view);
        }
    }
}
