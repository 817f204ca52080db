package Utils;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;

import com.zalrodor.tracker.app.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * The layout must contain an AppCompatTextView with id txt_marker. A wrong view type fails the
 * constructor's cast, and a missing view fails later in refreshContent.
 */
public class CustomLineChartMarker extends MarkerView {

    private AppCompatTextView tvContent;

    public CustomLineChartMarker(Context context, int layoutResource) {
        super(context, layoutResource);
          tvContent = (AppCompatTextView) findViewById(R.id.txt_marker);
    }

    // callbacks every time the TextView needs to be updated
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        tvContent.setText(e.getVal()+"   ");
   }

    /**
     * Worked example: a marker 120 px wide gets an offset of -60.
     */
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
