package com.zalrodor.tracker.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.method.TransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as the host would: the manifest's launcher activity (or -Dactivity=...), lets its timers run,
 * follows each activity a screen starts, prints every screen reached with its visible texts and saves a PNG of
 * the last one. Not a test of the suite (its name matches none of Surefire's patterns); run it with
 *   mvn -q test -Dtest=LaunchApp [-Dserver=http://127.0.0.1:8080] [-Dactivity=...] [-Dscreenshot=target/launch.png] [-Dseconds=10]
 * -Dserver gives the server address (and its details) as if the user had set it earlier on the host screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String server = System.getProperty("server", "");
        if (!server.isEmpty()) {
            // the address as if the user had set it earlier on the host screen
            ServerRule.setHost(server);
        }
        Intent intent;
        String wanted = System.getProperty("activity", "");
        if (!wanted.isEmpty()) {
            intent = new Intent().setClassName(app.getPackageName(), wanted);
        } else {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("the manifest declares no MAIN/LAUNCHER activity", intent);
        }
        int seconds = Integer.getInteger("seconds", 10);
        Activity activity = null;
        for (int screen = 0; intent != null && screen < 12; screen++) {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            intent = null;
            // let the screen's timers and server answers run, a second at a time, until it starts another
            for (int s = 0; s < seconds && intent == null; s++) {
                for (int i = 0; i < 20 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(10);
                    intent = shadowOf(app).getNextStartedActivity();
                    while (intent != null && intent.getComponent() == null) {
                        System.out.println("  (outside intent: " + intent + ")");
                        intent = shadowOf(app).getNextStartedActivity();
                    }
                }
            }
            print(activity);
        }
        save(activity);
    }

    private static void print(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        StringBuilder out = new StringBuilder();
        out.append("Screen: ").append(activity.getClass().getName())
                .append(activity.isFinishing() ? "  (finished)" : "").append('\n');
        appendTexts(decor, out);
        System.out.print(out);
        System.out.flush();
    }

    private static void save(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        String shot = System.getProperty("screenshot", "target/launch.png");
        if (!shot.isEmpty() && decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(shot).getAbsoluteFile();
            file.getParentFile().mkdirs();
            try (OutputStream png = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            System.out.println("Screenshot: " + file + " (" + file.length() + " bytes)");
        }
    }

    private static void appendTexts(View view, StringBuilder out) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            CharSequence text = tv.getText();
            TransformationMethod tm = tv.getTransformationMethod();
            if (tm != null && text != null) {
                text = tm.getTransformation(text, tv);
            }
            if (text != null && text.length() > 0) {
                out.append("  [").append(tv.getClass().getSimpleName()).append("] ").append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                appendTexts(group.getChildAt(i), out);
            }
        }
    }
}
