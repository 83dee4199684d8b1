package k.u0.j

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ApplicationScope
import app.common.util.LogUtils
import app.media.proto.EmptyMessage
import app.media.proto.ResourceCoroutineStub
import app.media.proto.PhotoItem
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import com.altaza.photoandrvideo.PickFileItem
import com.common.network.ResourceResult
import com.velneria.passport.resource.`ResourceOuterClass$AddPhotoReq`
import com.velneria.passport.resource.`ResourceOuterClass$OpePhotoReq`
import k.u0.a.MediaAdapter
import k.u0.c.MediaItem
import kotlinx.coroutines.launch

/** The user's photo and video wall, read from and changed through the Resource service; a cropped photo is uploaded to it. */
class PhotoViewModel : ViewModel() {
    private val photos = MutableLiveData<List<MediaItem>>(emptyList())
    private val videos = MutableLiveData<List<MediaItem>>(emptyList())

    private val resultState = MutableLiveData<ResourceResult<*>?>()

    fun photos(): LiveData<List<MediaItem>> = photos

    /** The state of the last photo upload. */
    fun resultState(): LiveData<ResourceResult<*>?> = resultState

    /** The crop page's work (cropping, then uploading) begins. */
    fun beginLoading() {
        resultState.value = ResourceResult.loading<Any>()
    }

    /** The crop failed: no upload follows. */
    fun endLoading() {
        resultState.value = null
    }

    /** The photo goes to object storage, then its address is added to the wall. */
    fun uploadPhoto(item: PickFileItem) {
        ObsUtils.uploadResourceImage(item.filePath, object : UploadCallback<UploadResponse>() {
            override fun onSuccess(response: UploadResponse) {
                viewModelScope.launch {
                    finish(try {
                        val request = `ResourceOuterClass$AddPhotoReq`.newBuilder().setAddPhotoItem(PhotoItem.newBuilder().setUrl(response.url)).build()
                        ResourceResult.of(ResourceCoroutineStub(ApplicationScope.getScope()).addPhoto(request))
                    } catch (e: Exception) {
                        ResourceResult.error<Any>(e)
                    })
                }
            }

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                viewModelScope.launch { finish(ResourceResult.error<Any>(RuntimeException(errMsg))) }
            }
        })
    }

    /** An upload's end is told once: the next crop page of the graph starts without it. */
    private fun finish(result: ResourceResult<*>) {
        resultState.value = result
        resultState.value = null
    }

    fun videos(): LiveData<List<MediaItem>> = videos

    fun photoConfig() = MediaAdapter.Config(MAX_COUNT, false)

    /** What the wall holds, as its picker counts it against [maxImageCount] and [maxVideoCount]. */
    fun selectedImages(): LiveData<List<MediaItem>> = photos

    fun selectedVideos(): LiveData<List<MediaItem>> = videos

    fun maxImageCount() = MAX_COUNT

    fun maxVideoCount() = MAX_COUNT

    fun videoConfig() = MediaAdapter.Config(MAX_COUNT, true)

    /** Reads the wall again; a failed read leaves the lists as they were. */
    fun refresh() {
        viewModelScope.launch {
            try {
                val set = ResourceCoroutineStub(ApplicationScope.getScope()).getPhotoList(EmptyMessage.getDefaultInstance())
                photos.value = set.photosList.map { MediaItem(it.id, it.url, false, it.resourceStatus) }
                videos.value = set.videosList.map { MediaItem(it.id, it.url, true, it.resourceStatus) }
            } catch (e: Exception) {
                LogUtils.log("PhotoViewModel", "getPhotoList failed: $e")
            }
        }
    }

    /** Applies [type] to [item] (photos and videos alike), then reads the wall again. */
    fun operatePhoto(item: MediaItem, type: `ResourceOuterClass$OpePhotoReq`.EnumOpeType) {
        viewModelScope.launch {
            try {
                ResourceCoroutineStub(ApplicationScope.getScope())
                    .opePhoto(`ResourceOuterClass$OpePhotoReq`.newBuilder().setResourceId(item.id).setEnumOpeType(type).build())
                refresh()
            } catch (e: Exception) {
                LogUtils.log("PhotoViewModel", "opePhoto failed: $e")
            }
        }
    }

    companion object {
        /** The most photos the wall holds. */
        const val MAX_COUNT = 8
    }
}
