// Stand-in for Google Maps' Polyline (play-services-maps): a line on the map that keeps its state.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** State is kept in public fields, read by the stand-in map view and by tests. */
public final class Polyline {
    private final ShapeOwner owner;
    public final List<LatLng> points;
    public int color;
    public float width;
    public List<PatternItem> pattern;
    public boolean visible = true;
    public boolean removed;

    public Polyline(PolylineOptions options, ShapeOwner owner) {
        this.owner = owner;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
        pattern = options.pattern;
    }

    public void setColor(int color) {
        this.color = color;
        owner.onShapeChanged();
    }

    public void setWidth(float width) {
        this.width = width;
        owner.onShapeChanged();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onShapeChanged();
    }

    public void remove() {
        if (!removed) {
            removed = true;
            owner.onShapeRemoved(this);
        }
    }
}
