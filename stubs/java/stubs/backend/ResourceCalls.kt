// Stand-in for the app's backend: the Resource service (a user's photo and video wall, and the
// greetings: texts and voices).
package stubs.backend

import app.common.proto.BackPackGetsRequest
import app.media.proto.AddAudioReply
import app.media.proto.PhotoVideoSet
import app.media.proto.TextAudioSet
import app.media.proto.TextItem
import app.media.proto.ResourceInfo
import app.media.proto.ResourceInfo2
import app.media.proto.ResourceMethods
import app.media.proto.Video
import com.velneria.passport.resource.`ResourceOuterClass$AddPhotoReq`
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`
import com.velneria.passport.resource.`ResourceOuterClass$OpePhotoReq`
import com.velneria.passport.resource.`ResourceOuterClass$OpeTextOrAudioReq`
import io.grpc.Status
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

object ResourceCalls : Calls {
    /** One photo or video on a user's wall; a new one waits for audit. */
    class Media(val id: Long, val uid: Long, val url: String, val video: Boolean, val duration: Int = 0,
                @Volatile var status: `ResourceOuterClass$EnumResourceStatus` = `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING)

    /** One greeting: a text, or a voice's audio address and length; a new one waits for audit. */
    class Greeting(val id: Long, val uid: Long, val text: String?, val url: String?, val duration: Int,
                   @Volatile var status: `ResourceOuterClass$EnumResourceStatus` = `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING)

    private val walls = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<Media>>())
    private val greetingLists = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<Greeting>>())
    private val nextId = AtomicLong(1)

    /** Every photo and video the users added, oldest first. */
    fun media(backend: Backend): MutableList<Media> = walls.getOrPut(backend) { Collections.synchronizedList(ArrayList()) }

    /** Every greeting the users added, oldest first. */
    fun greetings(backend: Backend): MutableList<Greeting> = greetingLists.getOrPut(backend) { Collections.synchronizedList(ArrayList()) }

    override fun calls() = listOf(
        call(ResourceMethods.getAddPhotoMethod()) { request ->
            val video = request.contentCase == `ResourceOuterClass$AddPhotoReq`.ContentCase.ADD_VIDEO_ITEM
            val url = if (video) request.addVideoItem.url else request.addPhotoItem.url
            if (url.isBlank()) fail(Status.INVALID_ARGUMENT, "no url")
            val media = Media(nextId.getAndIncrement(), caller().uid, url, video, if (video) request.addVideoItem.duration else 0)
            media(this) += media
            AddAudioReply.newBuilder().setResourceId(media.id).build()
        },
        call(ResourceMethods.getGetPhotoListMethod()) { _ ->
            val uid = caller().uid
            val mine = synchronized(media(this)) { media(this).filter { it.uid == uid } }
            PhotoVideoSet.newBuilder()
                .addAllPhotos(mine.filter { !it.video }.map { ResourceInfo2.newBuilder().setId(it.id).setUrl(it.url).setResourceStatus(it.status).build() })
                .addAllVideos(mine.filter { it.video }.map { Video.newBuilder().setId(it.id).setUrl(it.url).setResourceStatus(it.status).setDuration(it.duration).build() })
                .build()
        },
        call(ResourceMethods.getOpePhotoMethod()) { request ->
            val media = media(this).firstOrNull { it.id == request.resourceId && it.uid == caller().uid }
                ?: fail(Status.NOT_FOUND, "no such photo")
            when (request.enumOpeType) {
                `ResourceOuterClass$OpePhotoReq`.EnumOpeType.ENUM_OPE_TYPE_DEL -> media(this).remove(media)
                else -> fail(Status.UNIMPLEMENTED, "not served: ${request.enumOpeType}")
            }
            BackPackGetsRequest.getDefaultInstance()
        },
        call(ResourceMethods.getAddTextMethod()) { request ->
            if (request.text.isBlank()) fail(Status.INVALID_ARGUMENT, "no text")
            val greeting = Greeting(nextId.getAndIncrement(), caller().uid, request.text, null, 0)
            greetings(this) += greeting
            AddAudioReply.newBuilder().setResourceId(greeting.id).build()
        },
        call(ResourceMethods.getAddAudioMethod()) { request ->
            if (request.url.isBlank()) fail(Status.INVALID_ARGUMENT, "no url")
            val greeting = Greeting(nextId.getAndIncrement(), caller().uid, null, request.url, request.duration.toInt())
            greetings(this) += greeting
            AddAudioReply.newBuilder().setResourceId(greeting.id).build()
        },
        call(ResourceMethods.getGetTextAndAudioListMethod()) { _ ->
            val uid = caller().uid
            val mine = synchronized(greetings(this)) { greetings(this).filter { it.uid == uid } }
            TextAudioSet.newBuilder()
                .addAllTextItems(mine.filter { it.text != null }.map { TextItem.newBuilder().setResourceId(it.id).setText(it.text).setStatus(it.status).build() })
                .addAllAudioItems(mine.filter { it.url != null }.map { ResourceInfo.newBuilder().setResourceId(it.id).setUrl(it.url).setDuration(it.duration).setStatus(it.status).build() })
                .build()
        },
        call(ResourceMethods.getOpeTextOrAudioMethod()) { request ->
            val greeting = greetings(this).firstOrNull { it.id == request.resourceId && it.uid == caller().uid }
                ?: fail(Status.NOT_FOUND, "no such greeting")
            when (request.enumOpeType) {
                `ResourceOuterClass$OpeTextOrAudioReq`.EnumOpeType.ENUM_OPE_TYPE_DEL -> greetings(this).remove(greeting)
                else -> fail(Status.UNIMPLEMENTED, "not served: ${request.enumOpeType}")
            }
            BackPackGetsRequest.getDefaultInstance()
        },
    )
}
