package app.common.presenter

/** What the chat input panels (ChatKeyboardBinding, ChatInputBinding) hand their clicks to: send, open or close the panel, record. */
interface ChatInputPresenter {
    fun onSendClick()

    fun onPanelClick(open: Boolean)

    fun onRecordClick()
}
