/*
 * Supplies one row view per PdNonAssocAsset in the given list, showing that asset's name in a
 * TView inside the customdialogcategory layout, and reports the list's size as the row count.
 */
package fragments.assetinfo.driver.associate;

import MYView.TView;

import PojoResponse.PdNonAssocAsset;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class AdapterAssetnonAssoc extends BaseAdapter {


    private LayoutInflater layoutinflater;
    /**
     * Rows are read by position straight from this list, so the list must cover every position
     * from 0 to getCount minus one.
     */
    private List<PdNonAssocAsset> result;


    public AdapterAssetnonAssoc(Context contxt, List<PdNonAssocAsset> result) {
        layoutinflater = LayoutInflater.from(contxt);
        this.result = result;
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int pos) {
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }


    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        Holder h = new Holder();
        // Each call inflates a fresh view with no parent and leaves convertView unused, so no row
        // view is recycled.
        View view=layoutinflater.inflate(R.layout.customdialogcategory,null);
        h.tv = (TView) view.findViewById(R.id.txt_getCategory);
        PdNonAssocAsset res = result.get(pos);
        h.tv.setText(res.getAssetName());
        return view;
    }

    public class Holder {
        TView tv;

    }
}
