package Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dotted line along the longer side of the view (vertical when the view is taller than wide),
 * used as the connector between timeline rows.
 */
public class DottedLine extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public DottedLine(Context context) {
        super(context);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        float density = getResources().getDisplayMetrics().density;
        paint.setColor(0xFF9E9E9E);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setPathEffect(new DashPathEffect(new float[]{2 * density, 3 * density}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        path.reset();
        if (h >= w) {
            path.moveTo(w / 2f, 0);
            path.lineTo(w / 2f, h);
        } else {
            path.moveTo(0, h / 2f);
            path.lineTo(w, h / 2f);
        }
        canvas.drawPath(path, paint);
    }
}
