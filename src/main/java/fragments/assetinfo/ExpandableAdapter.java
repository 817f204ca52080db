/*
 * Lists assets grouped under header strings in an expandable list. Each header keys into a map of
 * VehicleTable lists; groups show the header text, and children show the asset name with its icon
 * fetched from the session host name. Tapping a child opens ChangeAssetIconActivity for that
 * asset. Expanding a group that has assets collapses every other group so only one stays open,
 * while expanding an empty group shows a toast instead.
 */
package fragments.assetinfo;

import MYView.TView;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalrodor.tracker.app.GlobalApp;
import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import fragments.HomeVehicle.Database.VehicleTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Sets the group order; each entry must be a key of _listDataChild, or the count and child
     * lookups fail.
     */
    private List<String> _listDataHeader; 
	private HashMap<String, List<VehicleTable>> _listDataChild;
	/**
	 * Each child bind appends a one-entry map from "child" plus the position to the label's view
	 * ID.
	 */
	private List<HashMap<String, Integer>> idList;
	private Activity context;
	/**
	 * Used by onGroupExpanded to collapse the other groups.
	 */
	private ExpandableListView expandablelist;

	public ExpandableAdapter(Activity context, List<String> listDataHeader,HashMap<String, List<VehicleTable>> listChildData, ExpandableListView expandablelist) {
		this._listDataHeader = listDataHeader;
		this._listDataChild = listChildData;
		this.idList = new ArrayList<HashMap<String, Integer>>();
		this.context = context;
		this.expandablelist = expandablelist;
	}

	@Override
	public int getGroupCount() {
		return this._listDataHeader.size();
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Headers are map keys, so two equal header strings share one child list.
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).size();
	}
	
	@Override
	public Object getGroup(int groupPosition) {
		return this._listDataHeader.get(groupPosition);
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosititon) {
		return this._listDataChild.get(this._listDataHeader.get(groupPosition)).get(childPosititon);
	}
	
	@Override
	public long getGroupId(int groupPosition) {
		// IDs are plain positions, which is why hasStableIds returns false.
		return groupPosition;
	}
	
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
		String groupTitle = (String) getGroup(groupPosition);
		// A recycled row already holds layout_groupview, so inflation happens only for new rows.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.layout_groupview, null);
		}
		TView lblListHeader = (TView) convertView.findViewById(R.id.lblListHeader);
		lblListHeader.setText(groupTitle);

		return convertView;
	}
	@Override
	public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final VehicleTable response = (VehicleTable) getChild(groupPosition, childPosition);
		String childText = response.assetName;
		
		if (convertView==null) {
		LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(android.app.Activity.LAYOUT_INFLATER_SERVICE);
		
		convertView = infalInflater.inflate(R.layout.layout_childview, null);
		}

		ImageView image = (ImageView) convertView.findViewById(R.id.image);
		// The icon URL is the session "hostname", a slash, and the asset's assetIcon path; for
		// example, host "h" and path "a.png" give "h/a.png".
		String imgURL = GlobalApp.session.getStringData("hostname") + "/" + response.assetIcon;
		// Disk caching is off, so the icon is fetched again instead of being read from a disk
		// copy; the car drawable shows until it loads.
		Glide.with(context).load(imgURL).placeholder(R.drawable.ic_car_map_new).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);

		TView txtListChild = (TView)	convertView.findViewById(R.id.lblListItem);
		HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
		// Binding the same position again adds another map, so idList grows with every bind.
		hashMap.put("child"+childPosition, txtListChild.getId());
		
		idList.add(hashMap);
		txtListChild.setText(childText);
		
		// The listener is replaced on every bind, so a recycled row always opens the asset it
		// currently shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// The asset goes under "data", the key ChangeAssetIconActivity reads it from.
				bundle.putSerializable("data", response);
				P.open(context, ChangeAssetIconActivity.class, bundle);
			}
		});

		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children are not selectable; taps are handled by the row listener set in getChildView.
		return false;
	}
	@Override
	public void onGroupCollapsed(int groupPosition) {
		super.onGroupCollapsed(groupPosition);
	}

	@Override
	public void onGroupExpanded(int groupPosition) {
		super.onGroupExpanded(groupPosition);
		// An empty group stays expanded with no rows, and other groups keep their state. For
		// example, with three groups, expanding group 1 when it has assets collapses groups 0 and
		// 2.
		if (this._listDataChild.get(this._listDataHeader.get(groupPosition)).size()==0) {
			Toast.makeText(context, "No asset found in this group", Toast.LENGTH_SHORT).show();
		}else {
			// keep only the newly expanded group open
			for(int i=0;i<_listDataHeader.size();i++){
				if(i!=groupPosition)
					expandablelist.collapseGroup(i);
			}
		}
	}
}
