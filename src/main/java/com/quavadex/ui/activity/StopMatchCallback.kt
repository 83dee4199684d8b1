/*
 * Logs the result of a stop-matching RPC under AnchorMatchActivity's tag and changes no state.
 * AnchorMatchActivity.stopMatching creates a new instance for each request.
 */
package com.quavadex.ui.activity

import com.qihoo.livecloud.tools.Logger
import app.chat.proto.MatchingTypeResponse as StopMatchingResponse
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback

class StopMatchCallback : RpcCallback<StopMatchingResponse>() {
    override fun onFailure(error: RpcError, errCode: Int, errorMsg: String?, data: StopMatchingResponse?) {
        Logger.error(AnchorMatchActivity.TAG, "stop match fail")
    }

    override fun onSuccess(data: StopMatchingResponse) {
        Logger.info(AnchorMatchActivity.TAG, "stop match success")
    }
}
