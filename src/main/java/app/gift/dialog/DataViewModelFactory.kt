/*
 * Serves as the one factory that builds the two chat view models, handing each the same message
 * and send repositories. The two getters scope those view models to a fragment, so calls with the
 * same fragment share one instance.
 */
package app.gift.dialog

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.StreamChatViewModel
import app.chat.viewmodel.UserChatViewModel

object DataViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        modelClass.isAssignableFrom(UserChatViewModel::class.java) ->
            UserChatViewModel(MessageRepository, SendMsgRepository) as T
        modelClass.isAssignableFrom(StreamChatViewModel::class.java) ->
            StreamChatViewModel(MessageRepository, SendMsgRepository) as T
        else -> throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }

    /**
     * 视频通话共享数据
     */
    fun getStreamChatViewModel(fragment: Fragment): StreamChatViewModel =
        ViewModelProvider(fragment, DataViewModelFactory)
            .get(StreamChatViewModel::class.java)

    /**
     * 文字通话共享数据
     */
    fun getUserChatViewModel(fragment: Fragment): UserChatViewModel =
        ViewModelProvider(fragment, DataViewModelFactory)
            .get(UserChatViewModel::class.java)
}
