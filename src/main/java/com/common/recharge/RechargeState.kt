/*
 * A process-wide flag with no synchronization, false until some caller sets it.
 */
package com.common.recharge

/** Whether the balance shown has to be read again once the recharge page closes. */
object RechargeState {
    @JvmStatic
    var needRefresh = false
}
