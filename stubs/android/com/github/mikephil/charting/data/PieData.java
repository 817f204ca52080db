// Stand-in for MPAndroidChart 2.x PieData: the x labels of the slices and their data set.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** Read by PieChart (same library) through the public accessors below the 2.x API. */
public class PieData {
    final List<String> xVals;
    final PieDataSet dataSet;
    float valueTextSize = 13f;
    int valueTextColor = 0xff000000;

    public PieData(List<String> xVals, PieDataSet dataSet) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSet = dataSet;
    }

    /** Text size in dp, kept between 6 and 24 as in the library. */
    public void setValueTextSize(float size) {
        valueTextSize = Math.max(6f, Math.min(24f, size));
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    // accessors for the stand-in PieChart, which lives in another package
    public int sliceCount() {
        return dataSet == null ? 0 : dataSet.entries.size();
    }

    public float sliceValue(int i) {
        return dataSet.entries.get(i).getVal();
    }

    public String sliceLabel(int i) {
        int x = dataSet.entries.get(i).getXIndex();
        return x >= 0 && x < xVals.size() ? xVals.get(x) : null;
    }

    public int sliceColor(int i) {
        return dataSet.colors.get(i % dataSet.colors.size());
    }

    public float sliceSpace() {
        return dataSet.sliceSpace;
    }

    public boolean drawValues() {
        return dataSet.drawValues;
    }

    public float valueTextSize() {
        return valueTextSize;
    }

    public int valueTextColor() {
        return valueTextColor;
    }
}
