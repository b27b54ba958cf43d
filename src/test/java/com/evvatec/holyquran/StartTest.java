/*
 * Checks the launch path: SplashActivity must start MainActivity after exactly two seconds of
 * main-looper time and finish. MainActivity, built from that Intent, must then show a HomeFragment
 * whose nested surah list fills with 114 rows.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquran.ui.splash.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.HomeFragment;
import unnamed.SurahListFragment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensMainActivityAfterTwoSecondsAndMainShowsItsHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // At 1900 ms nothing has been started; another 100 ms, reaching 2000 ms, must release the
        // Intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The condition given to TestApp.waitFor is true only once the SurahListFragment nested in
        // the home fragment has a view whose RecyclerView adapter reports 114 items.
        TestApp.waitFor(() -> {
            SurahListFragment list = (SurahListFragment) main.getSupportFragmentManager()
                    .findFragmentByTag("home_fragment").getChildFragmentManager().findFragmentByTag("surah_list_fragment");
            // The fragment, its view, the RecyclerView and the adapter are each null-checked
            // because any of them can be missing while the list loads.
            RecyclerView rows = list == null || list.getView() == null ? null : list.getView().findViewById(com.evvatec.holyquranoromo.R.id.recycler_view);
            return rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 114;
        });
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home_fragment"));
        // The instanceof check tests the tagged fragment's type, not only its presence.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment") instanceof HomeFragment);
    }
}
