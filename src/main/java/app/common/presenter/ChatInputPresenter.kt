/*
 * Adds the input panel's send, panel-toggle and record actions to the page presenter.
 */
package app.common.presenter

/** What the chat input panels (ChatKeyboardBinding, ChatInputBinding) hand their clicks to: send, open or close the panel, record, and the page's own clicks. */
interface ChatInputPresenter : ChatPagePresenter {
    fun onSendClick()

    fun onPanelClick(open: Boolean)

    fun onRecordClick()
}
