/*
 * Turns MonthlyTableModel's header and cell objects into views for the TableView library: each
 * create method inflates one layout and wraps it in a holder, and each bind method writes the
 * matching item's text into that holder's TView. Cells whose value is START, END or SPEED are
 * address cells: instead of showing the value, the adapter asks P.getAddressFromLocation to
 * geocode the cell's location and deliver the result into the cell's text view. Every item kind
 * uses a single view type, so holders of one kind are reused across positions.
 */
package com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage;

import MYView.TView;

import PojoResponse.MonthlyReportD;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.Columnheader;
import com.zalrodor.tracker.app.XSSecureReports.DailyReports.MonthlyReportPackage.TableHeaders.Rowheader;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

public class MonthlyTableAdapter extends AbstractTableAdapter<Columnheader, Rowheader, MonthlyReportD> {

    /**
     * Used for every layout inflation and for geocoding address cells.
     */
    private Context context;
    private MonthlyTableModel monthlyTableModel;

    public MonthlyTableAdapter(Context context, MonthlyTableModel monthlyTableModel) {
        super(context);
        this.monthlyTableModel = monthlyTableModel;
        this.context = context;
    }

    @Override
    public AbstractViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {
        // Get cell xml layout
        View layout = LayoutInflater.from(context).inflate(R.layout.monthly_cell, parent, false);
        // Create a Custom ViewHolder for a Cell item.
        return new MyCellViewHolder(layout);
    }

    /**
     * Binds one grid cell; the model's getCellList supplies CellModel objects, so items are cast
     * to CellModel even though the adapter's type parameter names MonthlyReportD.
     */
    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition) {
        // Get the holder to update cell item text
        MyCellViewHolder myCellViewHolder = (MyCellViewHolder) holder;
        CellModel  cellModel = (CellModel) cellItemModel;
        if(cellModel !=null){

            // Address cells are resolved from their location; others show the value as is
            switch (cellModel.value) {
                // Any of these three markers routes to the geocoder with the cell's start location
                // as its only input; the marker text itself is never displayed.
                case "START":
                case "END":
                case "SPEED":
                    P.getAddressFromLocation(cellModel.start, context, new P.GeocoderHandler(myCellViewHolder.cell_textview));
                    break;
                default:
                    // Every other value is shown exactly as stored.
                    myCellViewHolder.cell_textview.setText(cellModel.value);
            }
        }
    }

    @Override
    public AbstractViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(context).inflate(R.layout.monthly_columnheader, parent, false);
        // Create a ColumnHeader ViewHolder
        return new MyColumnHeaderViewHolderr(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition) {
        // Get the holder to update column header item text
        MyColumnHeaderViewHolderr columnHeaderViewHolder = (MyColumnHeaderViewHolderr) holder;
        Columnheader columnHeader = (Columnheader) columnHeaderItemModel;
        // Column headers carry the statistic labels built from the activity's label list.
        columnHeaderViewHolder.column_textview.setText(columnHeader.getColumnData());
    }

    @Override
    public AbstractViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml Layout
        View layout = LayoutInflater.from(context).inflate(R.layout.monthly_rowheader, parent, false);
        // Create a Row Header ViewHolder
        return new MyRowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition) {
        // Get the holder to update row header item text
        MyRowHeaderViewHolder rowHeaderViewHolder = (MyRowHeaderViewHolder) holder;
        Rowheader rowHeader = (Rowheader) rowHeaderItemModel;

        // Row headers carry the formatted report dates.
        rowHeaderViewHolder.row_textview.setText(rowHeader.getRowData());
    }

    @Override
    public View onCreateCornerView() {
        // Inflated without a parent; the table adds the returned view itself.
        View corner = LayoutInflater.from(context).inflate(R.layout.monthly_corner, null);
        // Registering a listener makes the corner clickable, so taps on it are consumed and do
        // nothing.
        corner.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {

            }
        });
        return corner;
    }

    @Override
    public int getCellItemViewType(int columnPosition) {
        // A single cell type means every cell uses monthly_cell and any cell holder can be reused
        // for any column.
        return 1;
    }

    @Override
    public int getColumnHeaderItemViewType(int position) {
        return 1;
    }

    @Override
    public int getRowHeaderItemViewType(int position) {
        return 1;
    }

    /**
     * Cell ViewHolder Class
     */
    class MyCellViewHolder extends AbstractViewHolder {
        /**
         * Text view inside monthly_cell; it is also the view the geocoder handler writes address
         * text into.
         */
        public final TView cell_textview;

        public MyCellViewHolder(View itemView) {
            super(itemView);
            cell_textview = (TView) itemView.findViewById(R.id.monthlycell_tv);
        }
    }
//     Column Header ViewHolder Class

    class MyColumnHeaderViewHolderr extends AbstractViewHolder {
         /**
          * Text view inside monthly_columnheader that shows a statistic label.
          */
         public final TView column_textview;

         public MyColumnHeaderViewHolderr(View itemView) {
             super(itemView);
             column_textview = (TView) itemView.findViewById(R.id.monthlycolumnheader_tv);
         }
     }

    /**
     * Row Header ViewHolder Class
     */
     class MyRowHeaderViewHolder extends AbstractViewHolder {
         /**
          * Text view inside monthly_rowheader that shows a report date.
          */
         public final TView row_textview;

         public MyRowHeaderViewHolder(View itemView) {
             super(itemView);
             row_textview = (TView) itemView.findViewById(R.id.monthlyrowheader_tv);
         }
     }

}
