/*
 * Carries out requests from web pages: opening another page, showing a low-balance toast, opening
 * a chat, and starting an audio or video call with a user described by a userInfo JSON object. A
 * call request goes from startCallWithCheck to startCallLink. That method either runs a
 * DialCallTask through ImagePicker or prepares a link. Each path observes a LiveData from
 * CallRepository and hands each Resource to a result method, which calls CallManager on success
 * and then releases the LiveData through LiveDataUtil. One shared instance is reached through the
 * companion's instance property.
 */
package app.bridge.jsapi

import android.app.Activity
import android.text.TextUtils
import androidx.lifecycle.LiveData
import base.CallLinkInfo
import base.CallManager
import base.CallRepository
import app.base.activity.ActivityStack
import app.chat2.DialogHelper
import base.common.model.RemoteUserData as CallRequest
import app.chat.common.LiveDataUtil
import base.common.data.LoginUtils
import app.common.data.Resource
import app.gift.dialog.canShowGift
import app.media.base.picker.ImagePicker
import app.user.UserSession
import app.media.save.StringUtil
import app.media.save.ToastUtils
import app.media.save.JumpUtils.JumpBuilder
import app.ads.proto.GetIntimacyResponse
import com.abc.LinkSource
import com.abc.LinkType
import com.altaza.imchat.CloseMatchingFromType
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import link.message.LinkPrepare as LinkPrepareResult
import org.json.JSONObject
import tv.fenlenia.jiaoyou.R

class H5JumpManager {

    /**
     * The top bar is hidden unless navigationBarHidden is given, so a value of false shows it and
     * a missing key hides it.
     */
    fun openH5Page(activity: Activity, detail: JSONObject) {
        val h5Url = detail.optString("url")
        val isHideBar = if (detail.has("navigationBarHidden")) {
            detail.optBoolean("navigationBarHidden")
        } else {
            true
        }
        JumpBuilder.create(h5Url)
            .setHideTopbar(isHideBar)
            .navigate()
    }

    /**
     * After the login check passes, shows a toast with the args string, or the fallback balance
     * string resource when that string is empty. It clears the CallRepository error message even
     * when args is null.
     */
    fun showBalanceNotEnough(activity: Activity, args: JSONObject?) {
        if (!LoginUtils.checkLogin()) return

        if (args != null) {
            val message = args.optString("args")
            val toastMessage = if (TextUtils.isEmpty(message)) {
                StringUtil.getString(R.string.banlance_not_enough)
            } else message
            ToastUtils.showGlobalToast(toastMessage)
        }
        CallRepository.setErrorMessage("")
    }

    fun startChat(activity: Activity, args: JSONObject) {
        if (!LoginUtils.checkLogin()) return

        val userInfo = args.optJSONObject("userInfo") ?: return
        // optJSONObject returns null for a missing "userInfo", in which case no chat is opened.
        val targetId = userInfo.optString("uid")
        val nickName = userInfo.optString("nickname")
        val avatarUrl = userInfo.optString("avatar")
        ImChatActivity.start(activity, targetId, nickName, avatarUrl)
    }

    /**
     * When UserSession reports a login and canShowGift allows it, the checkBalance result decides
     * between calling and opening chat. A null LiveData, or no UserSession login, goes straight to
     * startCallLink.
     */
    fun startCallWithCheck(activity: Activity, args: JSONObject) {
        if (!LoginUtils.checkLogin()) return

        val userInfo = args.optJSONObject("userInfo") ?: return
        val targetId = userInfo.optLong("uid")
        val nickName = userInfo.optString("nickname")

        val avatarUrl = userInfo.optString("avatar")

        if (UserSession.isLogin()) {
            if (!canShowGift()) {
                return
            }
            val data = CallRepository.checkBalance(targetId)
            // An ERROR resource is ignored. Every other emission is acted on and then followed by
            // LiveDataUtil.release.
            data?.observeForever { resource: Resource<GetIntimacyResponse?> ->
                if (resource.status == Status.ERROR) {
                    return@observeForever
                }
                // A missing response or score counts as 0. With the threshold of 20, a score of 25
                // starts the call, and a score of 10 shows a dialog whose action opens the chat
                // with this user instead.
                val score = resource.data?.score ?: 0
                val isEnough = score >= 20
                if (isEnough) {
                    startCallLink(args)
                } else {
                    val topActivity =
                        ActivityStack.getInstance().getTopActivity()
                    DialogHelper.showDialog(topActivity) {
                        ImChatActivity
                            .start(activity, targetId.toString(), nickName, avatarUrl)
                    }
                }

                LiveDataUtil.release(data)
            } ?: startCallLink(args)
        } else {
            startCallLink(args)
        }
    }

