/*
 * Receives busy-status replies and discards them; only the success handler is overridden.
 */
package app.account

import app.rpc.client.callback.ResponseCallback as ResultCallback
import app.ads.proto.BusyStatusDotResponse

internal class BusyStatusCallback : ResultCallback<BusyStatusDotResponse>() {
    override fun onSuccess(response: BusyStatusDotResponse) = Unit
}
