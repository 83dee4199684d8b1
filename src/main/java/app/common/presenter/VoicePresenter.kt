/*
 * Voice panel callbacks that add an action code and send to the inherited retry callback.
 */
package app.common.presenter

import app.gift.listener.OnRetryListener

/** What the voice recorder panel (ChatVoiceBinding) hands its clicks to: an action by button (0 voice, 1 slide, 2 cancel), send, and retry. */
interface VoicePresenter : OnRetryListener {
    fun onAction(action: Int)

    fun onSend()
}
