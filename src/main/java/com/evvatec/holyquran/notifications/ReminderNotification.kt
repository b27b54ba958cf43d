/*
 * Builds and posts one reminder notification, given an id and string resources, for both reminder
 * receivers. Each post first makes sure the reminders channel exists. It then wraps the app's
 * launch intent in a PendingIntent keyed by the same id. It posts under that id, so a later
 * reminder with the same id replaces the earlier one and reminders with different ids stand side
 * by side.
 */
package com.evvatec.holyquran.notifications

import android.app.PendingIntent
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.evvatec.holyquranoromo.R

/** Posts a reminder on the reminders channel; tapping it opens the app. */
internal object ReminderNotification {
    private const val CHANNEL_ID = "reminders"

    fun post(context: Context, id: Int, title: Int, text: Int) {
        val manager = NotificationManagerCompat.from(context)
        // The channel is created on every post. Creating a channel that already exists with this
        // id leaves the user's settings for it unchanged, and before Android 8 the compat call
        // does nothing.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.reminder_channel))
                .build()
        )
        val openApp = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            // FLAG_IMMUTABLE exists from API 23 and is required from API 31, so older versions
            // pass no flags. If the package has no launch intent, openApp stays null and tapping
            // the notification opens nothing.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
            PendingIntent.getActivity(context, id, it, flags)
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.img_quran_round)
            .setContentTitle(context.getString(title))
            .setContentText(context.getString(text))
            .setContentIntent(openApp)
            .setAutoCancel(true)
            .build()
        // Without the notification permission (SDK 33+) nothing can be posted.
        if (manager.areNotificationsEnabled()) {
            manager.notify(id, notification)
        }
    }
}
