/*
 * Supplies an expandable list with groups from a list of header strings and children looked up per
 * header in a map of SDJobInfo lists. A group position indexes the header list, and that header is
 * the key into the map. So every header needs a non-null list in the map for getChild and
 * getChildrenCount to work. Group rows show the header in bold. Child rows show a job's student
 * name, class, roll number and mobile number.
 */
package com.zalrodor.tracker.app.Voila.JobAdapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalrodor.tracker.app.R;
import com.zalrodor.tracker.app.Voila.Pojo.SDJobInfo;

import java.util.HashMap;
import java.util.List;

/*for job*/
public class JobInfoAdapter extends BaseExpandableListAdapter {
    /**
     * Used only to obtain the layout inflater when a row must be created.
     */
    private Context _context;
    private List<String> _listDataHeader; // header titles
    // child data in format of header title, child title
    private HashMap<String, List<SDJobInfo>> _listDataChild;

    public JobInfoAdapter(Context context, List<String> listDataHeader,
                          HashMap<String, List<SDJobInfo>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
    }

    /**
     * Leaves every field null, so the list-reading methods cannot be used on an instance built
     * this way.
     */
    public JobInfoAdapter() {

    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // The lookup has two steps: take the header at groupPosition, then index that header's
        // list. With headers ["A","B"], group 1 and child 0 return the first item mapped under
        // "B".
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and are not unique across groups, which fits hasStableIds
        // returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        SDJobInfo model = (SDJobInfo) getChild(groupPosition, childPosition);
        // A recycled row is reused as is. A new one is inflated only when none is offered, and
        // without a parent, so the root's layout params from XML are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.layout_job_item, null);
        }

        TextView txtNameStudent = convertView.findViewById(R.id.txtNameStudent);
        TextView txtClassStu = convertView.findViewById(R.id.txtClassStu);
        TextView txtRollStu = convertView.findViewById(R.id.txtRollStu);
        TextView txtPhoneStu = convertView.findViewById(R.id.txtPhoneStu);
        txtPhoneStu.setText(model.getMobileNumber());

        txtNameStudent.setText(model.getStudentName());
        txtClassStu.setText(model.get_class());
        // The roll number gets a fixed prefix, so a roll of 12 displays as "Roll no. 12".
        txtRollStu.setText("Roll no. " + model.getRollNo());
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Uses the same header-then-map lookup as getChild, so a header without a list fails here
        // as well.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this._context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.job_header, null);
        }

        TextView lblListHeader = convertView.findViewById(R.id.header);
        // Passing a null family with BOLD keeps the default font family in bold. It is set on
        // every call, including for recycled rows.
        lblListHeader.setTypeface(null, Typeface.BOLD);
        lblListHeader.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // False tells the list that ids cannot identify the same item across data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
