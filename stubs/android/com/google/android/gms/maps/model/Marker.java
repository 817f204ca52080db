// Stand-in for Google Maps' Marker (play-services-maps): a pin on the map that keeps its state.
package com.google.android.gms.maps.model;

/** State is kept in public fields, read by the stand-in map view and by tests. */
public final class Marker {
    private final ShapeOwner owner;
    public LatLng position;
    public String title;
    public String snippet;
    public BitmapDescriptor icon;
    public float anchorU;
    public float anchorV;
    public boolean flat;
    public boolean draggable;
    public float rotation;
    public boolean visible;
    public Object tag;
    public boolean infoWindowShown;
    public boolean removed;

    public Marker(MarkerOptions options, ShapeOwner owner) {
        if (options.position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.owner = owner;
        position = options.position;
        title = options.title;
        snippet = options.snippet;
        icon = options.icon;
        anchorU = options.anchorU;
        anchorV = options.anchorV;
        flat = options.flat;
        draggable = options.draggable;
        rotation = options.rotation;
        visible = options.visible;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        if (position == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        this.position = position;
        owner.onShapeChanged();
    }

    public void setAnchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        owner.onShapeChanged();
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
        owner.onShapeChanged();
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        owner.onShapeChanged();
    }

    public float getRotation() {
        return rotation;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        owner.onShapeChanged();
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }

    /** Only a marker with a title shows an info window, as on the real map. */
    public void showInfoWindow() {
        if (!removed && visible && (title != null || owner.hasInfoWindowAdapter())) {
            owner.onInfoWindow(this, true);
        }
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (infoWindowShown) {
                owner.onInfoWindow(this, false);
            }
            owner.onShapeRemoved(this);
        }
    }
}
