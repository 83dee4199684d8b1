/*
 * Handles the face-verify SDK's final callback. On success it logs the returned scores, shows a
 * success toast and passes the order number from the InputData that started this check to
 * IdentityCardActivity.uploadOrder, so the server can confirm it. On failure it logs and shows the
 * SDK error, or a generic failure text when no error object came back. The SDK singleton is
 * released after either outcome.
 */
package tv.fenlenia.jiaoyou.ui.activity

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk.InputData
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import lib.common.log.FaceLogger
import app.media.save.StringUtil
import app.media.save.ToastUtils
import tv.fenlenia.jiaoyou.R

/**
 * The activity and InputData are held so the result can be tied back to the order that started
 * this verification.
 */
class FaceVerifyResultListener(
    private val activity: IdentityCardActivity,
    private val inputData: InputData
) : WbCloudFaceVerifyResultListener {

    override fun onFinish(result: WbFaceVerifyResult) {
        if (result.isSuccess) {
            FaceLogger.log(
                IdentityCardActivity.TAG,
                "刷脸成功! Sign=" + result.sign +
                        ";liveRate=" + result.liveRate +
                        "; similarity=" + result.similarity +
                        "; riskInfo=" + result.riskInfo
            )
            ToastUtils.showGlobalToast(
                StringUtil.getString(R.string.face_verify_success),
            )
            activity.uploadOrder(inputData.orderNo)
        } else {
            val error = result.error
            // A failed result may carry no error object, so the generic failure toast covers that
            // case.
            if (error != null) {
                FaceLogger.log(
                    IdentityCardActivity.TAG,
                    "验证失败！domain=" + error.domain + "; code= " + error.code + ";desc=" + error.desc + ";reason=" + error.reason
                )

                // Compare failures in this domain also log the liveness and similarity scores.
                if (error.domain == "WBFaceErrorDomainCompareServer") {
                    FaceLogger.log(
                        IdentityCardActivity.TAG,
                        "对比失败，liveRate=" + result.liveRate + "; similarity=" + result.similarity
                    )
                }

                ToastUtils.showGlobalToast(error.desc)
            } else {
                ToastUtils.showGlobalToast(
                    StringUtil.getString(R.string.face_verify_fail),
                )
            }
        }
        // Release runs after both branches, so initSdk must run again before another check.
        WbCloudFaceVerifySdk.getInstance().release()

    }
}
