/*
 * Handles the server reply to AccountUtils.requestLogout.
 */
package app.account

import app.media.save.LogStub
import app.common.proto.BackPackGetsRequest
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback

class LogoutCallback : ResponseCallback<BackPackGetsRequest>() {
    override fun onSuccess(response: BackPackGetsRequest) {
        LogStub.logDebug("AccountUtils", "退出登录成功")
        // Local teardown and the jump to the login page happen only here, after the server
        // confirms the logout.
        AccountUtils.logout()
    }

    /**
     * Errors are ignored, so no local logout follows.
     */
    override fun onError(
        error: GrpcException,
        code: Int,
        message: String?,
        response: BackPackGetsRequest?
    ) = Unit
}
