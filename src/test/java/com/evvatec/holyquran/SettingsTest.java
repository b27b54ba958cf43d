/*
 * Opens settings from MainActivity's drawer and drives each preference row by scrolling to it and
 * tapping it. Each test then checks the stored value, the summary, and what the rest of the app
 * does with it: the sura pager's fonts, the theme after restart, the keep-screen-on flag, and the
 * daily and Friday reminder alarms and notifications. Alarms are found in ShadowAlarmManager by
 * the receiver class their PendingIntent targets, then fired there, and the posted notification's
 * title is read back. The default zone is set to UTC before each test, and the zone and locale are
 * restored after it.
 */
package com.evvatec.holyquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.color.ColorGridViewHolder;
import com.evvatec.holyquran.notifications.DailyReminderNotificationReceiver;
import com.evvatec.holyquran.notifications.WeeklyReminderNotificationReceiver;
import com.evvatec.holyquran.ui.main.MainActivity;
import com.evvatec.holyquranoromo.R;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;
import unnamed.NotificationScheduler;
import unnamed.ReaderPreferencesFragment;

/** Settings (drawer -> settings screen) and the reminders they schedule. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = TestApp.context();
    /**
     * Set by settings() or by the test itself, and read by suras() and the restart and permission
     * checks.
     */
    private MainActivity main;
    private final Locale locale = Locale.getDefault();
    private final TimeZone zone = TimeZone.getDefault();

    /** Alarm hours are checked in a zone without daylight saving. */
    @Before
    public void utc() {
        // The alarm hours below are read from a default-zone Calendar. UTC has no daylight-saving
        // shift, so an hour set in the alarm reads back unchanged.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    private ReaderPreferencesFragment settings() {
        main = TestApp.startMain();
        TestApp.drawer(main, R.id.nav_settings);
        return (ReaderPreferencesFragment) main.getSupportFragmentManager().findFragmentByTag("settings_fragment");
    }

    /** Scrolls the settings list to the preference and taps its row. */
    private static void click(ReaderPreferencesFragment f, String key) {
        RecyclerView list = f.getListView();
        // The preference adapter maps the key to its row position. The scroll is needed because a
        // holder exists only for rows that are laid out.
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        TestApp.idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Idling runs the click's listeners and lets any dialog it opens appear.
        TestApp.idle();
    }

    /** Taps a row of the list dialog that a ListPreference opens. */
    private static void pick(ReaderPreferencesFragment f, String key, int row) {
        click(f, key);
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs the row's view, so one is built from the dialog's adapter with no
        // view to reuse.
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        TestApp.idle();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    /**
     * Returns null when no alarm targets that receiver, which the tests use to check that an alarm
     * was cancelled.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(Class<?> receiver) {
        for (ShadowAlarmManager.ScheduledAlarm a : alarms().getScheduledAlarms()) {
            if (shadowOf(a.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) return a;
        }
        return null;
    }

    private static Calendar at(long millis) {
        // Uses the default zone, which is UTC during these tests.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    private String postedTitle() {
        // Reads only the first posted notification.
        Notification n = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        return n.extras.getString(Notification.EXTRA_TITLE);
    }

    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first search that returns the first shown view of the type and skips hidden ones.
        if (type.isInstance(v) && v.isShown()) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    private RecyclerView suras() {
        View list = main.getSupportFragmentManager().findFragmentByTag("home_fragment").getChildFragmentManager()
                .findFragmentByTag("surah_list_fragment").getView();
        // Returns null while the sura list fragment has no view yet, so waitFor can keep polling.
        return list == null ? null : list.findViewById(R.id.recycler_view);
    }

    private float sp(float value) {
        // Converts sp to pixels with the display metrics, the unit getTextSize reports.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, context.getResources().getDisplayMetrics());
    }

    @Test
    public void fontStyleAndSizesAreStoredSummarisedAndUsedByTheSuraPager() {
        ReaderPreferencesFragment f = settings();
        // Row 1 of the font style list is me_quran.ttf. Row 4 of the Arabic sizes stores "26"
        // (Extra large), and row 0 of the other size list stores "14" (Extra small), the size
        // later checked on the translation text.
        pick(f, "pref_fontStyle_key", 1);
        pick(f, "pref_fontSize_key", 4);
        pick(f, "pref_amh_fontSize_key", 0);
        assertEquals("me_quran.ttf", f.findPreference("pref_fontStyle_key").getSummary());
        assertEquals("Extra large", f.findPreference("pref_fontSize_key").getSummary());
        assertEquals("Extra small", f.findPreference("pref_amh_fontSize_key").getSummary());
        assertEquals("26", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_fontSize_key", null));

        TestApp.drawer(main, R.id.nav_home);
        // The home sura list is rebuilt after the drawer switch, so this waits until it has rows.
        TestApp.waitFor(() -> suras() != null && suras().getChildCount() > 0);
        RecyclerView suras = suras();
        suras.getChildAt(0).performClick();
        // Waits until the pager has bound an aya card with text before the sizes are read.
        TestApp.waitFor(() -> {
            View pager = main.getSupportFragmentManager().findFragmentByTag("QuranListPagerFragment").getView();
            TextView aya = pager == null ? null : pager.findViewById(R.id.txt_arabic_aya);
            return aya != null && aya.getText().length() > 0;
        });
        View card = main.getSupportFragmentManager().findFragmentByTag("QuranListPagerFragment").getView().findViewById(R.id.name_card_view);
        TextView arabic = card.findViewById(R.id.txt_arabic_aya);
        // Compared in pixels with a 0.01 tolerance.
        assertEquals(sp(26), arabic.getTextSize(), 0.01);
        assertEquals(ResourcesCompat.getFont(context, R.font.me_quran), arabic.getTypeface());
        assertEquals(sp(14), ((TextView) card.findViewById(R.id.txt_trans_aya)).getTextSize(), 0.01);
    }

    @Test
    public void themeChooserShowsTheColoursStoresTheChoiceAndRestartsInThatColour() {
        ReaderPreferencesFragment f = settings();
        click(f, "prefs_theme_key");
        // The colour chooser's grid is the first shown RecyclerView in the dialog, with one cell
        // for each colour in custom_primary_colors.
        RecyclerView grid = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class);
        int[] colours = context.getResources().getIntArray(R.array.custom_primary_colors);
        assertEquals(colours.length, grid.getAdapter().getItemCount());
        ColorGridViewHolder current = (ColorGridViewHolder) grid.findViewHolderForAdapterPosition(0);
        ColorGridViewHolder fourth = (ColorGridViewHolder) grid.findViewHolderForAdapterPosition(3);
        // The check icon marks the colour in use, at position 0 here, and is gone on the other
        // cells.
        assertEquals(View.VISIBLE, current.getIconView().getVisibility());
        assertEquals(View.GONE, fourth.getIconView().getVisibility());
        assertEquals(colours[3], fourth.getColorCircle().getColor());

        fourth.itemView.performClick();
        TestApp.idle();
        // Picking position 3 stores 4, so the stored number is the position plus one.
        assertEquals(4, AppPreferences.getPrimaryColor(context));
        // The choice finishes the activity and starts it again without animation. The new one,
        // built from that intent, resolves colorPrimary to the picked colour.
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_NO_ANIMATION) != 0);
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        TypedValue primary = new TypedValue();
        again.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(colours[3], primary.data);
    }

    @Test
    public void dailyReminderRepeatsAtTheChosenTimePostsAndIsCancelledWhenSwitchedOff() {
        ReaderPreferencesFragment f = settings();
        // Before any change, the daily alarm is set for hour 10.
        assertEquals(10, at(alarm(DailyReminderNotificationReceiver.class).triggerAtTime).get(Calendar.HOUR_OF_DAY));
        click(f, "pref_daily_reminder_time_key");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        picker.setHour(7);
        picker.setMinute(5);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.idle();
        // The time is stored as an "H:mm" string, so 7:05 is "7:05" with no leading zero.
        assertEquals("7:05", PreferenceManager.getDefaultSharedPreferences(context).getString("pref_daily_reminder_time_key", null));
        assertEquals("7:05", f.findPreference("pref_daily_reminder_time_key").getSummary());
        ShadowAlarmManager.ScheduledAlarm daily = alarm(DailyReminderNotificationReceiver.class);
        Calendar when = at(daily.triggerAtTime);
        assertEquals(7, when.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, when.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, daily.interval);

        // Firing the alarm runs the receiver, which posts a notification with the daily reminder
        // title.
        alarms().fireAlarm(daily);
        TestApp.idle();
        assertEquals(context.getString(R.string.daily_reminder_title), postedTitle());

        // The daily switch starts on, so this click turns it off: the alarm is cancelled and the
        // time row is disabled.
        click(f, "pref_daily_reminder_key");
        assertNull(alarm(DailyReminderNotificationReceiver.class));
        assertFalse(f.findPreference("pref_daily_reminder_time_key").isEnabled());
    }

    @Test
    public void fridayReminderRepeatsWeeklyOnFridayAt14PostsAndIsCancelledWhenSwitchedOff() {
        ReaderPreferencesFragment f = settings();
        // The Friday switch starts on, so the first click turns it off and removes the alarm, and
        // the second turns it back on.
        click(f, "pref_alkahf_reminder_key");
        assertNull(alarm(WeeklyReminderNotificationReceiver.class));
        click(f, "pref_alkahf_reminder_key");
        ShadowAlarmManager.ScheduledAlarm weekly = alarm(WeeklyReminderNotificationReceiver.class);
        Calendar when = at(weekly.triggerAtTime);
        assertEquals(Calendar.FRIDAY, when.get(Calendar.DAY_OF_WEEK));
        // Comparing minutes since midnight checks 14:00 exactly, not just hour 14.
        assertEquals(14 * 60, when.get(Calendar.HOUR_OF_DAY) * 60 + when.get(Calendar.MINUTE));
        assertEquals(7 * AlarmManager.INTERVAL_DAY, weekly.interval);

        alarms().fireAlarm(weekly);
        TestApp.idle();
        assertEquals(context.getString(R.string.weekly_reminder_title), postedTitle());
    }

    @Test
    public void notificationPermissionIsAskedAtStartAndWhenAReminderIsTurnedOnAndTheAnswerIsHandled() {
        ReaderPreferencesFragment f = settings();
        ShadowActivity activity = shadowOf(main);
        // MainActivity asks for POST_NOTIFICATIONS when it starts, before any reminder is touched.
        ShadowActivity.PermissionsRequest atStart = activity.getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, atStart.requestedPermissions[0]);
        main.onRequestPermissionsResult(atStart.requestCode, atStart.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        TestApp.idle();
        // A denied answer shows the notification_permission_denied toast.
        assertEquals(context.getString(R.string.notification_permission_denied), ShadowToast.getTextOfLatestToast());

        click(f, "pref_alkahf_reminder_key");
        // Turning the reminder off asks nothing: the last request is still the one made at start.
        assertSame(atStart, activity.getLastRequestedPermission());
        click(f, "pref_alkahf_reminder_key");
        ShadowActivity.PermissionsRequest onSwitch = activity.getLastRequestedPermission();
        assertNotSame(atStart, onSwitch);
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, onSwitch.requestedPermissions[0]);
        // Clearing the toast record means a null afterwards shows that the grant posted no toast.
        ShadowToast.reset();
        main.onRequestPermissionsResult(onSwitch.requestCode, onSwitch.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        TestApp.idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void keepScreenOnSettingKeepsTheMainScreenOn() {
        ReaderPreferencesFragment f = settings();
        // The flag is clear while the setting is off.
        assertEquals(0, main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        click(f, "pref_keep_screen_on_key");
        // The setting is applied when a MainActivity starts, so a new one is opened to check it.
        MainActivity next = TestApp.startMain();
        assertTrue((next.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void dailyTimeIsReadAsHMmAndATimePassedTodayStartsTomorrow() {
        main = TestApp.startMain();
        // Each time is applied two ways: writing the preference, whose change reschedules the
        // alarm, and calling refreshDailyAlarm, which reads the stored value.
        for (String time : new String[] {"0:00", "7:05", "19:30"}) {
            for (int way = 0; way < 2; way++) {
                long before = System.currentTimeMillis();
                if (way == 0) PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_daily_reminder_time_key", time).commit();
                else NotificationScheduler.INSTANCE.refreshDailyAlarm(context);
                long trigger = alarm(DailyReminderNotificationReceiver.class).triggerAtTime;
                assertEquals(time, String.format(Locale.US, "%d:%02d", at(trigger).get(Calendar.HOUR_OF_DAY), at(trigger).get(Calendar.MINUTE)));
                // The trigger lies after now and at most a day plus one minute ahead. A time
                // already passed today, such as "0:00", moves to tomorrow.
                assertTrue(time, trigger > before && trigger - before <= AlarmManager.INTERVAL_DAY + 60000);
            }
        }
    }

    @Test
    public void fridayAlreadyPassedThisWeekStartsNextWeek() {
        main = TestApp.startMain();
        // Index 0 is Sunday, matching Calendar's DAY_OF_WEEK value 1, so days[first - 1] names the
        // day.
        String[] days = {"sun", "mon", "tue", "wed", "thu", "fri", "sat"};
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // A week that ends today (this week's Friday has passed) and one that starts today.
        for (int first : new int[] {today % 7 + 1, today}) {
            // The "fw" Unicode extension sets the first day of the week for Calendar instances in
            // that default locale.
            Locale.setDefault(Locale.forLanguageTag("en-US-u-fw-" + days[first - 1]));
            long before = System.currentTimeMillis();
            NotificationScheduler.INSTANCE.refreshWeeklyAlarm(context);
            Calendar when = at(alarm(WeeklyReminderNotificationReceiver.class).triggerAtTime);
            assertEquals(Calendar.FRIDAY, when.get(Calendar.DAY_OF_WEEK));
            assertEquals(14, when.get(Calendar.HOUR_OF_DAY));
            // Whichever day begins the week, the next Friday at 14:00 is no earlier than now and
            // at most seven days ahead.
            assertTrue(when.getTimeInMillis() >= before && when.getTimeInMillis() - before <= 7 * AlarmManager.INTERVAL_DAY);
        }
    }

    @Test
    public void everySizeValueHasItsSummary() {
        // The value is written before the screen opens, so "Large" shows that the summary is set
        // when the screen loads.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pref_fontSize_key", "24").commit();
        ReaderPreferencesFragment f = settings();
        assertEquals("Large", f.findPreference("pref_fontSize_key").getSummary());
        String[] labels = {"Extra small", "Small", "Medium", "Large", "Extra large"};
        // Each row gives a key and then its five values in label order: the Arabic font sizes 16
        // to 26, and the other size list 14 to 22.
        String[][] sizes = {{"pref_fontSize_key", "16", "18", "22", "24", "26"}, {"pref_amh_fontSize_key", "14", "16", "18", "20", "22"}};
        for (String[] size : sizes) {
            ListPreference preference = f.findPreference(size[0]);
            for (int i = 0; i < labels.length; i++) {
                // setValue alone updates the summary, with no dialog involved.
                preference.setValue(size[i + 1]);
                assertEquals(size[i + 1], labels[i], preference.getSummary());
            }
        }
    }
}
