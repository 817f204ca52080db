// Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview 0.8.x): column headers, row headers and cells, with the holders that show them.
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {
    protected final Context mContext;
    /** The items, read by TableView and by tests. */
    public List<CH> columnHeaderItems = new ArrayList<>();
    public List<RH> rowHeaderItems = new ArrayList<>();
    public List<List<C>> cellItems = new ArrayList<>();
    private TableView tableView;

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    /** Called by TableView.setAdapter. */
    public void setTableView(TableView tableView) {
        this.tableView = tableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        this.columnHeaderItems = columnHeaderItems != null ? columnHeaderItems : new ArrayList<CH>();
        this.rowHeaderItems = rowHeaderItems != null ? rowHeaderItems : new ArrayList<RH>();
        this.cellItems = cellItems != null ? cellItems : new ArrayList<List<C>>();
        if (tableView != null) {
            tableView.showItems();
        }
    }

    public abstract AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView();

    public abstract int getCellItemViewType(int columnPosition);

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);
}
