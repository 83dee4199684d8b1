/*
 * Asks the update service over gRPC whether a newer version exists, keeps the answer in
 * upgradeInfo, and shows or announces the upgrade dialog. It also mirrors download progress in a
 * status-bar notification. checkUpgrade sends the request with the device's 32- or 64-bit type.
 * UpgradeCallback.onSuccess then builds an UpgradeInfo2, marks it new when the server version is
 * higher than the installed one, and hands it to the caller's Listener. Both show methods read
 * that stored info, so they do nothing until a check has succeeded. Acting as the dialog's
 * download listener, this object creates the notification on the first progress update and tears
 * it down on success or failure.
 */
package app.upgrade.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.chat.model.UpgradeInfo2
import app.client.main.module.MessageBus
import androidx.core.app.NotificationCompat
import com.galbenex.passport.update.`Version$systemTypeEnum` as systemTypeEnum
import app.context.AppContextHolder
import lib.base.DirUtils
import lib.base.download.DownloadManager
import app.env.AppEnv
import app.media.save.LogStub
import app.media.save.StringUtil
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import update.stub.UpdateGrpc
import update.stub.UpdateRequest
import update.stub.VersionInfo as UpdateResponse
import app.chat2.ApplicationScope
import tv.fenlenia.jiaoyou.R

object UpgradeController : DownloadManager.Listener {

    /**
     * 升级信息.
     * */
    var upgradeInfo: UpgradeInfo2? = null

    /**
     * Both notification fields are filled together in initNotification and cleared together in
     * cancelNotification, so if either is null the next progress update rebuilds them.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    /**
     * Visible name of the channel registered in initNotification on Android O and later.
     */
    private val channelName = "可对升级"

    override fun onFailure(url: String?, e: Exception?) {
        cancelNotification()
    }

    override fun onSuccess(url: String?) {
        cancelNotification()
    }

    /**
     * The first progress call after startup or after a cancel creates the manager, channel and
     * builder.
     */
    override fun onProgress(url: String?, progress: Int) {
        if (notificationManager == null || notificationBuilder == null) {
            initNotification()
        }
        ///设置在状态栏中的提示
        notificationBuilder!!.setContentText("$progress%")
            .setProgress(100, progress, false)
            .setWhen(System.currentTimeMillis())
        // Assigning flags replaces whatever the builder set, including the ongoing flag, and
        // leaves only alert-once and auto-cancel.
        val notification = notificationBuilder?.build()?.also {
            it.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
        }

        // cancelNotification uses the same id, so each update replaces the previous notification
        // rather than adding a new one.
        notificationManager?.notify(11100, notification)
    }

    private fun cancelNotification() {
        notificationManager?.cancel(11100)

        // Dropping both references makes the next onProgress build a new notification from
        // scratch.
        notificationBuilder = null
        notificationManager = null
    }

    /**
     * Compares dot-separated versions segment by segment and returns a negative, zero or positive
     * value, like compareTo. Missing segments count as 0, so 1.2 equals 1.2.0. Numeric segments
     * compare as numbers, so 1.10 beats 1.9. If either segment is not a number, both are compared
     * as text, so 2a against 10 is positive because 2 sorts after 1.
     */
    private fun compareVersion(a: String, b: String): Int {
        val x = a.split('.')
        val y = b.split('.')
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrElse(i) { "0" }
            val q = y.getOrElse(i) { "0" }
            val m = p.toIntOrNull()
            val n = q.toIntOrNull()
            val c = if (m != null && n != null) m.compareTo(n) else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    /**
     * Does not open a dialog; it posts the stored info on MessageBus with event values 3 and 300
     * for whichever subscriber handles them. Nothing is posted when no check has succeeded, the
     * activity is finishing or the version is not new.
     */
    fun showUpgradeIfNeeded(activity: Activity?) {
        if (activity == null) {
            return
        }
        val upgradeInfo = this.upgradeInfo ?: return
        if (activity.isFinishing) {
            return
        }
        if (upgradeInfo.isNew) {
            MessageBus
                .post(MessageBus.Event(
                    3,
                    300,
                    upgradeInfo))
        }
    }

    fun showUpgradeDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        val upgradeInfo = this.upgradeInfo ?: return
        if (activity.isFinishing) {
            return
        }
        if (upgradeInfo.isNew) {
            // Registers this object as the dialog's download listener, so the dialog's download
            // drives the progress notification here.
            LegacyUpgradeDialog.create(activity, upgradeInfo)!!.apply {
                this@apply.downloadListener = this@UpgradeController
            }.show()
        }
    }

