/*
 * Starts and stops the user's background loading in one main-thread coroutine scope; the calls
 * made at start run in order within a single coroutine.
 */
package app.service

import app.account.CommonUserLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The logged-in user's background work: at login it loads the user's common settings (go-online,
 * invite reward, no-reply tips, busy-state upload) and fetches the webm gifts' animations it lacks; logout stops what is still running.
 */
object UserServices {
    private var scope: CoroutineScope? = null

    @JvmStatic
    fun start() {
        // Cancels any scope left from an earlier login, so a second start never leaves two loads
        // running.
        stop()
        val started = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        scope = started
        started.launch {
            CommonUserLogic.getGoOnlineSetting()
            CommonUserLogic.loadIsDisplayInviteReward()
            CommonUserLogic.loadNoReplyTipsSetting()
            CommonUserLogic.requestUploadBusyStateSetting()
            CommonUserLogic.checkWebmGift()
        }
    }

    @JvmStatic
    fun stop() {
        // Calling stop with nothing started does nothing.
        scope?.cancel()
        scope = null
    }
}
