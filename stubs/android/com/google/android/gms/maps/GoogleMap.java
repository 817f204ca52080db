// Stand-in for Google Maps' GoogleMap (play-services-maps): keeps markers, polylines, camera and settings, drawn by StandInMapView.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.ShapeOwner;

import java.util.ArrayList;
import java.util.List;

/** State is kept in public fields, read by the stand-in map view and by tests. */
public final class GoogleMap {
    public static final int MAP_TYPE_NONE = 0;
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;
    public static final int MAP_TYPE_HYBRID = 4;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    StandInMapView view;

    public final List<Marker> markers = new ArrayList<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), Projection.MIN_ZOOM, 0f, 0f);
    public final UiSettings uiSettings = new UiSettings();
    public int mapType = MAP_TYPE_NORMAL;
    public MapStyleOptions mapStyle;
    public boolean trafficEnabled;
    public boolean myLocationEnabled;
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;
    public Marker infoWindowMarker;
    public InfoWindowAdapter infoWindowAdapter;
    public OnCameraIdleListener onCameraIdleListener;
    public OnMarkerClickListener onMarkerClickListener;
    public OnInfoWindowClickListener onInfoWindowClickListener;
    public OnMapClickListener onMapClickListener;

    private final ShapeOwner owner = new ShapeOwner() {
        @Override
        public void onShapeChanged() {
            redraw();
        }

        @Override
        public void onShapeRemoved(Object shape) {
            markers.remove(shape);
            polylines.remove(shape);
            redraw();
        }

        @Override
        public boolean hasInfoWindowAdapter() {
            return infoWindowAdapter != null;
        }

        @Override
        public void onInfoWindow(Marker marker, boolean shown) {
            if (shown) {
                if (infoWindowMarker != null && infoWindowMarker != marker) {
                    infoWindowMarker.infoWindowShown = false;
                }
                infoWindowMarker = marker;
            } else if (infoWindowMarker == marker) {
                infoWindowMarker = null;
            }
            marker.infoWindowShown = shown;
            if (view != null) {
                view.updateInfoWindow();
            }
        }
    };

    GoogleMap(Context context) {
        this.context = context;
    }

    void redraw() {
        if (view != null) {
            view.invalidate();
            view.requestLayout();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, owner);
        markers.add(marker);
        redraw();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, owner);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    public void clear() {
        hideInfoWindow();
        for (Marker marker : markers) {
            marker.removed = true;
        }
        for (Polyline polyline : polylines) {
            polyline.removed = true;
        }
        markers.clear();
        polylines.clear();
        redraw();
    }

    void hideInfoWindow() {
        if (infoWindowMarker != null) {
            owner.onInfoWindow(infoWindowMarker, false);
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Projection getProjection() {
        float density = context.getResources().getDisplayMetrics().density;
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : context.getResources().getDisplayMetrics().widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : context.getResources().getDisplayMetrics().heightPixels;
        float cx = paddingLeft + (width - paddingLeft - paddingRight) / 2f;
        float cy = paddingTop + (height - paddingTop - paddingBottom) / 2f;
        return new Projection(cameraPosition, density, cx, cy);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(cameraPosition, getProjection()), null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /** The stand-in does not animate: the camera jumps, then the callback and the idle listener run. */
    public void animateCamera(CameraUpdate update, final CancelableCallback callback) {
        setCamera(update.apply(cameraPosition, getProjection()), callback);
    }

    void setCamera(CameraPosition position, final CancelableCallback callback) {
        float zoom = Math.max(Projection.MIN_ZOOM, Math.min(Projection.MAX_ZOOM, position.zoom));
        cameraPosition = new CameraPosition(position.target, zoom, position.tilt, position.bearing);
        redraw();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish();
                }
                if (onCameraIdleListener != null) {
                    onCameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        redraw();
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
        redraw();
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public boolean setMapStyle(MapStyleOptions style) {
        mapStyle = style;
        redraw();
        return true;
    }

    public void setMapType(int type) {
        mapType = type;
        redraw();
    }

    public int getMapType() {
        return mapType;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        redraw();
    }
}
