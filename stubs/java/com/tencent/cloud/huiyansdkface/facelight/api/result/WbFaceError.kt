// Stand-in for the Tencent Cloud (WeBank) face-verification SDK, which can't be had here: a device-side face
// liveness and compare flow. Plain: it checks the session data it is given, has no camera, and reports the
// check of the session it was started with as passed; the app's server decides the result (verifyRet).
package com.tencent.cloud.huiyansdkface.facelight.api.result

class WbFaceError(val domain: String, val code: String, val desc: String, val reason: String) {
    companion object {
        const val DOMAIN_PARAMS = "WBFaceErrorDomainParams"
    }
}
