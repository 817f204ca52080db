package com.zalrodor.tracker.app.Voila.route;

/**
 * Why a route could not be made.
 */
public class RouteException extends Exception {

    public RouteException(String message) {
        super(message);
    }
}
