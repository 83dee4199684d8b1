package app.upgrade.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.chat.model.UpgradeInfo2
import app.client.main.module.MessageBus
import c.h.e.h_2
import com.velneria.update.UpdateOuterClass.systemTypeEnum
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

object UpgradeController : DownloadManager.Listener {

    /**
     * 升级信息.
     * */
    var upgradeInfo: UpgradeInfo2? = null

    private var notificationManager: NotificationManager? = null
    private var notificationBuilder: h_2.c_2? = null

    private val channelName = "可对升级"

    override fun onFailure(url: String?, e: Exception?) {
        cancelNotification()
    }

    override fun onSuccess(url: String?) {
        cancelNotification()
    }

    override fun onProgress(url: String?, progress: Int) {
        if (notificationManager == null || notificationBuilder == null) {
            initNotification()
        }
        ///设置在状态栏中的提示
        notificationBuilder!!.h("$progress%")
            .n(100, progress, false)
            .r(System.currentTimeMillis())
        val notification = notificationBuilder?.a()?.also {
            it.flags = Notification.FLAG_ONLY_ALERT_ONCE or Notification.FLAG_AUTO_CANCEL
        }

        notificationManager?.notify(11100, notification)
    }

    private fun cancelNotification() {
        notificationManager?.cancel(11100)

        notificationBuilder = null
        notificationManager = null
    }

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

        override fun onSuccess(response: UpdateResponse) {
            val versionName = AppEnv.getVersionName()
            upgradeInfo = UpgradeInfo2()
            upgradeInfo?.isNew = response.version.compareTo(versionName) > 0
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
    private fun createNotificationBuilder(): h_2.c_2 {
        return h_2.c_2(AppEnv.getAppContext(), "peipei_upgrade")
                .i(StringUtil.getString3(io.agora.rtc.R.string.app_name))
                .h("正在升级中…")
                .o(R.drawable.logo180)
                .m(true)
                .e(false)
                .r(System.currentTimeMillis())
    }

    private fun initNotification() {
        notificationManager =
            notificationManager ?: AppEnv.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (Build.VERSION.SDK_INT >= 26) {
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
