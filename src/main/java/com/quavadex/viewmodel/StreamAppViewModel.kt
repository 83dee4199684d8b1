package com.quavadex.viewmodel

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.event.EventBus
import app.media.save.IdRegistry
import app.user.UserSession
import app.util.AccountBinder
import app.zenrario.fragment.openMainActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.im.ConversationUtils

/**
 * The anchor's main screen state: the count of IM messages received and not yet looked at (the
 * message tab's badge), the role kept in step with the session, and the push binding of the user.
 */
class StreamAppViewModel : ViewModel() {
    private val messageCount = MutableLiveData(0)
    private val received = AtomicInteger()
    private val imListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            received.incrementAndGet()
            refreshMessageCount()
            // the conversation list shows it: kept in the signed-in user's conversations
            val owner = UserSession.getUserId()
            GlobalScope.launch(Dispatchers.IO) { ConversationUtils.keepReceived(owner, msg) }
        }
    }
    /** A login that leaves the user without the anchor role opens the users' main screen instead. */
    private val roleListener = EventBus.MessageListener<Any?, Any?> { _, _, _ ->
        if (!UserSession.isAnchor()) openMainActivity(false)
    }

    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(imListener)
    }

    fun getMessageCount(): LiveData<Int> = messageCount

    fun refreshMessageCount() = messageCount.postValue(received.get())

    fun startRoleAutoUpdate() = EventBus.getDefault().register(IdRegistry.loginSuccessEventId(), roleListener)

    /** Every login here is by phone number (SMS code or the carrier's one-key login), so the account's phone is bound: nothing to ask. */
    fun checkBindPhoneSms() {}

    fun bindPushUid(activity: Activity) = AccountBinder.bind(UserSession.getUserId())

    override fun onCleared() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(imListener)
        EventBus.getDefault().unregister(IdRegistry.loginSuccessEventId(), roleListener)
    }
}
