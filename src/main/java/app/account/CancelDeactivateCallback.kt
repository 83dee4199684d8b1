/*
 * Handles the server reply to the cancel-deactivation request sent by AccountUtils.
 */
package app.account

import android.content.Context
import app.media.save.LogStub
import app.media.save.ToastUtils
import app.common.proto.BackPackGetsRequest
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback

class CancelDeactivateCallback(private val context: Context) :
    ResponseCallback<BackPackGetsRequest>() {
    override fun onSuccess(response: BackPackGetsRequest) {
        LogStub.logDebug("AccountUtils", "取消注销成功")

        // On success, the normal post-login routing resumes with the context captured when the
        // request was made.
        AccountUtils.proceedAfterLogin(context)
    }

    override fun onError(
        error: GrpcException,
        code: Int,
        message: String?,
        response: BackPackGetsRequest?
    ) {
        // On failure, it only logs and shows a global toast, with no further routing.
        LogStub.logDebug("AccountUtils", "取消注销失败")
        ToastUtils.showGlobalToast("取消注销失败")
    }
}
