/*
 * Uploads local files to object storage in two stages. Each public upload method builds a
 * ResponseCallback and passes it to prepareUpload, which checks AppEnv.OBS_URL, keeps only paths
 * that exist, and sends a gRPC prepare request carrying auth, per-file name, extension and MD5,
 * and a scene with its strategies. On success the callback takes the first remote file's name as
 * the object key and calls uploadFileToObs, which queues putFileToObs to upload with the bucket
 * and credentials from that prepare response. If the address is empty, requestObsUrl fetches it
 * under an AtomicBoolean guard, and ObsUrlCallback stores it for later calls.
 */
package app.obs

import android.text.TextUtils
import app.common.proto.BackPackGetsRequest
import app.env.AppEnv
import app.base.executor.BackgroundExecutor
import base.common.data.LoginUtils
import app.user.UserSession
import app.media.save.FileUtils2
import app.media.save.HashUtils2
import app.media.save.LogStub
import app.media.save.TaskDispatcher
import grpc.client.GrpcChannelUtils
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import app.service.obs.ObsUrlResponse
import app.service.obs.ObsUrlServiceGrpc
import center.obs.entity.`AuthOuterClass$Auth`
import com.obs.services.ObsClient
import com.obs.services.ObsConfiguration
import com.obs.services.exception.ObsException
import io.grpc.ManagedChannel
import proto.obs.entity.AppInfo
import app.cache.proto.FileInfo
import app.cache.proto.TokenDetail
import app.cache.proto.SceneConfig
import app.upload.PrepareUploadRequest
import app.upload.UploadRequest
import proto.obs.upload.UploadStub
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.io.NoSuchFileException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ObsUtils {

    // 请求中台OBS服务地址标记
    private val obsUrlRequesting = AtomicBoolean(false)

    /**
     * 上传资料墙图片
     *
     * @param path     本地文件路径
     * @param callback 上传结果回调
     */
    @JvmStatic
    fun uploadResourceImage(path: String?, callback: UploadCallback<UploadResponse>?) {
        // The prepare response drives the real upload: its first remote file gives the object key,
        // and its config gives bucket and credentials. Prepare failures are turned into
        // UploadError2 and passed to the caller with null data.
        val uploadCallback: ResponseCallback<PrepareUploadRequest> =
            object : ResponseCallback<PrepareUploadRequest>() {
                override fun onSuccess(response: PrepareUploadRequest) {
                    // An empty list would make index 0 below throw, so it is routed through this
                    // callback's own onFailure with code -1 instead.
                    if (response.remoteFilesList.isEmpty()) {
                        val code = -1
                        val msg = "返回文件列表为空"
                        onFailure(GrpcException(msg, null, code), code, msg, response)
                        return
                    }
                    // Only the first remote file is used; prepareUpload is given a one-element
                    // path list here.
                    val name = response.remoteFilesList[0].name
                    uploadFileToObs(path, name, response, callback)
                }

                override fun onFailure(error: GrpcException, code: Int, msg: String?, data: PrepareUploadRequest?) {
                    val uploadError = UploadError2(
                        error.description,
                        error.errorCause, error.code
                    )
                    callback?.onFailure(uploadError, code, msg, null)
                }
            }
        // Scene "resource", fallback extension ".jpg" for files whose extension comes back empty,
        // and strategy list ["t"].
        prepareUpload(
            listOf(path),
            "resource", ".jpg", listOf("t"), callback, uploadCallback
        )
    }

    /**
     * Same flow as uploadResourceImage, differing only in scene "avatar" and strategy "l".
     */
    @JvmStatic
    fun uploadAvatar(path: String?, callback: UploadCallback<UploadResponse>?) {
        val uploadCallback: ResponseCallback<PrepareUploadRequest> =
            object : ResponseCallback<PrepareUploadRequest>() {
                override fun onSuccess(response: PrepareUploadRequest) {
                    if (response.remoteFilesList.isEmpty()) {
                        val code = -1
                        val msg = "返回文件列表为空"
                        onFailure(GrpcException(msg, null, code), code, msg, response)
                        return
                    }
                    val name = response.remoteFilesList[0].name
                    uploadFileToObs(path, name, response, callback)
                }

                override fun onFailure(error: GrpcException, code: Int, msg: String?, data: PrepareUploadRequest?) {
                    val uploadError = UploadError2(
                        error.description,
                        error.errorCause, error.code
                    )
                    callback?.onFailure(uploadError, code, msg, null)
                }
            }
        prepareUpload(
            listOf(path),
            "avatar", ".jpg", listOf("l"), callback, uploadCallback
        )
    }

    /**
     * 上传文件到OBS
     *
     * @param filePath    文件路径
     * @param objectKey   对象键
     * @param prepareData 上传配置信息
     * @param callback    上传结果回调
     */
    @JvmStatic
    fun uploadFileToObs(
        filePath: String?,
        objectKey: String?,
        prepareData: PrepareUploadRequest,
        callback: UploadCallback<UploadResponse>?
    ) {
        // Checked on the calling thread so a missing file is reported before any task is queued;
        // putFileToObs checks again because the file may be removed before the task runs.
        if (!checkFileExists(filePath, callback)) {
            return
        }
        // The upload itself runs through TaskDispatcher, so this method returns before the result
        // is known.
        TaskDispatcher.execute { putFileToObs(filePath, callback, prepareData, objectKey) }
    }

    /**
     * Uploads one file with the prepare response's settings, builds an UploadResponse from its
     * first remote file and reports through the callback. Only ObsException and
     * IllegalArgumentException are caught; the client is closed in finally in every case.
     */
    private fun putFileToObs(
        filePath: String?,
        callback: UploadCallback<UploadResponse>?,
        prepareData: PrepareUploadRequest,
        objectKey: String?
    ) {
        var obsClient: ObsClient? = null
        try {
            if (!checkFileExists(filePath, callback)) {
                return
            }
            // 构建配置
            val ak = prepareData.config.huaweiConfig.ak
            val sk = prepareData.config.huaweiConfig.sk
            val token = prepareData.config.huaweiConfig.token
            val endpoint = prepareData.config.huaweiConfig.endpoint
            val bucketName = prepareData.config.huaweiConfig.bucket
            val obsConfig = createObsConfig(endpoint)
            // 初始化 OBS 客户端
            obsClient = ObsClient(ak, sk, token, obsConfig)
            // 上传文件
            obsClient.putObject(bucketName, objectKey, File(filePath ?: ""))
            val response = UploadResponse()
            val remoteFilesList = prepareData.remoteFilesList
            // Index 0 exists because the onSuccess handlers in this object reject an empty remote
            // file list before calling uploadFileToObs.
            val file = remoteFilesList[0]
            response.url = file.uri.url
            // Each strategy URL is appended to the clip URLs in list order; with no strategies
            // (im_audio, log) the clip URL list stays empty.
            val clipUriList = file.strategyUrisList
            if (!clipUriList.isNullOrEmpty()) {
                for (list in clipUriList) {
                    response.getClipUrls().add(list.url)
                }
            }
            // onSuccess runs on the upload thread; onComplete follows later on BackgroundExecutor
            // with the same response object.
            callback?.onSuccess(response)
            BackgroundExecutor.execute { notifyPutSuccess(callback, response) }
        } catch (e: ObsException) {
            val error = UploadError2(
                e.errorMessage, e
            )
            // Storage errors are reported on BackgroundExecutor with code -1 and an empty message;
            // the detail travels only in the UploadError2.
            BackgroundExecutor.execute { notifyPutFailure(callback, error) }
        } catch (e: IllegalArgumentException) {
            val error = UploadError2(
                e.message,
                e
            )
            BackgroundExecutor.execute { notifyPutError(callback, error) }
        } finally {
            // A failure while closing is swallowed so it cannot replace the result already
            // reported.
            try {
                obsClient?.close()
            } catch (e: IOException) {
            }
        }
    }

    private fun notifyPutSuccess(callback: UploadCallback<UploadResponse>?, response: UploadResponse) {
        callback?.onComplete(response)
    }

    /**
     * Both failure helpers send code -1, an empty message and null data; the two catch branches
     * differ only in which helper they call.
     */
    private fun notifyPutFailure(
        callback: UploadCallback<UploadResponse>?,
        error: UploadError2
    ) {
        callback?.onFailure(error, -1, "", null)
    }

    private fun notifyPutError(
        callback: UploadCallback<UploadResponse>?,
        error: UploadError2
    ) {
        callback?.onFailure(error, -1, "", null)
    }

    /**
     * 上传录音文件
     */
    @JvmStatic
    fun uploadImAudio(path: String?, callback: UploadCallback<UploadResponse>?) {
        // Scene "im_audio" with fallback extension ".m4a" and no strategies, so the response
        // carries a main URL but no clip URLs.
        val uploadCallback: ResponseCallback<PrepareUploadRequest> =
            object : ResponseCallback<PrepareUploadRequest>() {
                override fun onSuccess(response: PrepareUploadRequest) {
                    if (response.remoteFilesList.isEmpty()) {
                        val code = -1
                        val msg = "返回文件列表为空"
                        onFailure(GrpcException(msg, null, code), code, msg, response)
                        return
                    }
                    val name = response.remoteFilesList[0].name
                    uploadFileToObs(path, name, response, callback)
                }

                override fun onFailure(error: GrpcException, code: Int, msg: String?, data: PrepareUploadRequest?) {
                    val uploadError = UploadError2(
                        error.description,
                        error.errorCause, error.code
                    )
                    callback?.onFailure(uploadError, code, msg, null)
                }
            }
        prepareUpload(
            listOf(path), "im_audio", ".m4a",
            mutableListOf(), callback, uploadCallback
        )
    }

    /**
     * 上传聊天图片
     */
    @JvmStatic
    fun uploadImImage(path: String?, callback: UploadCallback<UploadResponse>?) {
        // Scene "im_image" with fallback ".jpg" and strategy "t", the same settings as resource
        // images under a different scene.
        val uploadCallback: ResponseCallback<PrepareUploadRequest> =
            object : ResponseCallback<PrepareUploadRequest>() {
                override fun onSuccess(response: PrepareUploadRequest) {
                    if (response.remoteFilesList.isEmpty()) {
                        val code = -1
                        val msg = "返回文件列表为空"
                        onFailure(GrpcException(msg, null, code), code, msg, response)
                        return
                    }
                    val name = response.remoteFilesList[0].name
                    uploadFileToObs(path, name, response, callback)
                }

                override fun onFailure(error: GrpcException, code: Int, msg: String?, data: PrepareUploadRequest?) {
                    val uploadError = UploadError2(
                        error.description,
                        error.errorCause, error.code
                    )
                    callback?.onFailure(uploadError, code, msg, null)
                }
            }
        prepareUpload(
            mutableListOf(path), "im_image", ".jpg",
            mutableListOf("t"), callback, uploadCallback
        )
    }

    /**
     * 上传日志
     */
    @JvmStatic
    fun uploadLog(path: String?, callback: UploadCallback<UploadResponse>?) {
        // Scene "log" with fallback ".zip" and no strategies.
        val uploadCallback: ResponseCallback<PrepareUploadRequest> =
            object : ResponseCallback<PrepareUploadRequest>() {
                override fun onSuccess(response: PrepareUploadRequest) {
                    if (response.remoteFilesList.isEmpty()) {
                        val code = -1
                        val msg = "返回文件列表为空"
                        onFailure(GrpcException(msg, null, code), code, msg, response)
                        return
                    }
                    val name = response.remoteFilesList[0].name
                    uploadFileToObs(path, name, response, callback)
                }

                override fun onFailure(error: GrpcException, code: Int, msg: String?, data: PrepareUploadRequest?) {
                    val uploadError = UploadError2(
                        error.description,
                        error.errorCause, error.code
                    )
                    callback?.onFailure(uploadError, code, msg, null)
                }
            }
        prepareUpload(
            listOf(path), "log", ".zip",
            mutableListOf(), callback, uploadCallback
        )
    }

    /**
     * 检查文件是否存在
     *
     * @param filePath 文件路径
     * @param callback 上传结果回调
     * @return 是否存在
     */
    private fun checkFileExists(filePath: String?, callback: UploadCallback<UploadResponse>?): Boolean {
        // A null or empty path is reported with a null error object, unlike a missing file, which
        // gets an UploadError2 wrapping NoSuchFileException.
        if (filePath == null || TextUtils.isEmpty(filePath)) {
            callback?.onFailure(null, -1, "文件地址为空", null)
            return false
        }
        val file = File(filePath)
        // 检查文件是否存在
        return if (!file.exists()) {
            val uploadError = UploadError2(
                "文件不存在",
                NoSuchFileException(file, null, "文件不存在"),
                -1
            )
            callback?.onFailure(uploadError, -1, "文件不存在", null)
            false
        } else {
            true
        }
    }

    /**
     * 创建 OBS 配置
     *
     * @return OBS 配置
     */
    private fun createObsConfig(endpoint: String): ObsConfiguration {
        // Socket timeout 30000 and connection timeout 10000 apply to every upload; the endpoint
        // comes from the prepare response.
        val obsConfig = ObsConfiguration()
        obsConfig.setSocketTimeout(30000)
        obsConfig.setConnectionTimeout(10000)
        obsConfig.setEndPoint(endpoint)
        return obsConfig
    }

    /**
     * Validates the environment and the paths, builds one UploadRequest for all valid files, and
     * sends it on a coroutine. Each failure found before sending is reported through callback, and
     * responseCallback then receives nothing.
     */
    private fun prepareUpload(
        localPaths: List<String?>, scene: String, ext: String,
        strategies: List<String>, callback: UploadCallback<UploadResponse>?, responseCallback: ResponseCallback<PrepareUploadRequest>
    ) {
        // With no service address this call fails at once and starts a fetch; it does not wait or
        // retry, so the caller must upload again after the address arrives.
        if (TextUtils.isEmpty(AppEnv.OBS_URL)) {
            requestObsUrl(AppEnv.logLevel, GrpcChannelUtils.serverUrl())
            val error = UploadError2(
                "OBS_URL地址为空",
                null, -1
            )
            callback?.onFailure(error, -1, "OBS_URL地址为空", null)
            return
        }
        val localPaths2: MutableList<String?> = ArrayList()
        // Each missing path raises its own onFailure. For example, listOf(path) with a missing
        // file gives "文件不存在" first, then the empty-list failure below, so the caller sees two
        // failures.
        for (localPath in localPaths) {
            if (!checkFileExists(localPath, callback)) {
                continue
            }
            localPaths2.add(localPath)
        }
        if (localPaths2.isEmpty()) {
            val error = UploadError2(
                "有效本地文件地址列表为空",
                null, -1
            )
            callback?.onFailure(error, -1, "有效本地文件地址列表为空", null)
            return
        }
        // The same user token authenticates the channel and also goes into the request's auth
        // block.
        val token = UserSession.getUserToken()
        val channel =
            GrpcChannelUtils.createChannel(1, token, AppEnv.OBS_URL)
        // The callback is bound to the channel before the request is sent on it.
        responseCallback.bindChannel(channel)
        val uploadStub = UploadStub(channel)
        // App id 1 and the package name identify the calling app in the auth block.
        val app = AppInfo.newBuilder()
            .setId(1)
            .setPackageName(AppEnv.getPackageName())
            .build()
        val tokenDetail = TokenDetail.newBuilder()
            .setToken(token)
            .build()
        val auth = `AuthOuterClass$Auth`.newBuilder()
            .setApp(app)
            .setTokenDetail(tokenDetail)
            .build()
        val files = mutableListOf<FileInfo>()
        for (localPath in localPaths2) {
            val file = File(localPath ?: "")
            // The scene's default is used only when getFileExtension returns empty; for example,
            // an extensionless recording sent through uploadImAudio is declared as ".m4a".
            var fileExt: String = FileUtils2.getFileExtension(file)
            if (TextUtils.isEmpty(fileExt)) {
                fileExt = ext
            }
            val fileInfo = FileInfo.newBuilder()
                .setName(file.name)
                .setExt(fileExt)
                .setMd5(HashUtils2.fileMd5(file))
                .build()
            files.add(fileInfo)
        }
        val config = SceneConfig.newBuilder()
            .setScene(scene)
            .addAllStrategies(strategies)
            .build()
        val request = UploadRequest.newBuilder()
            .setAuth(auth)
            .addAllFiles(files)
            .setConfig(config)
            .build()
        // The blocking prepare call runs in a GlobalScope coroutine; a result goes to onNext, any
        // Throwable to onError, and the handler only logs what escapes both.
        GlobalScope.launch(UploadExceptionHandler()) {
            try {
                val response = uploadStub.prepareUpload(request)
                responseCallback.onNext(response)
            } catch (throwable: Throwable) {
                responseCallback.onError(throwable)
            }
        }
    }

    /**
     * Catches uncaught coroutine exceptions and only logs them, so a failure here never reaches
     * the upload callback.
     */
    private class UploadExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            LogStub.logInfo("ObsUtils", "sendMessageNotSuspend error: $exception")
        }
    }

    // 获取中台obs配置地址
    fun requestObsUrl(serverId: Int, serverUrl: String) {
        // Without a login no fetch is made and the flag is left unchanged.
        if (!LoginUtils.isLoggedIn()) {
            return
        }
        if (AppEnv.initialized) {
            LogStub.logWarning("ObsUtils", "获取中台obs服务地址:osbUrlRequesting" + obsUrlRequesting)
        }
        // Only the caller that moves the flag from false to true sends the request; concurrent
        // callers return at once.
        if (!obsUrlRequesting.compareAndSet(false, true)) {
            return
        }
        val token = UserSession.getUserToken()
        val channel = GrpcChannelUtils.createChannel(serverId, token, serverUrl)
        val stub = ObsUrlServiceGrpc.newStub(channel)
        val request = BackPackGetsRequest.newBuilder().build()
        // The call is asynchronous; ObsUrlCallback clears the flag and stores the address.
        stub.fetchObsUrl(
            request, ObsUrlCallback(
                channel
            )
        )
    }

    /**
     * Handles the address fetch: success clears the guard flag and stores a normalized address in
     * AppEnv.OBS_URL, and failure clears the flag and logs.
     */
    class ObsUrlCallback(channel: ManagedChannel) :
        ResponseCallback<ObsUrlResponse>(channel) {
        override fun onSuccess(response: ObsUrlResponse) {
            obsUrlRequesting.set(false)
            if (AppEnv.initialized) {
                LogStub.logWarning(
                    "ObsUtils",
                    "获取中台obs服务地址:onResponse:obsUrl" + response.obsUrl
                )
            }
            var obsUrl = response.obsUrl
            if (!TextUtils.isEmpty(obsUrl)) {
                if (!obsUrl.startsWith("http")) {
                    obsUrl = "https://$obsUrl"
                }
            }
            // An empty address is still stored, so the next prepareUpload finds it empty and
            // starts another fetch.
            AppEnv.OBS_URL = obsUrl
        }

        /**
         * Clearing the flag lets the next prepareUpload start a new fetch; AppEnv.OBS_URL keeps
         * its previous value.
         */
        override fun onFailure(error: GrpcException, code: Int, msg: String?, data: ObsUrlResponse?) {
            obsUrlRequesting.set(false)
            if (AppEnv.initialized) {
                LogStub.logWarning(
                    "ObsUtils",
                    "获取中台obs服务地址:onFailure:errno" + code + " errMsg:" + msg
                )
            }
        }
    }
}
