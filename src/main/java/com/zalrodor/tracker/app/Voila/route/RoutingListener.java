package com.zalrodor.tracker.app.Voila.route;

import java.util.List;

/**
 * Receives the outcome of a {@link Routing} request, on the main thread.
 */
public interface RoutingListener {

    void onRoutingFailure(RouteException e);

    void onRoutingStart();

    void onRoutingSuccess(List<Route> route, int shortestRouteIndex);

    void onRoutingCancelled();
}
