/*
 * Runs as a foreground service that posts a silent, low-importance notification both when it is
 * created and each time it is bound. The service also serves as its own IBinder and returns itself
 * from onBind, but every binder method answers false or null or does nothing. Tapping the
 * notification sends a broadcast to the nested receiver, which allows at most one launch per
 * second and moves this app's running task to the front. createNotificationChannel has to run
 * before createBuilder, because the builder takes its channel id from the returned channel.
 */
package com.quavadex.other

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.core.app.NotificationCompat
import io.agora.rtc.R
import java.io.FileDescriptor
import app.media.save.KeyboardUtils
import app.common.util.LogUtils
import lib.app.env.AppEnvLite

class P2PService : Service(), IBinder {
    /**
     * This one string is used as the channel id, the title and the body text, so changing it also
     * changes which channel the notification is posted to.
     */
    private var notificationTitle: String = AppEnvLite.getContext().getString(R.string.app_name)

    fun showForegroundNotification() {
        val notificationManager = KeyboardUtils.getNotificationManager()
        var channelId = notificationTitle
        var notificationChannel = this.createNotificationChannel(notificationManager, channelId, notificationTitle)
        var builder = this.createBuilder(this, notificationChannel)
        builder.setDefaults(8)
        builder.setVibrate(longArrayOf(0L))
        builder.setSound(null)
        builder.setColor(Color.parseColor("#EAA935"))
        builder.setOngoing(true)
        builder.setSmallIcon(tv.fenlenia.jiaoyou.R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(this.resources, tv.fenlenia.jiaoyou.R.mipmap.ic_launcher))
        builder.setContentTitle(notificationTitle)
        builder.setContentText(notificationTitle)
        val intent = Intent(this.applicationContext, ToTopActivityBroadcastReceiver::class.java)
        intent.action = "notification_clicked"
        // Request code 0 together with FLAG_UPDATE_CURRENT reuses the same PendingIntent on every
        // call instead of creating a new one.
        val clickIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)
        builder.setContentIntent(clickIntent)
        val notification = builder.build()
        // The notification id is fixed at 1, so each later call replaces the existing notification
        // rather than adding a second one.
        startForeground(1, notification)
    }


    fun createBuilder(context: Context, channel: NotificationChannel?): NotificationCompat.Builder {
        // From API 26 a notification needs a channel; on older platforms the channel is null and
        // the empty channel id given here is ignored.
        return if (channel != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channel.id)
        } else {
            @Suppress("DEPRECATION") NotificationCompat.Builder(context, "")
        }
    }

    fun createNotificationChannel(manager: NotificationManager, channelId: String, title: String): NotificationChannel? {
        return if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // If a channel with this id already exists, calling createNotificationChannel again
            // does not create a duplicate.
            NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_LOW).apply {
                this.enableLights(true)
                this.lightColor = Color.RED
                this.setSound(null, null)
                this.vibrationPattern = longArrayOf(0L)
                this.enableVibration(true)
                manager.createNotificationChannel(this)
            }
        } else {
            null
        }
    }

    class ToTopActivityBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // lastLaunchTime is stored in a companion object, so the throttle applies across all
            // receiver instances. For example, taps at 0 ms and 600 ms launch only once, while a
            // tap at 1200 ms launches again.
            if (System.currentTimeMillis() - lastLaunchTime < 1000) {
                return
            }
            lastLaunchTime = System.currentTimeMillis()

            bringAppToFront(context)
        }

        fun bringAppToFront(context: Context) {
            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // The first task whose top activity belongs to this package is moved to the front.
                // Any exception, including one from a null topActivity, is only logged.
                for (task in am.getRunningTasks(100)) {
                    val topActivity = task.topActivity!!
                    if (topActivity.packageName == context.packageName) {

                        am.moveTaskToFront(task.id, 0)
                        return
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("P2PService", e.localizedMessage)
            }
        }

        companion object {
            private var lastLaunchTime: Long = 0
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        // The title is replaced before the notification is posted again, so the notification shown
        // while bound goes to a channel with a different id.
        notificationTitle = "1V1"
        LogUtils.i("jdoe_service","onBind createNotificationChannel")
        showForegroundNotification()
        return this
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    /**
     * These overrides describe a binder that reports itself as not alive, has no descriptor or
     * local interface, and handles no transactions.
     */
    override fun isBinderAlive(): Boolean {
        return false
    }

    override fun pingBinder(): Boolean {
        return false
    }

    override fun getInterfaceDescriptor(): String? {
        return null
    }

    override fun queryLocalInterface(descriptor: String): IInterface? {
        return null
    }

    override fun transact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        return false
    }

    override fun dump(fd: FileDescriptor, args: Array<out String?>?) {
    }

    override fun dumpAsync(fd: FileDescriptor, args: Array<out String?>?) {
    }

    override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) {
    }

    override fun unlinkToDeath(recipient: IBinder.DeathRecipient, flags: Int): Boolean {
        return false
    }

    companion object

}
