package unnamed

import android.content.Context
import androidx.preference.PreferenceManager

/** The reminder settings of preferences.xml, as NotificationScheduler reads them. */
object ReminderPrefs {

    fun isDailyEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_daily_reminder_key", true)

    /** The daily reminder's time, "H:MM". */
    fun alarmTime(context: Context): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString("pref_daily_reminder_time_key", null) ?: "10:00"

    fun isWeeklyEnabled(context: Context): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_alkahf_reminder_key", true)
}
