/*
 * Turns a list of FakeModel items into rows of the item_fake layout, each showing a title and a
 * subtitle. getView reuses recycled rows through a FakeHolder stored in the row's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.zalrodor.tracker.app._HubTracking;

import MYView.TView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalrodor.tracker.app.R;

import java.util.List;

public class FakeAdapter extends BaseAdapter {
    /**
     * Held by reference, so changes to the list appear after notifyDataSetChanged. A null list
     * makes getCount throw.
     */
    private List<FakeModel> data;
    private LayoutInflater inflater;

    FakeAdapter(Context context, List<FakeModel> data) {
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        FakeHolder h = null;
        if (view == null) {
            h = new FakeHolder();
            // Passing the parent with attachToRoot false lets the item's layout params be built
            // for viewGroup without adding the row to it; the list view adds the row itself.
            view = inflater.inflate(R.layout.item_fake, viewGroup, false);
            h.title = (TView) view.findViewById(R.id.fakeTitle);
            h.subTitle = (TView) view.findViewById(R.id.fakeSubTitle);
            view.setTag(h);
        } else {
            h = (FakeHolder) view.getTag();

        }
        FakeModel f = data.get(i);
        h.title.setText(f.title);
        h.subTitle.setText(f.subTitle);
        return view;
    }

    class FakeHolder {
        TView title;
        TView subTitle;
    }
}
