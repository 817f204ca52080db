package Utils;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;

import java.util.List;

/**
 * A list of two-line rows (title, detail), for the order, unit and trip lists.
 */
public class TwoLineAdp extends RecyclerView.Adapter<TwoLineAdp.ViewRow>
{
    private final List<String[]> rows;

    public TwoLineAdp(List<String[]> rows)
    {
        this.rows = rows;
    }

    @Override
    public ViewRow onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewRow(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_adp_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewRow holder, int position)
    {
        holder.rowTitle.setText(rows.get(position)[0]);
        holder.rowDetail.setText(rows.get(position)[1]);
    }

    @Override
    public int getItemCount()
    {
        return rows.size();
    }

    static class ViewRow extends RecyclerView.ViewHolder
    {
        final TextView rowTitle;
        final TextView rowDetail;

        ViewRow(View itemView)
        {
            super(itemView);
            rowTitle = itemView.findViewById(R.id.rowTitle);
            rowDetail = itemView.findViewById(R.id.rowDetail);
        }
    }
}