    /**
     * 检查升级.
     * @param listener 检查监听器.
     * */
    fun checkUpgrade(listener: Listener?) {
        val scope: ApplicationScope = AppContextHolder.getScope()
        val stub = UpdateGrpc.newStub(scope)

        // The two requests differ only in system type, which is chosen by whether DirUtils reports
        // a 64-bit environment.
        val request = if (DirUtils.is64Bit()) {
            UpdateRequest.newBuilder()
                .setSystemTypeEnum(systemTypeEnum.SYSTEM_TYPE_ENUM_SYSTEM_64)
                .build()
        } else {
            UpdateRequest.newBuilder()
                .setSystemTypeEnum(systemTypeEnum.SYSTEM_TYPE_ENUM_SYSTEM_32)
                .build()
        }
        stub.checkUpdate(request, UpgradeCallback(listener, scope))
    }

    /**
     * 检查升级的回调.
     * @property listener 检查升级监听器.
     * */
    class UpgradeCallback(private val listener: Listener?,
                          scope: ApplicationScope?) : ResponseCallback<UpdateResponse>(scope) {


        override fun onError(error: GrpcException, errno: Int, errMsg: String?, response: UpdateResponse?) {
            if (AppEnv.isInit) {
                LogStub.logWarning("UpgradeManager", "checkUpgrade:onFailure:errno" + errno + " errMsg:" + errMsg + " response:" + response)
            }
            listener?.onFailure(errno, errMsg)
        }

        /**
         * Overwrites upgradeInfo even when the server version is not newer; isNew is then false,
         * and both show methods skip it.
         */
        override fun onSuccess(response: UpdateResponse) {
            val versionName = AppEnv.getVersionName()
            upgradeInfo = UpgradeInfo2()
            // For example, server 1.10.0 against installed 1.9.3 compares positive, so isNew
            // becomes true.
            upgradeInfo?.isNew = compareVersion(response.version, versionName) > 0
            upgradeInfo?.version = response.version
            upgradeInfo?.url = response.url
            upgradeInfo?.md5 = response.md5
            upgradeInfo?.isForce = response.force
            upgradeInfo?.msg = response.msg
            if (AppEnv.isInit) {
                LogStub.logWarning("UpgradeManager", "checkUpgrade:onResponse:upgradeInfo$upgradeInfo")
            }
            listener?.onSuccess(upgradeInfo)
        }

    }

    /**
     * 检查升级监听器.
     * @property onSuccess 请求成功.
     * @property onFailure 请求失败.
     * */
    interface Listener {
        fun onSuccess(upgradeInfo: UpgradeInfo2?)
        fun onFailure(errno: Int, errMsg: String?)
    }

    /**
     * 初始化升级通知.
     * */
    private fun createNotificationBuilder(): NotificationCompat.Builder {
        // Uses the channel id that initNotification registers; setOngoing stops the user from
        // swiping the notification away while it is shown.
        return NotificationCompat.Builder(AppEnv.getAppContext(), "peipei_upgrade")
                .setContentTitle(StringUtil.getString(R.string.app_name))
                .setContentText("正在升级中…")
                .setSmallIcon(R.drawable.logo180)
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
    }

    private fun initNotification() {
        // Keeps an existing manager and fetches the system service only when none is held.
        notificationManager =
            notificationManager ?: AppEnv.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on; registering an id that already exists does not
        // create a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                    "peipei_upgrade",
                    channelName,
                    NotificationManager.IMPORTANCE_HIGH)

            notificationChannel.enableVibration(false)
            notificationChannel.enableLights(false)
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
        notificationBuilder = createNotificationBuilder()
    }
}
