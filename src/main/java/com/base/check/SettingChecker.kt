package com.base.check

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** The system setting the app needs to reach its users: notifications allowed for this app. */
object SettingChecker {
    @JvmStatic
    fun isEnabled(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
