package unnamed

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.evvatec.holyquran.notifications.DailyReminderNotificationReceiver
import com.evvatec.holyquran.notifications.WeeklyReminderNotificationReceiver
import java.util.Calendar

/**
 * Provides helper methods to manage [AlarmManager], [PendingIntent]s for notification receivers,
 * creating and refreshing alarms used for notifications
 * */


object NotificationScheduler {
    // Provides access to OS alarm services
    var alarmManager: AlarmManager? = null

    // PendingIntents wrapping BroadcastReceiver intent to be broadcast when user daily/weekly alarm goes off
    private lateinit var dailyPendingIntent: PendingIntent
    private lateinit var weeklyPendingIntent: PendingIntent

    /**
     * Initializes the NotificationScheduler with system services and pending intents
     * FLAG_IMMUTABLE is used on SDK 31 (Android S) and above
     * @param context to provide access to system services
     */
    fun initialize(context: Context) {
        // Every other method reads alarmManager and the two PendingIntents, so this must run
        // first; otherwise the !! calls throw NullPointerException.
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        // Intent to broadcast (or invoke our receivers to handle Notification logic)

        val dailyIntentToBroadcast = Intent(context, DailyReminderNotificationReceiver::class.java)
        val weeklyNotificationToBroadcast = Intent(context, WeeklyReminderNotificationReceiver::class.java)
        // From API 31 getBroadcast needs an explicit mutability flag, and apps targeting 31 or
        // higher get IllegalArgumentException without one.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

            // Request codes 0 and 1 keep the daily and weekly broadcasts as separate
            // PendingIntents, so cancelling one leaves the other scheduled.
            dailyPendingIntent = PendingIntent.getBroadcast(context,
                0,
                dailyIntentToBroadcast,
                PendingIntent.FLAG_IMMUTABLE)

            weeklyPendingIntent = PendingIntent.getBroadcast(context,
                1,
                weeklyNotificationToBroadcast,
                PendingIntent.FLAG_IMMUTABLE)
        }
        else {
            dailyPendingIntent = PendingIntent.getBroadcast(context,
                0,
                dailyIntentToBroadcast,
                0)
            weeklyPendingIntent = PendingIntent.getBroadcast(context,
                1,
                weeklyNotificationToBroadcast,
                0)
        }
    }

    fun refreshDailyAlarm(context: Context){
        /**
         * Refreshes the daily alarm by rescheduling it to trigger daily at a specific time set by the user
         * Also checks if the user has newly opted out from the daily notifications and cancels the alarm
         * */

        val isAlarmEnabled = ReminderPrefs.isDailyEnabled(context)
        val alarmTime = ReminderPrefs.alarmTime(context)
        Log.d("Notification Utils",alarmTime)

        // Expects "H:MM", with anything after a space in the minute part ignored. "19:30" gives 19
        // and 30. A value without ':' or with non-digit hours throws.
        val timeArray = alarmTime.split(":".toRegex()).toTypedArray()
        val alarmHours = timeArray[0].toInt()
        val alarmMins = timeArray[1].split(" ".toRegex()).toTypedArray()[0].toInt()

        Log.d("Notification Utils",alarmHours.toString())
        Log.d("Notification Utils",alarmMins.toString())

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY,alarmHours)
            set(Calendar.MINUTE,alarmMins)
        }
        // A time already passed today (or exactly now) starts tomorrow. For example, 08:00 chosen
        // at 09:15 first fires at 08:00 the next day.
        if(calendar.timeInMillis - Calendar.getInstance().timeInMillis <= 0){
            if(isAlarmEnabled){
                // The safe call makes this a silent no-op when initialize was never called, unlike
                // the other branches.
                alarmManager?.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis + AlarmManager.INTERVAL_DAY,     //start alarm next day
                    AlarmManager.INTERVAL_DAY,
                    dailyPendingIntent
                )
            }
            else{
                // Cancel matches the same PendingIntent used for setRepeating, so it removes
                // whichever daily alarm was set earlier.
                alarmManager!!.cancel(dailyPendingIntent)
            }
        }
        else{
            if(isAlarmEnabled){
                alarmManager!!.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    dailyPendingIntent
                )
            }
            else{
                alarmManager!!.cancel(dailyPendingIntent)
            }
        }
     }

    fun setDailyAlarm(context: Context){
        /**
         * Method to set daily alarm
         * */

        //Get the alarm time
        val alarmTime = ReminderPrefs.alarmTime(context)
        val timeArray = alarmTime.split(":".toRegex()).toTypedArray()

        val alarmHours = timeArray[0].toInt()
        // The minute part is not split on a space here, so a value like "19:30 x" throws
        // NumberFormatException.
        val alarmMins = timeArray[1].toInt()

        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY,alarmHours)
            set(Calendar.MINUTE,alarmMins)
        }

        if(calendar.timeInMillis - Calendar.getInstance().timeInMillis <= 0){

            // Since API 19 repeating alarms are inexact, so delivery can drift from the set
            // minute.
            alarmManager!!.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis + AlarmManager.INTERVAL_DAY,     //start alarm next day
                AlarmManager.INTERVAL_DAY,
                dailyPendingIntent
            )
        }
        else{
            alarmManager!!.setRepeating(
                AlarmManager.RTC_WAKEUP,
                calendar.timeInMillis,
                AlarmManager.INTERVAL_DAY,
                dailyPendingIntent
            )
        }
    }



    /**
     * Friday is resolved within the current Calendar week, whose first day depends on the default
     * locale.
     */
    fun refreshWeeklyAlarm(context: Context) {
        /**
         * Refreshes the weekly alarm by rescheduling it to trigger every Friday at 2 PM
         * Also checks if the user has newly opted out from the weekly notifications and cancels the alarm
         * */
        // Set the calendar to this week's Friday
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY)
            set(Calendar.HOUR_OF_DAY, 14) //2 PM
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

        // If this week's Friday 2 PM has already passed, start from next Friday
        val isAlarmEnabled = ReminderPrefs.isWeeklyEnabled(context)
        // Strict comparison means exactly Friday 14:00:00.000 still counts as not passed and fires
        // now. Otherwise the first trigger moves forward 7 days.
        if (calendar.timeInMillis - Calendar.getInstance().timeInMillis < 0) {
            if(isAlarmEnabled){
                alarmManager!!.setRepeating(
                    AlarmManager.RTC_WAKEUP, //Alarm type
                    calendar.timeInMillis + AlarmManager.INTERVAL_DAY * 7,
                    AlarmManager.INTERVAL_DAY * 7,
                    weeklyPendingIntent
                )
            }
            else{
                alarmManager!!.cancel(weeklyPendingIntent)
            }

        }
        else{
            if(isAlarmEnabled){
                alarmManager!!.setRepeating(
                    AlarmManager.RTC_WAKEUP, //Alarm type
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY * 7,
                    weeklyPendingIntent
                )
            }
            else{
                alarmManager!!.cancel(weeklyPendingIntent)
            }

        }
    }
}
