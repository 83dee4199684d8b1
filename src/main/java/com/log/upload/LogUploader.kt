/*
 * Only one upload runs at a time: a call while State.isUploading is set returns at once, and only
 * finish clears the flag and its UploadEvent. The work moves to TaskDispatcher, where the dump,
 * the object-storage upload and the gRPC report run in that order, and any failure ends the upload
 * with sent false. The temporary file is deleted once storage has it or refuses it. A toast tells
 * the result only for manual uploads.
 */
package com.log.upload

import app.analytics.Analytics
import app.context.AppContextHolder
import app.core.event.EventBusManager
import app.media.save.FileUtils2
import app.media.save.TaskDispatcher
import app.media.save.ToastUtils
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import app.rpc.client.callback.ResponseCallback
import grpc.client.GrpcException
import upload.LogRequest
import upload.LogResponse
import upload.UploadGrpc
import java.io.File
import java.io.IOException

/**
 * Sends the app's log to the backend: the process's logcat (where there is none, the analytics
 * log) is written to a file, the file goes to object storage, and its address is reported.
 * [UploadEvent]s on the common bus tell the screens when an upload starts and ends.
 */
class LogUploader private constructor() {

    class UploadEvent(val uploading: Boolean)

    object State {
        @Volatile
        @JvmStatic
        var isUploading = false
    }

    fun upload(uid: String, type: Int, manual: Boolean) {
        if (State.isUploading) return
        setUploading(true)
        TaskDispatcher.execute {
            // The name carries uid, type and the time in ms (uid 42, type 1 gives
            // log_42_1_<ms>.txt), so repeated uploads of one user never share a file.
            val file = File(FileUtils2.getTempDir(), "log_${uid}_${type}_${System.currentTimeMillis()}.txt")
            try {
                try {
                    // logcat -d dumps the buffered log and exits, so the stream ends, and -v time
                    // stamps each line; use closes both streams even when copying fails.
                    Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "time")).inputStream.use { input ->
                        file.outputStream().use { input.copyTo(it) }
                    }
                } catch (e: IOException) {
                    // No logcat program (not an Android device): the app's own log, Analytics' file, is sent.
                    Analytics.getInstance().flush()
                    val log = File(Analytics.getInstance().getDumpDir(), "analytics.log")
                    file.writeText(if (log.exists()) log.readText() else "")
                }
            } catch (e: Exception) {
                finish(manual, false)
                return@execute
            }
            ObsUtils.uploadLog(file.path, object : UploadCallback<UploadResponse>() {
                override fun onSuccess(response: UploadResponse) = report(response.url, file, manual)

                override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                    file.delete()
                    finish(manual, false)
                }
            })
        }
    }

    /**
     * The local file is dropped first because storage now holds it. The gRPC call then hands the
     * stored address to the backend, and either answer ends the upload.
     */
    private fun report(url: String, file: File, manual: Boolean) {
        file.delete()
        UploadGrpc.newStub(AppContextHolder.getChannel()).log(LogRequest.newBuilder().setLogUrl(url).build(),
            object : ResponseCallback<LogResponse>() {
                override fun onSuccess(response: LogResponse) = finish(manual, true)
                override fun onFailure(error: GrpcException, code: Int, message: String?, response: LogResponse?) = finish(manual, false)
            })
    }

    private fun finish(manual: Boolean, sent: Boolean) {
        setUploading(false)
        // The toast reads "log uploaded" or "log upload failed".
        if (manual) ToastUtils.show(if (sent) "日志已上传" else "日志上传失败")
    }

    private fun setUploading(uploading: Boolean) {
        State.isUploading = uploading
        // Every change, on or off, goes to the bus, so subscribers see both the start and the end.
        EventBusManager.get().eventBus().post(UploadEvent(uploading))
    }

    companion object {
        /**
         * This is an eager single instance, and the private constructor leaves getInstance as the
         * only way to reach it.
         */
        private val INSTANCE = LogUploader()

        @JvmStatic
        fun getInstance(): LogUploader = INSTANCE
    }
}
