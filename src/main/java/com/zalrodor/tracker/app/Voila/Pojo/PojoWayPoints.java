package com.zalrodor.tracker.app.Voila.Pojo;

/**
 * One point of a route being recorded on the device (AddRouteActivity); sent inside updateRoute's
 * text, not read from JSON.
 */
public class PojoWayPoints {

    private String country;
    private String cityName;
    private double lat;
    private double lng;
    private int distance;
    private int waypoint;

    public PojoWayPoints(String country, String cityName, double lat, double lng, int distance, int waypoint) {
        this.country = country;
        this.cityName = cityName;
        this.lat = lat;
        this.lng = lng;
        this.distance = distance;
        this.waypoint = waypoint;
    }

    public String getCountry() {
        return country;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public int getDistance() {
        return distance;
    }

    public int getWaypoint() {
        return waypoint;
    }
}
