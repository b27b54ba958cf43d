package com.evvatec.holyquran.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.evvatec.holyquranoromo.R

/** Receives NotificationScheduler's daily alarm and posts the daily reading reminder. */
class DailyReminderNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        ReminderNotification.post(context, 0, R.string.daily_reminder_title, R.string.daily_reminder_text)
    }
}
