/*
 * prepareUpload suspends until the single unary reply arrives, using PrepareUploadMethods'
 * descriptor and empty extra headers; a failed call throws from it. build lets the stub's
 * with-methods copy it with new call options on the same channel.
 */
package proto.obs.upload

import app.upload.PrepareUploadMethods
import app.upload.PrepareUploadRequest
import app.upload.UploadRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * Coroutine client of the object-storage service (center.obs.service.obsObject): prepareUpload
 * sends the files to upload and returns the storage config and the remote file names.
 */
class UploadStub @JvmOverloads constructor(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
    AbstractCoroutineStub<UploadStub>(channel, callOptions) {

    override fun build(channel: Channel, callOptions: CallOptions): UploadStub = UploadStub(channel, callOptions)

    suspend fun prepareUpload(request: UploadRequest): PrepareUploadRequest =
        ClientCalls.unaryRpc(channel, PrepareUploadMethods.getPrepareUploadMethod(), request, callOptions, Metadata())
}
