// Stand-in helper for Google Maps (play-services-maps): the plain view a map fragment shows; draws the GoogleMap's lines and markers and turns taps and drags into its callbacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;

import java.util.ArrayList;
import java.util.Locale;

public final class StandInMapView extends FrameLayout {
    private final GoogleMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final SparseArray<Bitmap> icons = new SparseArray<>();
    private final float density;
    private final int touchSlop;
    private final LinearLayout zoomControls;
    private View infoWindow;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    StandInMapView(Context context, GoogleMap map) {
        super(context);
        this.map = map;
        map.view = this;
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
        setClickable(true);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(zoomButton("+", 1f));
        zoomControls.addView(zoomButton("-", -1f));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    private View zoomButton(String text, final float step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(20);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundColor(Color.WHITE);
        button.setTextColor(Color.DKGRAY);
        int size = (int) (40 * density);
        button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CameraPosition c = map.cameraPosition;
                map.setCamera(new CameraPosition(c.target, c.zoom + step, c.tilt, c.bearing), null);
            }
        });
        return button;
    }

    private int background() {
        switch (map.mapType) {
            case GoogleMap.MAP_TYPE_SATELLITE:
            case GoogleMap.MAP_TYPE_HYBRID:
                return 0xff3b5b3b;
            case GoogleMap.MAP_TYPE_TERRAIN:
                return 0xffdcd3b8;
            case GoogleMap.MAP_TYPE_NONE:
                return 0xfff0f0f0;
            default:
                return 0xffe8e4d8;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        zoomControls.setVisibility(map.uiSettings.zoomControlsEnabled ? VISIBLE : GONE);
        canvas.drawColor(background());
        Projection projection = map.getProjection();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline line : new ArrayList<>(map.polylines)) {
            if (!line.visible || line.points.isEmpty()) {
                continue;
            }
            Path path = new Path();
            boolean first = true;
            for (LatLng point : line.points) {
                Point p = projection.toScreenLocation(point);
                if (first) {
                    path.moveTo(p.x, p.y);
                    first = false;
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(line.color);
            paint.setStrokeWidth(line.width);
            paint.setPathEffect(dashes(line));
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (!marker.visible) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = icon(marker);
            canvas.save();
            canvas.rotate(marker.rotation, p.x, p.y);
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - marker.anchorU * icon.getWidth(), p.y - marker.anchorV * icon.getHeight(), paint);
            } else {
                float r = 8 * density;
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y - r, r, paint);
            }
            canvas.restore();
        }
        CameraPosition c = map.cameraPosition;
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(11 * density);
        canvas.drawText(String.format(Locale.US, "%.5f, %.5f  z%.1f", c.target.latitude, c.target.longitude, c.zoom),
                4 * density, getHeight() - 4 * density, paint);
    }

    private DashPathEffect dashes(Polyline line) {
        if (line.pattern == null || line.pattern.isEmpty()) {
            return null;
        }
        // DashPathEffect wants pairs of (on, off); a pattern starting with a gap begins with an empty dash
        ArrayList<Float> lengths = new ArrayList<>();
        for (PatternItem item : line.pattern) {
            boolean on = item instanceof Dash;
            if ((lengths.size() % 2 == 0) != on) {
                lengths.add(0f);
            }
            lengths.add(Math.max(item.length, 0.1f));
        }
        if (lengths.size() % 2 == 1) {
            lengths.add(0.1f);
        }
        float[] intervals = new float[lengths.size()];
        for (int i = 0; i < intervals.length; i++) {
            intervals[i] = lengths.get(i);
        }
        return new DashPathEffect(intervals, 0);
    }

    private Bitmap icon(Marker marker) {
        if (marker.icon == null) {
            return null;
        }
        if (marker.icon.bitmap != null) {
            return marker.icon.bitmap;
        }
        Bitmap bitmap = icons.get(marker.icon.resourceId);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(), marker.icon.resourceId);
            if (bitmap != null) {
                icons.put(marker.icon.resourceId, bitmap);
            }
        }
        return bitmap;
    }

    private int markerHeight(Marker marker) {
        Bitmap icon = icon(marker);
        return icon != null ? icon.getHeight() : (int) (16 * density);
    }

    /** The marker drawn under (x, y), the one added last winning. */
    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        float slop = 12 * density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (!marker.visible) {
                continue;
            }
            Point p = projection.toScreenLocation(marker.position);
            Bitmap icon = icon(marker);
            float w = icon != null ? icon.getWidth() : 16 * density;
            float h = markerHeight(marker);
            float left = p.x - marker.anchorU * w - slop;
            float top = p.y - marker.anchorV * h - slop;
            if (x >= left && x <= left + w + 2 * slop && y >= top && y <= top + h + 2 * slop) {
                return marker;
            }
        }
        return null;
    }

    void updateInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        final Marker marker = map.infoWindowMarker;
        if (marker != null) {
            View content = null;
            if (map.infoWindowAdapter != null) {
                content = map.infoWindowAdapter.getInfoWindow(marker);
                if (content == null) {
                    content = map.infoWindowAdapter.getInfoContents(marker);
                }
            }
            if (content == null) {
                TextView text = new TextView(getContext());
                text.setText(marker.snippet != null ? marker.title + "\n" + marker.snippet : marker.title);
                text.setTextColor(Color.BLACK);
                text.setBackgroundColor(Color.WHITE);
                int pad = (int) (8 * density);
                text.setPadding(pad, pad, pad, pad);
                content = text;
            }
            if (content.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) content.getParent()).removeView(content);
            }
            content.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (map.onInfoWindowClickListener != null) {
                        map.onInfoWindowClickListener.onInfoWindowClick(marker);
                    }
                }
            });
            infoWindow = content;
            addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map.infoWindowMarker;
        if (infoWindow != null && marker != null) {
            Point p = map.getProjection().toScreenLocation(marker.position);
            int w = infoWindow.getMeasuredWidth();
            int h = infoWindow.getMeasuredHeight();
            int y = p.y - (int) (marker.anchorV * markerHeight(marker)) - h;
            infoWindow.layout(p.x - w / 2, y, p.x - w / 2 + w, y + h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = map.uiSettings.scrollGesturesEnabled;
                }
                if (dragging) {
                    Projection projection = map.getProjection();
                    Point center = projection.toScreenLocation(map.cameraPosition.target);
                    LatLng target = projection.fromScreenLocation(
                            new Point(Math.round(center.x - (event.getX() - lastX)), Math.round(center.y - (event.getY() - lastY))));
                    CameraPosition c = map.cameraPosition;
                    map.cameraPosition = new CameraPosition(target, c.zoom, c.tilt, c.bearing);
                    map.redraw();
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // the drag already moved the camera; this reports the end of the move
                    map.setCamera(map.cameraPosition, null);
                } else {
                    tap(event.getX(), event.getY());
                }
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            boolean handled = map.onMarkerClickListener != null && map.onMarkerClickListener.onMarkerClick(marker);
            if (!handled) {
                // default behaviour: centre on the marker and show its info window
                marker.showInfoWindow();
                CameraPosition c = map.cameraPosition;
                map.setCamera(new CameraPosition(marker.position, c.zoom, c.tilt, c.bearing), null);
            }
            return;
        }
        map.hideInfoWindow();
        if (map.onMapClickListener != null) {
            map.onMapClickListener.onMapClick(map.getProjection().fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }
}
