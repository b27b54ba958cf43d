package com.evvatec.holyquran;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.google.android.material.navigation.NavigationView;
import com.evvatec.holyquranoromo.R;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the tests: start the app past its first-start intro, use the drawer, wait. */
public final class TestApp {
    /** The last MainActivity that startMain built. */
    private static ActivityController<MainActivity> main;

    private TestApp() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** MainActivity on a later start (the intro was already shown), with its home up. */
    public static MainActivity startMain() {
        context().getSharedPreferences("intro", Context.MODE_PRIVATE).edit().putBoolean("intro_shown", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    /** Recreates that MainActivity as a rotation does, and returns the new one. */
    public static MainActivity recreateMain() {
        main.recreate();
        idle();
        return main.get();
    }

    /** Taps a drawer item, as a person would after opening the drawer. */
    public static void drawer(MainActivity activity, int itemId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (work on other threads included), 20 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
