// Stand-in for the app's backend: the object-storage services (the storage address, and preparing an
// upload: the credentials, bucket and object names the app's storage client then puts the files
// under). The storage itself is the com.obs.services stand-in, which keeps each object as a file
// under the folder named here as the endpoint; an object's URL is that file's.
package stubs.backend

import app.cache.proto.SourceConfig
import app.cache.proto.Uri2
import app.cache.proto.obs.HuaweiConfig
import app.service.obs.ObsUrlResponse
import app.service.obs.ObsUrlServiceGrpc
import app.upload.PrepareUploadMethods
import app.upload.PrepareUploadRequest
import center.obs.entity.`ObsConfigOuterClass$ObsConfig`
import io.grpc.Status
import java.io.File
import java.util.UUID

object ObsCalls : Calls {
    /** The setting naming the folder the stored objects are kept in. */
    const val DIR_PROPERTY = "app.obs.dir"
    const val BUCKET = "app-files"

    fun storageDir(): File = File(System.getProperty(DIR_PROPERTY) ?: File(System.getProperty("java.io.tmpdir"), "obs-stand-in").path)

    override fun calls() = listOf(
        call(ObsUrlServiceGrpc.getFetchObsUrlMethod()) {
            ObsUrlResponse.newBuilder().setObsUrl(address).build()
        },
        // Each file gets a new object name under its scene, keeping the file's extension; the
        // credentials are made for this upload.
        call(PrepareUploadMethods.getPrepareUploadMethod()) { request ->
            caller()
            if (request.filesCount == 0) fail(Status.INVALID_ARGUMENT, "no files")
            val dir = storageDir()
            val answer = PrepareUploadRequest.newBuilder().setConfig(
                `ObsConfigOuterClass$ObsConfig`.newBuilder().setHuaweiConfig(
                    HuaweiConfig.newBuilder().setAk(UUID.randomUUID().toString()).setSk(UUID.randomUUID().toString())
                        .setToken(UUID.randomUUID().toString()).setEndpoint(dir.toURI().toString()).setBucket(BUCKET).build()
                ).build()
            )
            for (file in request.filesList) {
                val ext = file.ext.removePrefix(".")
                val key = request.config.scene + "/" + UUID.randomUUID() + if (ext.isEmpty()) "" else ".$ext"
                val url = File(File(dir, BUCKET), key).toURI().toString()
                answer.addRemoteFiles(SourceConfig.newBuilder().setName(key).setUri(Uri2.newBuilder().setUrl(url).build()).build())
            }
            answer.build()
        },
    )
}
