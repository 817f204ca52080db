package com.zalrodor.tracker.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import PojoResponse.HHostDetail;
import Utils.SessionPraference;
import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import stubserver.Store;
import stubserver.StubServer;

/**
 * Starts the stand-in server (stubs/server) in-process on a free port with a fresh store, and points
 * the app at it as the host screen does: an empty session, then {@code hostname}, {@code IsSetHost}
 * and the host's details (PARENT_ID, parentname, logoPath, logoname, showpoweredby, textpoweredby,
 * LANG_ID) as the server's getHostDetails answers them, and {@code GlobalApp.setRestAdapter}.
 * Use as {@code @Rule public ServerRule server = new ServerRule();} in a Robolectric test.
 */
public class ServerRule extends ExternalResource {

    private static final long WAIT_MILLIS = 10_000;

    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // Glide 3 keeps one instance for the process, bound to the first test's application: start afresh
        java.lang.reflect.Field glide = com.bumptech.glide.Glide.class.getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        server = new StubServer().start(0);
        session().clear();
        setHost(url());
    }

    @Override
    protected void after() {
        // A call (or image load) still in flight posts its answer to the main looper from another thread. Come
        // after this test, Robolectric's set-up of the next test would run it before that test has an
        // ActivityThread (e.g. a late getRouteJobs binding the hub's rows: Glide.with then fails). So wait for
        // every answer and let it run here, with the rest of the posted work (ButterKnife's re-enabling of clicks).
        settle();
        server.stop();
    }

    /** Waits until no call (or image load) is in flight and the main looper has run every answer. */
    public static void settle() {
        await("the calls in flight", () -> !inFlight() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static boolean inFlight() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                String name = frame.getClassName();
                if (name.startsWith("retrofit.CallbackRunnable") || name.startsWith("com.bumptech.glide.load.engine.EngineRunnable")
                        || name.startsWith("com.squareup.picasso.BitmapHunter")) {
                    return true;
                }
            }
        }
        return false;
    }

    public StubServer server() {
        return server;
    }

    /** The server's live store; read and change it under {@code synchronized (store())}. */
    public Store store() {
        return server.store();
    }

    /** The address the app is given, e.g. http://127.0.0.1:PORT. */
    public String url() {
        return server.url();
    }

    public SessionPraference session() {
        return SessionPraference.getIns(RuntimeEnvironment.getApplication());
    }

    /** Asks the server at the address for its details and stores them, as the host screen does. */
    public static void setHost(String hostname) {
        SessionPraference session = SessionPraference.getIns(RuntimeEnvironment.getApplication());
        GlobalApp.setRestAdapter(hostname);
        HHostDetail answer = result(cb -> GlobalApp.getRestService().getHostDetails(hostname, cb));
        if (answer.getCode() != 1001) {
            throw new AssertionError("getHostDetails: " + answer.getCode() + " " + answer.getMessage());
        }
        ChangeHostNameActivity.storeHost(session, hostname, answer.getData());
    }

    /**
     * Signs in through the app's own email login screen, as a user would, and waits until it opens the
     * service selection; the session then holds what LoginActivity stores.
     */
    public void signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.userid.setText(email);
        login.userpass.setText(password);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one bound click per main-loop turn
        login.submit.performClick();
        await("the login answer", () -> login.isFinishing());
    }

    /** Idles the main looper (10 ms apart) until the condition holds; fails after 10 s. */
    public static void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + WAIT_MILLIS;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("waited 10 s for " + what);
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("interrupted while waiting for " + what);
            }
        }
    }

    public static void await(BooleanSupplier condition) {
        await("a condition", condition);
    }

    /** Makes one Retrofit call with a callback and waits for its answer; a failed call fails the test. */
    public static <T> T result(Consumer<Callback<T>> call) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        call.accept(new Callback<T>() {
            @Override
            public void success(T body, Response response) {
                outcome.set(body == null ? new AssertionError("empty answer from " + response.getUrl()) : body);
            }

            @Override
            public void failure(RetrofitError error) {
                outcome.set(new AssertionError("call failed: " + error.getUrl() + " " + error.getMessage(), error));
            }
        });
        await("a server answer", () -> outcome.get() != null);
        if (outcome.get() instanceof AssertionError) {
            throw (AssertionError) outcome.get();
        }
        @SuppressWarnings("unchecked")
        T body = (T) outcome.get();
        return body;
    }
}
