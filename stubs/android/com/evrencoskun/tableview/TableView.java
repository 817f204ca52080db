// Stand-in for TableView (com.evrencoskun.tableview 0.8.x): a grid that scrolls both ways, with a corner, a column-header row and a row-header column from its adapter.
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.List;

public class TableView extends FrameLayout {
    private final TableLayout table;
    private AbstractTableAdapter adapter;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScrollView vertical = new ScrollView(context);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        table = new TableLayout(context);
        horizontal.addView(table, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        vertical.addView(horizontal, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(vertical, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        this.adapter = adapter;
        if (adapter != null) {
            adapter.setTableView(this);
        }
        showItems();
    }

    /** Builds the grid again from the adapter's items; the adapter calls it from setAllItems. */
    @SuppressWarnings("unchecked")
    public void showItems() {
        table.removeAllViews();
        if (adapter == null) {
            return;
        }
        List<Object> columns = adapter.columnHeaderItems;
        List<Object> rows = adapter.rowHeaderItems;
        List<List<Object>> cells = adapter.cellItems;
        if (columns.isEmpty() && rows.isEmpty() && cells.isEmpty()) {
            return;
        }
        TableRow header = new TableRow(getContext());
        View corner = adapter.onCreateCornerView();
        header.addView(corner != null ? corner : new View(getContext()));
        for (int c = 0; c < columns.size(); c++) {
            AbstractViewHolder holder = adapter.onCreateColumnHeaderViewHolder(header, adapter.getColumnHeaderItemViewType(c));
            adapter.onBindColumnHeaderViewHolder(holder, columns.get(c), c);
            header.addView(holder.itemView);
        }
        table.addView(header);
        int rowCount = Math.max(rows.size(), cells.size());
        for (int r = 0; r < rowCount; r++) {
            TableRow row = new TableRow(getContext());
            if (r < rows.size()) {
                AbstractViewHolder holder = adapter.onCreateRowHeaderViewHolder(row, adapter.getRowHeaderItemViewType(r));
                adapter.onBindRowHeaderViewHolder(holder, rows.get(r), r);
                row.addView(holder.itemView);
            } else {
                row.addView(new View(getContext()));
            }
            List<Object> rowCells = r < cells.size() ? cells.get(r) : null;
            if (rowCells != null) {
                for (int c = 0; c < rowCells.size(); c++) {
                    AbstractViewHolder holder = adapter.onCreateCellViewHolder(row, adapter.getCellItemViewType(c));
                    adapter.onBindCellViewHolder(holder, rowCells.get(c), c, r);
                    row.addView(holder.itemView);
                }
            }
            table.addView(row);
        }
    }
}
