package com.zalrodor.tracker.app;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalrodor.tracker.app.xssecure_mobile_tracker_pro.utils.P;

import Retrofit.AdNetService;
import Retrofit.RestService;
import Utils.SessionPraference;
import retrofit.Endpoint;
import retrofit.RestAdapter;
import retrofit.converter.GsonConverter;

/**
 * The application: holds the session and the three server interfaces. All three talk to the
 * server address the user set (session key "hostname"); the address is read at start and replaced
 * by {@link #setRestAdapter(String)}. Until an address is set, calls end in their failure callback.
 * Callbacks arrive on the main thread.
 */
public class GlobalApp extends Application {

    public static SessionPraference session;

    private static final ServerEndpoint endpoint = new ServerEndpoint();
    private static RestService restService;
    private static RestService testService;
    private static AdNetService adNetService;

    @Override
    public void onCreate() {
        super.onCreate();
        session = SessionPraference.getIns(this);
        String host = session.getStringData("hostname");
        if (P.isOk(host)) {
            setRestAdapter(host);
        } else {
            buildServices();
        }
    }

    /** Points every server interface at the given address (the site root, e.g. http://host:port). */
    public static synchronized void setRestAdapter(String url) {
        endpoint.url = P.isOk(url) ? trimSlash(url.trim()) : null;
        buildServices();
    }

    private static synchronized void buildServices() {
        Gson gson = new GsonBuilder().create();
        RestAdapter adapter = new RestAdapter.Builder()
                .setEndpoint(endpoint)
                .setConverter(new GsonConverter(gson))
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .build();
        restService = adapter.create(RestService.class);
        testService = adapter.create(RestService.class);
        adNetService = adapter.create(AdNetService.class);
    }

    private static String trimSlash(String url) {
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }

    /** The tracking server. */
    public static RestService getRestService() {
        if (restService == null) {
            buildServices();
        }
        return restService;
    }

    /** Version, account, phone login, packages and orders, mobile tracker: the same server. */
    public static RestService getTestService() {
        if (testService == null) {
            buildServices();
        }
        return testService;
    }

    /** Ads: the same server. */
    public static AdNetService getAdNetService() {
        if (adNetService == null) {
            buildServices();
        }
        return adNetService;
    }

    /** The address set by the user, read by Retrofit for every request. */
    private static class ServerEndpoint implements Endpoint {
        volatile String url;

        @Override
        public String getUrl() {
            String current = url;
            if (current == null) {
                throw new IllegalStateException("No server address set");
            }
            return current;
        }

        @Override
        public String getName() {
            return "server";
        }
    }
}
