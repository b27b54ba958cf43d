/*
 * Drives the app's shell under Robolectric: each test starts MainActivity, triggers a UI action
 * (swipe, tap, drawer item, toolbar button or back key) and checks the activity, dialog, toast or
 * outgoing Intent that follows. Activities the app starts are not launched for it, so open() takes
 * the queued Intent and builds the target with it. started() drains the queue so that later
 * getNextStartedActivity calls see only fresh Intents. swipe() and up() call settle() after their
 * input so animations and scrolls advance. back() and tap() idle the main looper so that posted
 * work has run before the assertions.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.evvatec.holyquran.ui.about.AboutActivity;
import com.evvatec.holyquran.ui.about.DisclaimerActivity;
import com.evvatec.holyquran.ui.intro.IntroActivity;
import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app shell: intro, About, Disclaimer, the drawer's actions and back. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void firstStartShowsTheIntroWhoseSlidesSetTheBarColoursAndDoneClosesIt() {
        // A fresh MainActivity is expected to start the intro on its first run; open fails with an
        // AssertionError if no Intent for IntroActivity was queued.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntroActivity intro = open(main, IntroActivity.class);
        ViewPager pager = intro.findViewById(R.id.appintro_pager);
        // The five arrays run in parallel: index i holds the title, text, image, page colour and
        // bar colour expected on slide i.
        int[] titles = {R.string.main_title, R.string.title_slide2, R.string.title_slide3, R.string.title_slide4,
                R.string.title_slide5, R.string.title_slide6, R.string.title_slide7};
        int[] texts = {R.string.intro_slide1, R.string.intro_slide2, R.string.intro_slide3, R.string.intro_slide4,
                R.string.intro_slide5, R.string.intro_slide6, R.string.intro_slide7};
        int[] images = {R.drawable.img_quran_round, R.drawable.img_intro_2, R.drawable.img_intro_3,
                R.drawable.img_intro_4, R.drawable.img_intro_5, R.drawable.img_intro_6, R.drawable.img_intro_7};
        int[] colours = {R.color.pink_theme, R.color.red_theme, R.color.teal_theme, R.color.orange_theme,
                R.color.purple_theme, R.color.green_theme, R.color.deeporange_theme};
        int[] bars = {R.color.primaryColorDark_pink, R.color.primaryColorDark_red, R.color.primaryColorDark_teal,
                R.color.primaryColorDark_orange, R.color.primaryColorDark_purple, R.color.primaryColorDark_green,
                R.color.primaryColorDark_deep_orange};
        assertEquals(7, pager.getAdapter().getCount());
        for (int i = 0; i < 7; i++) {
            // Slide 0 is shown without input and each later slide is reached by one right-to-left
            // swipe, so the current item must equal the loop index.
            if (i > 0) swipe(intro, pager);
            assertEquals(i, pager.getCurrentItem());
            View page = null;
            // The pager also keeps neighbouring pages as children; the visible one is the child
            // whose left edge equals the pager's scroll offset. If none matches, page stays null
            // and the lookups below fail the test.
            for (int c = 0; c < pager.getChildCount(); c++) {
                if (pager.getChildAt(c).getLeft() == pager.getScrollX()) page = pager.getChildAt(c);
            }
            assertEquals(intro.getString(titles[i]), ((TextView) page.findViewById(R.id.appintro_title)).getText().toString());
            assertEquals(intro.getString(texts[i]), ((TextView) page.findViewById(R.id.appintro_description)).getText().toString());
            // getCreatedFromResId gives the resource id the ImageView's drawable was loaded from,
            // so the check compares ids rather than pixels.
            assertEquals(images[i], shadowOf(((ImageView) page.findViewById(R.id.appintro_image)).getDrawable()).getCreatedFromResId());
            assertEquals(ContextCompat.getColor(intro, colours[i]), ((ColorDrawable) page.getBackground()).getColor());
            // The status bar and the navigation bar must both take the slide's dark colour, so
            // each page change must recolour the window itself and not only the page.
            assertEquals(ContextCompat.getColor(intro, bars[i]), intro.getWindow().getStatusBarColor());
            assertEquals(ContextCompat.getColor(intro, bars[i]), intro.getWindow().getNavigationBarColor());
        }
        // On the last slide the skip button is hidden but still takes up its space (INVISIBLE, not
        // GONE), and done must finish the intro.
        assertEquals(View.INVISIBLE, intro.findViewById(R.id.appintro_skip).getVisibility());
        intro.findViewById(R.id.appintro_done).performClick();
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipClosesTheIntroTheNextStartHasNoneAndTheDrawerOpensItAgain() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        IntroActivity intro = open(first, IntroActivity.class);
        intro.findViewById(R.id.appintro_skip).performClick();
        assertTrue(intro.isFinishing());
        // A second MainActivity in the same test plays the next start: the skip from the first one
        // must suppress the intro, while the drawer item still opens it on demand.
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(started(next).contains(IntroActivity.class.getName()));
        TestApp.drawer(next, R.id.nav_app_intro);
        // Comparing against List.of also proves that the drawer item starts exactly one activity
        // and nothing else.
        assertEquals(List.of(IntroActivity.class.getName()), started(next));
    }

    @Test
    public void aboutShowsTheVersionAndAWorkingWebsiteLinkAndUpReturns() {
        MainActivity main = TestApp.startMain();
        // Drains what MainActivity started on creation, so that the next Intent read belongs to
        // the drawer action.
        started(main);
        TestApp.drawer(main, R.id.nav_about);
        AboutActivity about = open(main, AboutActivity.class);
        assertEquals("Version 1.2.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
        // Offset 3 must lie inside a ClickableSpan of the website text, because tap calls that
        // span's onClick directly.
        tap(about.findViewById(R.id.tv_about_website), 3);
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https://www.evvatec.com", web.getDataString());
        // up clicks the toolbar's navigation button, which on this screen must finish the activity
        // rather than open a drawer.
        up(about);
        assertTrue(about.isFinishing());
    }

    @Test
    public void disclaimerDataSourceWordsOpenTheDialogWhoseButtonClosesIt() {
        MainActivity main = TestApp.startMain();
        started(main);
        TestApp.drawer(main, R.id.nav_disclaimer);
        DisclaimerActivity disclaimer = open(main, DisclaimerActivity.class);
        TextView message = disclaimer.findViewById(R.id.tv_disclaimer_message);
        Spanned text = (Spanned) message.getText();
        assertEquals(disclaimer.getString(R.string.disclaimer), text.toString());
        // Only the first ClickableSpan is checked for the words it covers; its bounds come from
        // getSpanStart and getSpanEnd on the same Spanned.
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("open data", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // Offset 516 must fall inside a ClickableSpan of the disclaimer; otherwise getSpans
        // returns an empty array and tap throws.
        tap(message, 516);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(disclaimer.getString(R.string.data_source_title), ((TextView) dialog.findViewById(R.id.md_text_title)).getText().toString());
        assertEquals(disclaimer.getString(R.string.data_source_content), ((TextView) dialog.findViewById(R.id.md_text_message)).getText().toString());
        dialog.findViewById(R.id.md_button_positive).performClick();
        // The looper is idled before the check so that work the button posts has run.
        TestApp.idle();
        assertFalse(dialog.isShowing());
        up(disclaimer);
        assertTrue(disclaimer.isFinishing());
    }

    @Test
    public void drawerActionsHandIntentsToOtherAppsAndHomeBringsTheHomeBack() {
        MainActivity main = TestApp.startMain();
        started(main);
        // Each drawer item below is followed by reading exactly one queued Intent, so the order
        // matters: getNextStartedActivity consumes them one by one.
        TestApp.drawer(main, R.id.nav_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.evvatec.holyquranoromo", rate.getDataString());
        TestApp.drawer(main, R.id.nav_other);
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertTrue(other.getDataString().startsWith("https://play.google.com/store/apps/developer?id="));
        TestApp.drawer(main, R.id.nav_send);
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        TestApp.drawer(main, R.id.nav_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with a newline and the same store link the rate item opened, so
        // both actions must build that link the same way.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n" + rate.getDataString()));
        TestApp.drawer(main, R.id.nav_bookmarks);
        // After the bookmarks item, the home fragment's tag is no longer found; the home item must
        // add it back and make it visible.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("home_fragment"));
        TestApp.drawer(main, R.id.nav_home);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("home_fragment").isVisible());
    }

    @Test
    public void backClosesAnOpenDrawerThenTheFirstBackWarnsAndASecondWithinTwoSecondsLeaves() {
        MainActivity main = TestApp.startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // On MainActivity the toolbar button is the drawer toggle, so up opens the drawer before
        // back is tested.
        up(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        back(main);
        // The drawer's closing slide only finishes as frames are drawn, so settle runs before the
        // check.
        settle(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer must use up that back press without showing the exit warning.
        assertEquals(0, ShadowToast.shownToastCount());
        back(main);
        assertEquals(main.getString(R.string.message_taptwice), ShadowToast.getTextOfLatestToast());
        // The app reads the host's wall clock (Robolectric moves only the Android classes' clock),
        // so "2 s later" is the stored press moved 2 s back.
        main.lastBackPressTime -= 2000;
        back(main);
        // The earlier press now lies 2000 ms in the past, so the third press counts as a new first
        // press: it warns again and the activity keeps running.
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // The fourth press follows the third with no time shift, so it falls inside the window and
        // finishes MainActivity.
        back(main);
        assertTrue(main.isFinishing());
    }

    /** The activity of class [type] that [from] started, made as the system would (other starts dropped). */
    private static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent intent;
        // Every queued Intent up to the matching one is consumed, and those for other activities
        // or other apps are discarded for good.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                // The activity is built from the Intent the app queued, so the extras it set reach
                // the activity.
                T activity = Robolectric.buildActivity(type, intent).setup().get();
                TestApp.idle();
                return activity;
            }
        }
        throw new AssertionError(type + " not started");
    }

    /** The class names of the activities started since the last look (other apps' as their action). */
    private static List<String> started(Activity from) {
        List<String> names = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // An implicit Intent has no component, so its action string is recorded in its place.
            names.add(intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction());
        }
        return names;
    }

    /** A tap on the toolbar's navigation button (the drawer toggle or up). */
    private static void up(Activity activity) {
        Toolbar bar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child of the Toolbar is clicked, and the navigation button is one of
        // them.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) bar.getChildAt(i).performClick();
        }
        settle(activity);
    }

    /** A press of the back key. */
    private static void back(Activity activity) {
        // A down event is sent before the up event because Activity handles back on the up event
        // that follows a tracked down.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        TestApp.idle();
    }

    /**
     * A tap on the link at [offset] of the text, as LinkMovementMethod hands it on (Robolectric's
     * stand-in text layout does not place characters where a finger could find them).
     */
    private static void tap(TextView view, int offset) {
        // A real tap reaches a span only if the TextView uses LinkMovementMethod, so this checks
        // that before the span is called directly.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        ((Spanned) view.getText()).getSpans(offset, offset, ClickableSpan.class)[0].onClick(view);
        TestApp.idle();
    }

    /** A finger sliding from right to left across the pager. */
    private static void swipe(Activity activity, View pager) {
        // With width w, the finger goes down at 0.9w and moves left by 0.1w every 10 ms over eight
        // moves. For w = 1000 that is 900, 800, down to 100, lifting at 100 after 90 ms. This must
        // be enough for the pager to turn exactly one page, as the loop in the first test checks.
        float w = pager.getWidth();
        float y = pager.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, y, 0));
        for (int k = 1; k <= 8; k++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * k, MotionEvent.ACTION_MOVE, w * (0.9f - 0.1f * k), y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, w * 0.1f, y, 0));
        settle(activity);
    }

    /**
     * Lets animations (drawer slide, page scroll) run to their end: they advance when the window
     * is drawn, which Robolectric does not do by itself.
     */
    private static void settle(Activity activity) {
        // A 1×1 bitmap is enough: drawing here only drives animation frames and no pixels are
        // read.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Fifty rounds of 20 ms give one second of main-looper time, with a frame drawn after each
        // step.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }
}
