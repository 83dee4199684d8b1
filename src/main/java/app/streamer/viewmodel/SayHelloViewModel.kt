/*
 * Holds two lists of greetings and the outcome of adding one, all filled by coroutines in the view
 * model's scope that call the Resource service through a new stub each time. loadData reads both
 * lists in one request and maps the audio items into VoiceItem. commitText and commitVoice share
 * commit, which reports through the single commitResult. deleteResource gets its own LiveData for
 * each call from request. These coroutines run on the main thread, which is why the results can be
 * set with value rather than posted.
 */
package app.streamer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ApplicationScope
import app.common.proto.BackPackGetsRequest
import app.common.util.LogUtils
import app.media.proto.AddAudioRequest
import app.media.proto.ResourceCoroutineStub
import app.media.proto.TextItem
import app.streamer.model.VoiceItem
import com.common.network.ResourceResult
import com.velneria.passport.resource.`ResourceOuterClass$OpeTextOrAudioReq`
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The user's greetings (texts and voices), read from and changed through the Resource service. */
class SayHelloViewModel : ViewModel() {
    /**
     * Replaced as a whole on each successful loadData; it stays unset until the first read
     * succeeds.
     */
    val textList = MutableLiveData<List<TextItem>>()
    val voiceList = MutableLiveData<List<VoiceItem>>()

    /** The outcome of the last greeting added: its resource id, or the error. */
    val commitResult = MutableLiveData<ResourceResult<Long>>()

    private fun stub() = ResourceCoroutineStub(ApplicationScope.getScope())

    /**
     * The running read, kept so that the next loadData can cancel it.
     */
    private var loading: Job? = null

    /** Reads both lists again (an earlier read still going is dropped); a failed read leaves them as they were. */
    fun loadData() {
        loading?.cancel()
        loading = viewModelScope.launch {
            try {
                val set = stub().getTextAndAudioList(BackPackGetsRequest.getDefaultInstance())
                textList.value = set.textItemsList
                voiceList.value = set.audioItemsList.map { VoiceItem(it.resourceId, it.url, it.duration, it.status) }
            } catch (e: Exception) {
                // Cancelling an earlier read also lands here, since CancellationException is an
                // Exception; it is logged and the lists keep their values.
                LogUtils.log("SayHelloViewModel", "getTextAndAudioList failed: $e")
            }
        }
    }

    /** Deletes a text or voice greeting. */
    fun deleteResource(resourceId: Long) = request {
        // Each call returns its own LiveData that starts at loading, so several deletes can be
        // watched apart; the lists are not read again here.
        stub().opeTextOrAudio(`ResourceOuterClass$OpeTextOrAudioReq`.newBuilder().setResourceId(resourceId)
            .setEnumOpeType(`ResourceOuterClass$OpeTextOrAudioReq`.EnumOpeType.ENUM_OPE_TYPE_DEL).build())
    }

    /** Adds a text greeting; it waits for audit. */
    fun commitText(text: String) = commit {
        stub().addText(app.media.TextMessage.newBuilder().setText(text).build()).resourceId
    }

    /** Adds a voice greeting from its uploaded audio; it waits for audit. */
    fun commitVoice(url: String, durationSeconds: Long) = commit {
        stub().addAudio(AddAudioRequest.newBuilder().setUrl(url).setDuration(durationSeconds).build()).resourceId
    }

    private fun commit(block: suspend () -> Long) {
        // Set before the launch so observers see loading at once; a second commit while one runs
        // shares this field, and whichever finishes last sets the final result.
        commitResult.value = ResourceResult.loading()
        viewModelScope.launch {
            commitResult.value = try {
                // Wraps the resource id the server gave the new greeting.
                ResourceResult.of(block())
            } catch (e: Exception) {
                ResourceResult.error(e)
            }
        }
    }

    private fun <T> request(block: suspend () -> T): LiveData<ResourceResult<T>> {
        // Starts at loading, so an observer sees that before the call ends.
        val result = MutableLiveData<ResourceResult<T>>(ResourceResult.loading())
        viewModelScope.launch {
            result.value = try {
                ResourceResult.of(block())
            } catch (e: Exception) {
                ResourceResult.error(e)
            }
        }
        return result
    }
}
