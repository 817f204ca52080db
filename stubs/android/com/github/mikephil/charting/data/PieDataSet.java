// Stand-in for MPAndroidChart 2.x PieDataSet: the slices' values, colours and spacing.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    final List<Entry> entries;
    final String label;
    final List<Integer> colors = new ArrayList<>();
    float sliceSpace;
    boolean drawValues = true;

    public PieDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<Entry>() : entries;
        this.label = label;
        colors.add(0xff8ceaff);
    }

    public void setColors(List<Integer> colors) {
        this.colors.clear();
        this.colors.addAll(colors);
    }

    /** Space between slices in dp, at most 20 as in the library. */
    public void setSliceSpace(float space) {
        sliceSpace = Math.max(0f, Math.min(20f, space));
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }
}
