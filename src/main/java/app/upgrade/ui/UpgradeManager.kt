/*
 * Asks the update service whether a newer app version exists, stores the answer in upgradeInfo,
 * and announces it on MessageBus. It also shows download progress in a status-bar notification.
 * checkUpgrade sends the request with the device's bit width and raises the checking flag.
 * ManagerCallback lowers that flag on either outcome, fills a new UpgradeInfo from the response
 * and reports to the caller's Listener. While the flag is raised, further checkUpgrade calls
 * return at once. The download callbacks post the progress notification, creating it on first use,
 * and cancel it when the download ends.
 */
package app.upgrade.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.chat.model.UpgradeInfo
import app.client.main.module.MessageBus
import androidx.core.app.NotificationCompat
import com.velneria.update.UpdateOuterClass.systemTypeEnum
import java.util.concurrent.atomic.AtomicBoolean
import app.context.AppContextHolder
import lib.base.DirUtils
import lib.base.download.DownloadManager
import app.env.AppEnv
import app.media.save.LogStub
import app.media.save.StringUtil
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import lib.proto.update.UpdateGrpc
import lib.proto.update.UpdateRequest
import lib.proto.update.UpdateResponse
import app.chat2.ApplicationScope
import tv.fenlenia.jiaoyou.R

object UpgradeManager : DownloadManager.Listener {

    /**
     * 升级信息.
     * */
    var upgradeInfo: UpgradeInfo? = null

    /**
     * 是否在检查中.
     * */
    private val checking: AtomicBoolean = AtomicBoolean(false)
    /**
     * Filled in initNotification and kept afterwards; onFailure and onSuccess cancel the
     * notification but leave both fields set.
     */
    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: NotificationCompat.Builder? = null

    private val channelName = "可对升级"

    override fun onFailure(url: String?, e: Exception?) {
        // Because the builder survives the cancel, a later onProgress reuses it without
        // registering the channel again.
        notificationManager?.cancel(11100)
    }

    override fun onSuccess(url: String?) {
        notificationManager?.cancel(11100)
    }

    /**
     * initNotification runs only when the manager or builder is missing, which in practice means
     * the first progress update.
     */
    override fun onProgress(url: String?, progress: Int) {
        if (notificationManager == null || notificationBuilder == null) {
            initNotification()
        }
        ///设置在状态栏中的提示
        notificationBuilder?.setContentText("$progress%")
            ?.setProgress(100, progress, false)
            ?.setWhen(System.currentTimeMillis())
        var notification: Notification? = null
        notification = notificationBuilder!!.build()
        // Assigning flags replaces the builder's own flags, including ongoing, with just
        // alert-once and auto-cancel.
        notification.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL

        // The same id as in initNotification and the cancel calls, so every update replaces one
        // notification.
        notificationManager?.notify(11100, notification)
    }

    fun showUpgradeIfNeeded(context: Activity?) {
        if (context == null) {
            return
        }
        val upgradeInfo = this.upgradeInfo ?: return
        if (context.isFinishing) {
            return
        }
        if (upgradeInfo.isNew) {
            // Posts the stored info with event values 3 and 300 for whichever MessageBus
            // subscriber handles them.
            MessageBus.post(MessageBus.Event(3, 300, upgradeInfo))
        }
    }

    /**
     * 检查升级.
     * @param listener 检查监听器.
     * */
    fun checkUpgrade(listener: Listener?) {
        // While a check is in flight, later calls return without sending, and their listener is
        // never called.
        if (checking.get()) {
            // 检查中.
            return
        }
        val scope: ApplicationScope = AppContextHolder.getScope()
        val stub = UpdateGrpc.newStub(scope)
        // Reports a 64-bit or 32-bit system type depending on DirUtils.is64Bit.
        val systemType: systemTypeEnum = if (DirUtils.is64Bit()) {
            systemTypeEnum.SYSTEM_TYPE_ENUM_SYSTEM_64
        } else {
            systemTypeEnum.SYSTEM_TYPE_ENUM_SYSTEM_32
        }
        stub.checkUpdate(UpdateRequest.newBuilder()
                .setSystemTypeEnum(systemType)
                .build(), ManagerCallback(listener, scope))
        // Raised after the request is issued and lowered again by the callback on both success and
        // error.
        checking.set(true)
    }

    /**
     * 检查升级的回调.
     * @property listener 检查升级监听器.
     * */
    class ManagerCallback(private val listener: Listener?, scope: ApplicationScope?) : ResponseCallback<UpdateResponse>(scope) {
        override fun onError(error: GrpcException, errno: Int, errMsg: String?, response: UpdateResponse?) {
            if (AppEnv.isInit) {
                LogStub.logWarning("UpgradeManager", "checkUpgrade:onFailure:errno" + errno + " errMsg:" + errMsg + " response:" + response)
            }
            // Lowering the flag before notifying lets the listener start another check right away.
            checking.set(false)
            listener?.onFailure(errno, errMsg)
        }

        override fun onSuccess(response: UpdateResponse) {
            if (AppEnv.isInit) {
                LogStub.logWarning("UpgradeManager", "checkUpgrade:onResponse:response$response")
            }
            val versionName = AppEnv.getVersionName()
            LogStub.logWarning("UpgradeManager", "checkUpgrade:onResponse:response" + response.url)
            checking.set(false)
            // A fresh object replaces the previous info on every success, whether or not the
            // version is newer.
            upgradeInfo = UpgradeInfo()
            // For example, server 2.0 against installed 1.9 compares positive, so isNew is true;
            // an equal version gives 0 and isNew false.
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

        /**
         * Compares dotted versions one segment at a time. A missing segment is treated as 0, so 2
         * equals 2.0. Numeric segments compare by value, so 1.0.12 is above 1.0.3. A non-numeric
         * segment on either side forces a plain string comparison of that pair.
         */
        private fun compareVersion(a: String, b: String): Int {
            val pa = a.split(".")
            val pb = b.split(".")
            for (i in 0 until maxOf(pa.size, pb.size)) {
                val x = pa.getOrNull(i) ?: "0"
                val y = pb.getOrNull(i) ?: "0"
                val nx = x.toIntOrNull()
                val ny = y.toIntOrNull()
                val c = if (nx != null && ny != null) nx.compareTo(ny) else x.compareTo(y)
                if (c != 0) return c
            }
            return 0
        }

    }

    /**
     * 检查升级监听器.
     * @property onSuccess 请求成功.
     * @property onFailure 请求失败.
     * */
    interface Listener {
        fun onSuccess(upgradeInfo: UpgradeInfo?)
        fun onFailure(errno: Int, errMsg: String?)
    }

    /**
     * 初始化升级通知.
     * */
    private fun createNotificationBuilder(): NotificationCompat.Builder {
        // Builds an ongoing notification on the channel id registered in initNotification, with
        // placeholder text until progress arrives.
        return NotificationCompat.Builder(AppEnv.getAppContext(), "peipei_upgrade")
                .setContentTitle(StringUtil.getString(io.agora.rtc.R.string.app_name))
                .setContentText("正在升级中…")
                .setSmallIcon(R.drawable.logo180)
                .setOngoing(true)
                .setAutoCancel(false)
                .setWhen(System.currentTimeMillis())
    }

    private fun initNotification() {
        // The manager is fetched once and reused by every later call.
        if (notificationManager == null) {
            notificationManager = AppEnv.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        // Channels apply only from Android O on; registering an existing id does not create a
        // duplicate channel.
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
        // Posts the initial text right away; the progress update that triggered this call then
        // overwrites it under the same id.
        notificationManager!!
                .notify(11100, notificationBuilder!!.build())
    }
}
