// Stand-in for the Tencent Cloud (WeBank) face-verification SDK, which can't be had here: a device-side face
// liveness and compare flow. Plain: it checks the session data it is given, has no camera, and reports the
// check of the session it was started with as passed; the app's server decides the result (verifyRet).
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceVerifyResult(
    val isSuccess: Boolean,
    val sign: String,
    val liveRate: String,
    val similarity: String,
    val riskInfo: String,
    val error: WbFaceError?,
)
