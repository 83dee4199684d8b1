/*
 * Fetches remote settings through coroutine stubs and turns each answer into process-wide state:
 * the invite-button flag, the pending go-online notice, chat notice texts in ChatNoticeStore, and
 * busy-state report parameters in BusyStateUploadManager. The invite-button, go-online and
 * no-reply loaders clear their state before the request and fill it only when the response carries
 * the matching config, so a failed or empty answer leaves the cleared value. Every suspend method
 * except requestResourcePreCheck catches and logs any Exception, so callers never see failures
 * from them. checkWebmGift also pre-downloads gift webm files and uses PrefsStore to record which
 * url each gift's cached file came from.
 */
package app.account

import android.app.Activity
import android.text.TextUtils
import app.ads.proto.UserCoroutineStub
import app.common.proto.BackPackGetsRequest
import app.banner.proto.ChatNoticeSettings as CommonConfigChatPageNotReplyNotice
import app.banner.proto.CommonConfigCoroutineStub
import app.banner.proto.NoticeDisplay as CommonConfigDispatchTtl
import app.banner.proto.CommonConfigRequest
import app.banner.proto.PopNoticeConfig as CommonConfigYoungModeConfig
import app.client.main.module.MessageBus
import app.chat.model.GoOnlineData
import app.feature.status.StatusRepository
import app.chat2.ApplicationScope
import app.gift.GiftCoroutineStub
import app.gift.GiftResourceList
import app.media.ChatNoticeStore
import lib.base.download.DownloadInfo
import lib.base.download.DownloadManager
import lib.base.download.DownloadTask
import app.media.prefs.PrefsStore
import app.media.save.FileUtils2
import app.media.save.HashUtils2 as HashUtils
import app.media.save.LogStub
import app.analytics.Analytics
import com.velneria.config.`CommonConfigOuterClass$CommonConfigType` as CommonConfigType
import com.velneria.passport.`UserOuterClass$BusyStatusDot$Req` as BusyStatusDotReq
import java.io.File

object CommonUserLogic {
    private const val TAG = "CommonUserLogic"

    /**
     * Written only by loadIsDisplayInviteReward, which sets it to false at the start of each call
     * and to true only when the response carries an invite-button config that asks for the button.
     */
    var isShowInviteButton = false
    /**
     * Written only by getGoOnlineSetting; it stays null when the response has no dispatch TTL
     * config or the request throws.
     */
    var dispatchTtlNotice: GoOnlineData? = null
    var pendingCount: Int = 0

