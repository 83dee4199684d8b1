/*
 * A callback contract that a chat page implements so its bound views can forward page-level
 * clicks.
 */
package app.common.presenter

/** What a chat page's bindings hand the page's own clicks to: back, more, the keyboard (with the blacklist status the view model holds) and the emoji panel. */
interface ChatPagePresenter {
    fun onBackPressed()

    fun onMoreClick()

    fun onKeyboardClick(blackListStatus: Int?)

    fun onEmojiToggleClick()
}
