/*
 * Uploads a picked video and then adds it to the user's wall, reporting both steps through one
 * result. That result is loading while either step runs, an error if either fails, or else the
 * outcome of the wall request. upload hands the file to ObsUtils. Its success callback starts
 * addToWall in the view model's scope with the returned URL. reset clears the result so a page can
 * start over.
 */
package app.streamer.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ApplicationScope
import app.media.proto.MediaUrl
import app.media.proto.ResourceCoroutineStub
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import com.altaza.photoandrvideo.PickFileItem
import com.common.network.ResourceResult
import com.velneria.passport.resource.`ResourceOuterClass$AddPhotoReq`
import kotlinx.coroutines.launch

/** A video for the wall: the file goes to object storage, then its address is added to the user's wall (Resource service). */
class VideoCaptureViewModel : ViewModel() {
    /**
     * Null means idle: before any upload and after reset.
     */
    private val state = MutableLiveData<ResourceResult<*>?>()

    val result: LiveData<ResourceResult<*>?> get() = state

    /** Forgets the last result. */
    fun reset() {
        state.value = null
    }

    fun upload(video: PickFileItem) {
        state.value = ResourceResult.loading<Any>()
        ObsUtils.uploadResourceImage(video.filePath, object : UploadCallback<UploadResponse>() {
            override fun onSuccess(response: UploadResponse) {
                // The picked duration is in milliseconds and the wall takes whole seconds, so
                // 12345 ms becomes 12.
                viewModelScope.launch { addToWall(response.url, (video.duration / 1000).toInt()) }
            }

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                // postValue works from whatever thread the upload callback runs on.
                state.postValue(ResourceResult.error<Any>(RuntimeException(errMsg)))
            }
        })
    }

    private suspend fun addToWall(url: String, seconds: Int) {
        state.value = try {
            val request = `ResourceOuterClass$AddPhotoReq`.newBuilder()
                .setAddVideoItem(MediaUrl.newBuilder().setUrl(url).setDuration(seconds)).build()
            ResourceResult.of(ResourceCoroutineStub(ApplicationScope.getScope()).addPhoto(request))
        } catch (e: Exception) {
            ResourceResult.error<Any>(e)
        }
    }
}
