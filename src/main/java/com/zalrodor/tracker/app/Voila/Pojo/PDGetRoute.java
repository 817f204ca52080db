package com.zalrodor.tracker.app.Voila.Pojo;

/**
 * A route offered for selection (FakeSelection.onRouteSelected).
 */
public class PDGetRoute {
}
