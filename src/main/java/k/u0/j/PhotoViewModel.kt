package k.u0.j

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat2.ApplicationScope
import app.common.util.LogUtils
import app.media.proto.EmptyMessage
import app.media.proto.ResourceCoroutineStub
import com.velneria.passport.resource.`ResourceOuterClass$OpePhotoReq`
import k.u0.a.MediaAdapter
import k.u0.c.MediaItem
import kotlinx.coroutines.launch

/** The user's photo and video wall, read from and changed through the Resource service. */
class PhotoViewModel : ViewModel() {
    private val photos = MutableLiveData<List<MediaItem>>()
    private val videos = MutableLiveData<List<MediaItem>>()

    fun photos(): LiveData<List<MediaItem>> = photos

    fun videos(): LiveData<List<MediaItem>> = videos

    fun photoConfig() = MediaAdapter.Config(MAX_COUNT, false)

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
