// Stand-in for the Tencent Cloud (WeBank) face-verification SDK, which can't be had here: a device-side face
// liveness and compare flow. Plain: it checks the session data it is given, has no camera, and reports the
// check of the session it was started with as passed; the app's server decides the result (verifyRet).
package com.tencent.cloud.huiyansdkface.facelight.api

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.Serializable

class WbCloudFaceVerifySdk private constructor() {

    /** The session the app's server opened for one check. */
    class InputData(
        val faceId: String,
        val orderNo: String,
        val appId: String,
        val version: String,
        val nonce: String,
        val userId: String,
        val sign: String,
        val verifyMode: FaceVerifyStatus.Mode,
        val keyLicence: String,
    ) : Serializable {
        /** The order (agreement) number of the session: the one the app reports to its server. */
        val agreementNo: String get() = orderNo
    }

    private var input: InputData? = null
    private val main = Handler(Looper.getMainLooper())

    /** Logs in with the "inputData" of [data]: every session field must be there. */
    fun initSdk(context: Context, data: Bundle, listener: WbCloudFaceVerifyLoginListener) {
        val given = data.getSerializable("inputData") as? InputData
        main.post {
            if (given == null || listOf(given.faceId, given.orderNo, given.appId, given.nonce, given.sign, given.keyLicence).any { it.isEmpty() }) {
                listener.onLoginFailed(WbFaceError(WbFaceError.DOMAIN_PARAMS, "11000", "传入参数有误", "missing session field"))
            } else {
                input = given
                listener.onLoginSuccess()
            }
        }
    }

    fun startWbFaceVerifySdk(context: Context, listener: WbCloudFaceVerifyResultListener) {
        val session = input
        main.post {
            // liveRate and similarity are always 99 here, and the sign handed back is the
            // session's own; the SDK reports the liveness and compare scores of the face it
            // captured.
            listener.onFinish(
                if (session == null) WbFaceVerifyResult(false, "", "", "", "", WbFaceError(WbFaceError.DOMAIN_PARAMS, "11001", "未登录", "initSdk first"))
                else WbFaceVerifyResult(true, session.sign, "99", "99", "", null)
            )
        }
    }

    fun release() {
        input = null
    }

    companion object {
        private val INSTANCE = WbCloudFaceVerifySdk()

        @JvmStatic
        fun getInstance(): WbCloudFaceVerifySdk = INSTANCE
    }
}
