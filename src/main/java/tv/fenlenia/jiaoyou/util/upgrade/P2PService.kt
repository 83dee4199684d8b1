/*
 * Runs a foreground service whose notification, when tapped, brings the app's running task back to
 * the front. onCreate posts the notification on a channel named after the app. onBind switches to
 * a fixed name and posts again under the same id, which replaces the first notification. The
 * service is also its own IBinder, and every binder member is a no-op that returns false or null.
 * The notification's content intent is a broadcast to ToTopActivityBroadcastReceiver, which
 * throttles taps and moves the task.
 */
package tv.fenlenia.jiaoyou.util.upgrade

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
import android.os.Build
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import androidx.core.app.NotificationCompat
import app.env.AppEnv
import app.media.save.DeviceUtils
import app.media.save.LogStub
import tv.fenlenia.jiaoyou.R
import java.io.FileDescriptor

class P2PService: Service(), IBinder
{

    // The same value is used as the channel id, the channel name, the title and the text. Because
    // onBind changes it, the channel made there has a different id from the one made in onCreate.
    private var channelName = AppEnv.getAppContext().getString(R.string.app_name)


    class ToTopActivityBroadcastReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // 如果在1000ms内接收到了多个广播就只处理第一个
            val currentTimeMillis = System.currentTimeMillis()
            // lastReceiveTime lives in the companion and changes only for handled broadcasts. If
            // one is handled at 5000 ms, one at 5600 is dropped (600 < 1000) and one at 6100 is
            // handled. Starting from 0, the first broadcast always passes.
            if (currentTimeMillis - lastReceiveTime < 1000) return
            lastReceiveTime = System.currentTimeMillis()
            bringAppToFront(context)
        }

        fun bringAppToFront(context: Context) {
            try {
                val activityManager =
                    context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                for (runningTaskInfo in activityManager.getRunningTasks(100)) {
                    // The first matching task is moved to the front. A null topActivity throws at
                    // !!, which ends the loop, and the catch below only logs it.
                    if (runningTaskInfo.topActivity!!.packageName == context.packageName) {
                        activityManager.moveTaskToFront(runningTaskInfo.id, 0)
                        break
                    }
                }
            } catch (e: Exception) {
                LogStub.logInfo("P2PService", e.localizedMessage)
            }
        }

        companion object {
            var lastReceiveTime = 0L
        }
    }

    companion object

    fun showForegroundNotification() {
        val manager: NotificationManager = DeviceUtils.getNotificationManager()
        // From Android O this registers a low-importance channel. Below O it returns null, and the
        // builder falls back to an empty channel id.
        val channel = createNotificationChannel(manager, channelName, channelName)
        val builder = newNotificationBuilder(this, channel)
        builder.setDefaults(NotificationCompat.FLAG_ONLY_ALERT_ONCE)
        builder.setVibrate(longArrayOf(0L))
        builder.setSound(null)
        builder.setColor(Color.parseColor("#EAA935"))

        builder.setOngoing(true)
        builder.setSmallIcon(R.mipmap.ic_launcher)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
        builder.setContentTitle(channelName)
        builder.setContentText(channelName)

        val intent =
            Intent(applicationContext, ToTopActivityBroadcastReceiver::class.java)
        // onReceive never checks this action and acts on any broadcast delivered to it.
        intent.action = "notification_clicked"
        builder.setContentIntent(
            PendingIntent.getBroadcast(
                this,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )

        val notification = builder.build()
        // The id 1 is reused on every call, so the call from onBind replaces the notification
        // instead of adding a second one.
        startForeground(1, notification)
    }


    fun newNotificationBuilder(
        context: Context,
        channel: NotificationChannel?
    ): NotificationCompat.Builder {
        return if (channel != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationCompat.Builder(context, channel.id)
        } else {
            NotificationCompat.Builder(context, "")
        }
    }

    fun createNotificationChannel(
        manager: NotificationManager, channelId: String?,
        channelName: String?
    ): NotificationChannel? {
        var channel: NotificationChannel? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = NotificationChannel(
                channelId,
                channelName, NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(true)
            channel.lightColor = Color.RED
            channel.setSound(null, null)
            //震动
            channel.vibrationPattern = longArrayOf(0)
            channel.enableVibration(true)
            manager.createNotificationChannel(channel)
        }

        return channel
    }
    override fun onBind(intent: Intent?): IBinder?
    {
        LogStub.logDebug("xchen_service", "onBind createNotificationChannel");

        channelName = "1V1"
        showForegroundNotification()

        // A bound client gets this object, but the binder members are stubs, so binding only
        // starts the service and reposts the notification.
        return this
    }

    override fun onCreate() {
        super.onCreate()
        showForegroundNotification()
    }

    // Returning false means no transaction code is handled, so a remote call runs nothing here.
    override fun transact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        return false
    }

    override fun linkToDeath(recipient: IBinder.DeathRecipient, flags: Int) {
    }

    override fun unlinkToDeath(recipient: IBinder.DeathRecipient, flags: Int): Boolean {
        return false
    }

    override fun pingBinder(): Boolean {
        return false
    }

    override fun isBinderAlive(): Boolean {
        return false
    }

    override fun queryLocalInterface(descriptor: String): IInterface? {
        return null
    }

    override fun dump(fd: FileDescriptor, args: Array<out String>?) {
    }

    override fun dumpAsync(fd: FileDescriptor, args: Array<out String>?) {
    }

    // Hidden IBinder member of the platform; this binder answers no shell commands.
    override fun shellCommand(
        input: FileDescriptor?, output: FileDescriptor?, err: FileDescriptor?, args: Array<out String>?,
        shellCallback: android.os.ShellCallback?, resultReceiver: android.os.ResultReceiver?
    ) {
    }

    override fun getInterfaceDescriptor(): String? {
        return null
    }

}
