/*
 * Supplies one row view per PdNonAssociateDriver in the given list, showing that driver's name in
 * a TView inside the customdialogcategory layout, and reports the list's size as the row count.
 */
package fragments.assetinfo.driver.associate;

import MYView.TView;

import PojoResponse.PdNonAssociateDriver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class AdapterDriverNonAssoc extends BaseAdapter {
    /**
     * Kept only to build the inflater in the constructor.
     */
    private Context context;

    private LayoutInflater layoutinflater;
    private List<PdNonAssociateDriver> result;


    public AdapterDriverNonAssoc(Context contxt, List<PdNonAssociateDriver> result) {
        this.context = contxt;
        layoutinflater = LayoutInflater.from(this.context);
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
        // With parent passed and attachToRoot false, the row's root gets layout params from
        // parent, while the list view attaches the row itself; convertView is not reused.
        View view = layoutinflater.inflate(R.layout.customdialogcategory, parent, false);
        h.tv = (TView) view.findViewById(R.id.txt_getCategory);
        PdNonAssociateDriver res = result.get(pos);
        h.tv.setText(res.getName());
        return view;
    }

    public class Holder {
        TView tv;

    }
}
