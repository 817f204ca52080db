// Stand-in for MPAndroidChart 2.x PieChart: a View drawing the slices of its PieData as Canvas arcs, with an optional hole and labels.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    /** State read by tests. */
    public PieData data;
    public boolean drawHoleEnabled = true;
    public float holeRadiusPercent = 50f;
    public float transparentCircleRadiusPercent = 55f;
    public boolean drawSliceText = true;
    /** How much of each slice is drawn, 0..1; animateXY runs it up. */
    public float phase = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHoleEnabled = enabled;
        invalidate();
    }

    /** Radius of the hole in percent of the chart's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
        invalidate();
    }

    /** Radius of the half-transparent ring around the hole in percent of the chart's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
        invalidate();
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(Math.max(durationMillisX, durationMillisY));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phase = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phase = 0f;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.sliceCount() == 0) {
            return;
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        box.set(cx - radius, cy - radius, cx + radius, cy + radius);
        int n = data.sliceCount();
        float total = 0f;
        for (int i = 0; i < n; i++) {
            total += Math.abs(data.sliceValue(i));
        }
        if (total <= 0f) {
            return;
        }
        // the slice space is a gap of that many dp at the rim, turned into degrees
        float gapDegrees = n > 1 ? (float) Math.toDegrees(data.sliceSpace() * density / radius) : 0f;
        float start = 270f;
        paint.setStyle(Paint.Style.FILL);
        float[] middles = new float[n];
        for (int i = 0; i < n; i++) {
            float sweep = Math.abs(data.sliceValue(i)) / total * 360f * phase;
            middles[i] = start + sweep / 2f;
            float drawn = Math.max(0f, sweep - gapDegrees);
            paint.setColor(data.sliceColor(i));
            canvas.drawArc(box, start + (sweep - drawn) / 2f, drawn, true, paint);
            start += sweep;
        }
        float labelRadius = radius * 0.75f;
        if (drawHoleEnabled) {
            paint.setColor(0x64ffffff);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, paint);
            labelRadius = radius * (1f + holeRadiusPercent / 100f) / 2f;
        }
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(data.valueTextSize() * density);
        paint.setColor(data.valueTextColor());
        for (int i = 0; i < n; i++) {
            double angle = Math.toRadians(middles[i]);
            float x = cx + (float) (labelRadius * Math.cos(angle));
            float y = cy + (float) (labelRadius * Math.sin(angle));
            String label = drawSliceText ? data.sliceLabel(i) : null;
            String value = data.drawValues() ? String.valueOf(data.sliceValue(i)) : null;
            if (label != null && value != null) {
                canvas.drawText(value, x, y, paint);
                canvas.drawText(label, x, y + paint.getTextSize(), paint);
            } else if (label != null) {
                canvas.drawText(label, x, y, paint);
            } else if (value != null) {
                canvas.drawText(value, x, y, paint);
            }
        }
    }
}