    /**
     * A type of "video" makes a video call, and any other value makes an audio call. With a
     * UserSession login, it calls showMatchTip with the call-other-user close type and runs a
     * DialCallTask through ImagePicker on the top activity; if there is no top activity, nothing
     * happens. Otherwise it prepares a link from the H5 page source and hands each emission to
     * onCallLinkResult.
     */
    fun startCallLink(args: JSONObject) {
        val callType = args.optString("type")
        val userInfo = args.optJSONObject("userInfo")
        val targetId = userInfo.optLong("uid")
        val appId = userInfo.optInt("appId")
        val nickName = userInfo.optString("nickname")
        val gender = userInfo.optInt("gender")
        val avatarUrl = userInfo.optString("avatar")
        val age = userInfo.optInt("age")

        val priceInfo = args.optJSONObject("priceInfo") ?: JSONObject()
        // A missing "priceInfo" reads as empty; hideCost, minBalance and price are read but
        // not used below.
        val hideCost = priceInfo.optBoolean("hideCost")
        val minBalance = priceInfo.optInt("minBalance")
        val price = priceInfo.optInt("price")
        val isVideo = TextUtils.equals(callType, "video")
        if (UserSession.isLogin()) {
            CallManager.showMatchTip(
                CloseMatchingFromType.CALL_OTHER_USER_TYPE,
                "速配等待小窗口已关闭"
            )
            val topActivity =
                ActivityStack.getInstance().getTopActivity()
            topActivity?.run {
                ImagePicker().pick(this, DialCallTask(targetId, isVideo, avatarUrl, nickName, age, gender))
            }
        } else {
            val result = CallRepository.prepareLink(
                targetId,
                if (isVideo) TYPE.LINK_VIDEO else TYPE.LINK_AUDIO,
                FromType.H5_PAGE
            )
            result?.observeForever { data: Resource<CallLinkInfo?> ->
                onCallLinkResult(
                    appId,
                    targetId,
                    nickName,
                    gender,
                    avatarUrl,
                    age,
                    isVideo,
                    result,
                    data
                )
            }
        }
    }

    /**
     * Only a SUCCESS resource starts the link, using the current user id and the linkId, roomId
     * and token from the CallLinkInfo; data.data must be non-null there. The LiveData is released
     * after every emission, whatever its status.
     */
    private fun onCallLinkResult(
        appId: Int,
        targetId: Long,
        nickName: String?,
        gender: Int,
        avatarUrl: String?,
        age: Int,
        isVideo: Boolean,
        result: LiveData<Resource<CallLinkInfo?>>,
        data: Resource<CallLinkInfo?>
    ) {
        if (data.status == Status.SUCCESS) {
            val userId = UserSession.getUserIdLong().toLong()
            val linkInfo = data.data!!
            CallManager.startLink(
                2,
                LinkType.TYPE_LINK_CALL,
                userId,
                appId,
                targetId,
                nickName,
                gender,
                avatarUrl,
                age,
                linkInfo.linkId,
                isVideo,
                linkInfo.roomId,
                linkInfo.token
            )
        }
        LiveDataUtil.release(result)
    }

    companion object {

        /**
         * SYNCHRONIZED lazy creates the instance once, even if instance is first read from several
         * threads.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            H5JumpManager()
        }

        val instance: H5JumpManager
            get() = lazyInstance.value
    }

    /**
     * ImagePicker listener that prepares a default dial call once picking completes, then sends a
     * call request built from the stored user fields.
     */
    private class DialCallTask(
        private val uid: Long,
        private val videoLink: Boolean,
        private val avatar: String?,
        private val nickname: String?,
        private val age: Int,
        private val gender: Int
    ) : ImagePicker.ImagePickerListener() {
        override fun onPicked() {
            val result =
                CallRepository.prepareDialCall(uid, videoLink, LinkSource.TYPE_DEFAULT_DIAL)
            result?.observeForever { data: Resource<LinkPrepareResult?> ->
                sendCallLinkRequest(
                    uid,
                    avatar,
                    nickname,
                    videoLink,
                    age,
                    gender,
                    result,
                    data
                )
            }
        }

        /**
         * Cancelling the pick starts no call.
         */
        override fun onCancelled() {}

        private fun sendCallLinkRequest(
            uid: Long,
            avatar: String?,
            nickname: String?,
            videoLink: Boolean,
            age: Int,
            gender: Int,
            result: LiveData<Resource<LinkPrepareResult?>>,
            data: Resource<LinkPrepareResult?>
        ) {
            // Only SUCCESS sends the request; a null avatar or nickname becomes an empty string.
            // The LiveData is released after every emission.
            if (data.status == Status.SUCCESS) {
                val linkType = LinkType.TYPE_LINK_CALL.value
                val linkPrepareId = data.data!!.linkPrepareId
                val avatarUrl = avatar ?: ""
                val nickName = nickname ?: ""
                // the remaining request fields keep their default values
                val request = CallRequest(
                    linkPrepareId,
                    linkType,
                    uid,
                    false,
                    isVideo = videoLink,
                    age = age,
                    gender = gender,
                    nickname = nickName,
                    avatar = avatarUrl
                )
                CallManager.sendCallRequest(request)
            }
            LiveDataUtil.release(result)
        }
    }
}
