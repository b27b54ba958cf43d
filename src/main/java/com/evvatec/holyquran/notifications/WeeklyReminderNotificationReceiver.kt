/*
 * Posts the weekly reminder when its alarm fires. It uses id 1, so it replaces only its own
 * earlier notification and never the daily one, which is posted under id 0.
 */
package com.evvatec.holyquran.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evvatec.holyquranoromo.R

/** Receives NotificationScheduler's Friday alarm and posts the al-Kahf reminder. */
class WeeklyReminderNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ReminderNotification.post(context, 1, R.string.weekly_reminder_title, R.string.weekly_reminder_text)
    }
}
