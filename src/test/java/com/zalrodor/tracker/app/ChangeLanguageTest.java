package com.zalrodor.tracker.app;

import static com.zalrodor.tracker.app.ServerRule.await;
import static com.zalrodor.tracker.app.SplashTest.idle;
import static com.zalrodor.tracker.app.SplashTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import fragments.settings.ChangeLanguageActivity;

/** Picking a language on ChangeLanguageActivity (opened here from the configuration screen). */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ChangeLanguageActivity open() {
        HostNameSettingActivity settings = Robolectric.buildActivity(HostNameSettingActivity.class).setup().get();
        settings.findViewById(R.id.LangCard).performClick();
        return Robolectric.buildActivity(ChangeLanguageActivity.class, next("the language screen")).setup().get();
    }

    private static void tap(RecyclerView list, View row) {
        long now = SystemClock.uptimeMillis();
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static boolean ticked(View row) {
        return row.findViewById(R.id.languageTick).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pickingALanguageStoresItsTexts() {
        ChangeLanguageActivity screen = open();
        RecyclerView list = screen.findViewById(R.id.recycleView);
        await("the languages", () -> list.getChildCount() == 2);
        assertEquals("English", ((TextView) list.getChildAt(0).findViewById(R.id.txtLng)).getText().toString());
        assertEquals("Español", ((TextView) list.getChildAt(1).findViewById(R.id.txtLng)).getText().toString());
        assertTrue(ticked(list.getChildAt(0)) && !ticked(list.getChildAt(1)));

        tap(list, list.getChildAt(1));
        await("the Spanish texts", () -> "Entrar".equals(server.session().getStringData("TXT_LOGIN")));
        assertEquals("2", server.session().getStringData("LANG_ID"));
        assertEquals("Español", server.session().getStringData("LANG_NAME"));
        assertTrue(server.session().getBoolenData("IS_LangSet"));
        idle(1);
        assertTrue(screen.isFinishing());
        assertEquals("Changed", ShadowToast.getTextOfLatestToast());

        RecyclerView again = open().findViewById(R.id.recycleView);
        await("the languages", () -> again.getChildCount() == 2);
        assertEquals("Cambiar idioma", ((TextView) again.getRootView().findViewById(R.id.Ttitle)).getText().toString());
        assertTrue(!ticked(again.getChildAt(0)) && ticked(again.getChildAt(1)));
    }

    @Test
    public void unknownProviderShowsTheErrorCard() {
        server.session().storeStringData("PARENT_ID", "99");
        ChangeLanguageActivity screen = open();
        View card = screen.findViewById(R.id.errorLayout);
        await("the error card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("No languages for service provider 99", ((TextView) screen.findViewById(R.id.errorMessage)).getText().toString());
        screen.findViewById(R.id.errorExit).performClick();
        await("the exit", screen::isFinishing);
    }
}