    /**
     * Keeps no state: it only posts a MessageBus event when the young-mode config asks for a pop
     * notice, and posts nothing on a missing config, a false flag or an exception.
     */
    suspend fun checkIsShowTeenagerTips(activity: Activity) {
        try {
            val stub = CommonConfigCoroutineStub(ApplicationScope.getScope())
            val request =
                CommonConfigRequest.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP)
                    .build()
            val res = stub.get(request)
            val config: CommonConfigYoungModeConfig? = res.commonConfigYoungModeConfig
            // A null config makes the safe call yield null, and null == true is false, so no event
            // is posted.
            if (config?.isPopNotice == true) {
                MessageBus.post(MessageBus.Event(1, 200))
            }
        } catch (e: Exception) {
            LogStub.logInfo(TAG, e.toString())
        }

    }

    /**
     * Runs the gift resource pre-check, then for each gift with a webm url makes sure a file for
     * that url exists at the cached path, starting downloads in the background and recording
     * finished urls in PrefsStore under the gift id.
     */
    suspend fun checkWebmGift() {
        //预下载
        try {
            val checkRes = requestResourcePreCheck()
            // When needLoad is false the whole list is ignored and nothing is deleted or
            // downloaded.
            if (checkRes.needLoad) {
                for (resourceInfo in checkRes.resourceInfosList) {
                    // Entries with an empty url are skipped, and their stored url is left
                    // untouched.
                    if (!TextUtils.isEmpty(resourceInfo.giftWebm.url)) {
                        val presUrl =
                            PrefsStore.getPresUrl(resourceInfo.giftId.toString())
                        // The path depends only on the url's hash and not on the gift id, so two
                        // gifts sharing one url share one file, and a new url for a gift gives a
                        // new path.
                        val path: String =
                            FileUtils2.getGiftWebmDir() + HashUtils.hash(resourceInfo.giftWebm.url) + ".webm"
                        // Both checks are needed: a matching stored url with a missing file, or an
                        // existing file recorded under a different url, still goes to the update
                        // branch.
                        if (TextUtils.equals(presUrl, resourceInfo.giftWebm.url) && File(path).exists()) {

                            //webm文件存在并且文件url相等则不下载
                        } else {
                            // Removes the file tied to the previously stored url before the new
                            // one is fetched or recorded.
                            FileUtils2.deleteGiftWebm(presUrl)
                            if (!File(path).exists()) {
                                //webm文件不存在
                                LogStub.logDebug(
                                    TAG,
                                    "webm file not exist:giftId=" + resourceInfo.giftId + ",url=" + resourceInfo.giftWebm.url + ",path=" + path
                                )
                                val task =
                                    DownloadTask(resourceInfo.giftWebm.url, path)
                                // enqueue returns at once, so the loop moves on while downloads
                                // run; the stored url changes only in the success callback, so
                                // after a failure the old url stays recorded and the next call
                                // tries again.
                                DownloadManager.getInstance().enqueue(
                                    task,
                                    object : DownloadManager.DownloadListener(task) {
                                        override fun onPrepare(info: DownloadInfo) {
                                            super.onPrepare(info)

                                        }

                                        override fun onDownloadSuccess(
                                            task: DownloadTask,
                                            file: File
                                        ) {
                                            LogStub.logDebug(
                                                TAG,
                                                "下载成功:giftId=" + resourceInfo.giftId + ",url=" + resourceInfo.giftWebm.url + ",path=" + path
                                            )
                                            // Recording the url only after success is what makes
                                            // the equality check at the top true on later runs, so
                                            // the file is not fetched again.
                                            PrefsStore.savePresUrl(
                                                resourceInfo.giftId.toString(),
                                                resourceInfo.giftWebm.url
                                            )
                                        }

                                        override fun onDownloadFail(
                                            task: DownloadTask,
                                            info: DownloadInfo
                                        ) {
                                            //下载失败
                                            LogStub.logDebug(
                                                TAG,
                                                "下载失败:giftId=" + resourceInfo.giftId + ",url=" + resourceInfo.giftWebm.url + ",path=" + path
                                            )
                                            // Failures are reported to Analytics as well as
                                            // logged, so they show up beyond the local log.
                                            Analytics.getInstance().reportException(
                                                TAG,
                                                "pre download fail:giftID=" + resourceInfo.giftId + ",url=" + resourceInfo.giftWebm.url + ",path=" + path
                                            )
                                        }

                                        override fun onFinished(file: File) {
                                        }
                                    })
                            } else {
                                //文件存在
                                LogStub.logDebug(
                                    TAG,
                                    "webm file exist but url not equal:giftId=" + resourceInfo.giftId + ",url=" + resourceInfo.giftWebm.url + ",presUrl=" + PrefsStore.getPresUrl(
                                        resourceInfo.giftId.toString()
                                    ) + ",path=" + path
                                )
                                // The file for this url is already on disk, so no download is
                                // started and only the gift's recorded url is brought up to date.
                                PrefsStore.savePresUrl(
                                    resourceInfo.giftId.toString(),
                                    resourceInfo.giftWebm.url
                                )
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Catches failures of the pre-check request and of the loop itself; downloads already
            // enqueued before the exception keep running.
            Analytics.getInstance().reportException(
                TAG,
                "checkWebmGift fail:" + e.message
            )
            LogStub.logInfo(
                TAG,
                "checkWebmGift request fail:error=" + e.message
            )
        }


    }

    suspend fun getGoOnlineSetting() {
        try {
            // Cleared first so a notice from an earlier call does not survive a failed or empty
            // response.
            dispatchTtlNotice = null
            val stub = CommonConfigCoroutineStub(ApplicationScope.getScope())
            val request =
                CommonConfigRequest.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_DISPATCH_TTL)
                    .build()
            val res = stub.get(request)
            if (res.hasCommonConfigDispatchTtl()) {
                val config: CommonConfigDispatchTtl? = res.commonConfigDispatchTtl
                if (config != null) {
                    dispatchTtlNotice = GoOnlineData(config.duration, config.noticeText)
                    // Called only after dispatchTtlNotice holds the new value, and never when the
                    // config is absent.
                    StatusRepository.syncGoOnlineStatus()
                }
            }
        } catch (e: Exception) {
            LogStub.logInfo(TAG, e.toString())
        }

    }

    suspend fun loadIsDisplayInviteReward() {
        try {
            // Reset first so that a failed request or a missing config leaves the button hidden.
            isShowInviteButton = false
            val stub = CommonConfigCoroutineStub(ApplicationScope.getScope())
            val request =
                CommonConfigRequest.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_INVITE_BUTTON)
                    .build()
            val res = stub.get(request)
            if (res.hasCommonConfigInviteButton()) {
                val config: app.banner.proto.ShowButtonConfig? =
                    res.commonConfigInviteButton
                if (config != null) {
                    isShowInviteButton = config.isShowButton
                }
            }
        } catch (e: Exception) {
            LogStub.logInfo(TAG, e.toString())
        }
    }

    suspend fun loadNoReplyTipsSetting() {
        try {
            // Clearing the four notices before the request means a response without this config,
            // or a failure, leaves all of them null instead of stale.
            resetNoReplyTips()
            val stub = CommonConfigCoroutineStub(ApplicationScope.getScope())
            val request =
                CommonConfigRequest.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_CHAT_PAGE_NOT_REPLY_NOTICE)
                    .build()
            val res = stub.get(request)
            if (res.hasCommonConfigChatPageNotReplyNotice()) {
                val config: CommonConfigChatPageNotReplyNotice? =
                    res.commonConfigChatPageNotReplyNotice
                if (config != null) {
                    ChatNoticeStore.setMsgChargeNotice(config.msgChargeNotice)
                    ChatNoticeStore.setMsgSendGiftNotice(config.msgSendGiftNotice)
                    ChatNoticeStore.setMsgNotReplyBackNotice(config.msgNotReplyBackNotice)
                    ChatNoticeStore.setMsgGetFirstChargeMsgNotice(config.msgGetFirstChargeMsgNotice)
                }
            }
        } catch (e: Exception) {
            LogStub.logInfo(TAG, e.toString())
        }

    }

    /**
     * Sends a busy-status start request and copies the returned check duration and relation count
     * into BusyStateUploadManager, setting both before scheduleReport is called.
     */
    suspend fun requestUploadBusyStateSetting() {
        try {
            val stub = UserCoroutineStub(ApplicationScope.getScope())
            val req =
                BusyStatusDotReq.newBuilder().setBusyReason(BusyStatusDotReq.BusyReason.BUSY_REASON_DOT_START)
                    .build()
            val res = stub.busyStatusDot(req)
            BusyStateUploadManager.setDelaySeconds(res.checkDuration)
            BusyStateUploadManager.setRelationThreshold(res.relationNums)
            BusyStateUploadManager.scheduleReport()
        } catch (e: Exception) {
            LogStub.logInfo(TAG, e.toString())
        }

    }

    /**
     * Sets all four chat notices in ChatNoticeStore to null; loadNoReplyTipsSetting calls it
     * before each request.
     */
    fun resetNoReplyTips() {
        ChatNoticeStore.setMsgChargeNotice(null)
        ChatNoticeStore.setMsgSendGiftNotice(null)
        ChatNoticeStore.setMsgNotReplyBackNotice(null)
        ChatNoticeStore.setMsgGetFirstChargeMsgNotice(null)
    }

    /**
     * Has no try/catch, so any failure propagates to the caller; checkWebmGift catches it in its
     * own handler.
     */
    suspend fun requestResourcePreCheck(): GiftResourceList {
        val stub = GiftCoroutineStub(ApplicationScope.getScope())
        return stub.resourcePreCheck(BackPackGetsRequest.getDefaultInstance())
    }
}
