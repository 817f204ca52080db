// Stand-in for TableView's AbstractViewHolder (com.evrencoskun.tableview 0.8.x): the holder of one header or cell view.
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {
    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
