package com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.realm;

/**
 * A position that could not be uploaded, kept until the offline uploader sends it.
 */
public class DbTrackServer {

    private long id;
    private String lat;
    private String lng;
    private String speed;
    /** Fix time as the server writes it (yyyy-MM-dd HH:mm:ss). */
    private String time;
    private String battery;
    private double distance;
    /** "0" while not uploaded. */
    private String status;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
