/*
 * Wraps a gRPC channel in a coroutine client whose suspend methods each send one request and await
 * one reply for photo, text and audio resources. Each call pairs a method descriptor from
 * ResourceMethods with the stub's call options and a fresh, empty Metadata, so no headers are
 * attached here.
 */
package app.media.proto

import com.velneria.passport.resource.`ResourceOuterClass$AddPhotoReq`
import com.velneria.passport.resource.`ResourceOuterClass$OpePhotoReq`
import com.velneria.passport.resource.`ResourceOuterClass$OpeTextOrAudioReq`
import app.common.proto.BackPackGetsRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls.unaryRpc

class ResourceCoroutineStub(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<ResourceCoroutineStub>(channel, callOptions) {
  /**
   * AbstractCoroutineStub calls this when deriving a copy with changed options, such as a
   * deadline; it must return this concrete type so the copy keeps these methods.
   */
  override fun build(channel: Channel, callOptions: CallOptions): ResourceCoroutineStub =
      ResourceCoroutineStub(channel, callOptions)

  /**
   * The descriptor fixes the marshallers, so the request and reply types here must match it;
   * addText and addAudio share this reply type.
   */
  suspend fun addPhoto(request: `ResourceOuterClass$AddPhotoReq`): AddAudioReply = unaryRpc(
      channel,
      ResourceMethods.getAddPhotoMethod(),
      request,
      callOptions,
      Metadata()
  )

  /**
   * The reply type is the same type that getTextList and getTextAndAudioList take as input.
   */
  suspend fun opePhoto(request: `ResourceOuterClass$OpePhotoReq`): BackPackGetsRequest = unaryRpc(
      channel,
      ResourceMethods.getOpePhotoMethod(),
      request,
      callOptions,
      Metadata()
  )

  suspend fun getPhotoList(request: EmptyMessage): PhotoVideoSet = unaryRpc(
      channel,
      ResourceMethods.getGetPhotoListMethod(),
      request,
      callOptions,
      Metadata()
  )

  suspend fun addText(request: app.media.TextMessage): AddAudioReply = unaryRpc(
      channel,
      ResourceMethods.getAddTextMethod(),
      request,
      callOptions,
      Metadata()
  )

  suspend fun getTextList(request: BackPackGetsRequest): TextItemList = unaryRpc(
      channel,
      ResourceMethods.getGetTextListMethod(),
      request,
      callOptions,
      Metadata()
  )

  suspend fun addAudio(request: AddAudioRequest): AddAudioReply = unaryRpc(
      channel,
      ResourceMethods.getAddAudioMethod(),
      request,
      callOptions,
      Metadata()
  )

  suspend fun opeTextOrAudio(request: `ResourceOuterClass$OpeTextOrAudioReq`): BackPackGetsRequest = unaryRpc(
      channel,
      ResourceMethods.getOpeTextOrAudioMethod(),
      request,
      callOptions,
      Metadata()
  )

  /**
   * As with every method here, a failed call throws a StatusException from unaryRpc rather than
   * returning a value.
   */
  suspend fun getTextAndAudioList(request: BackPackGetsRequest): TextAudioSet = unaryRpc(
      channel,
      ResourceMethods.getGetTextAndAudioListMethod(),
      request,
      callOptions,
      Metadata()
  )
}
