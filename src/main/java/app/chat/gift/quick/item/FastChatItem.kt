/*
 * A plain holder whose fields start at zero or empty text until they are set.
 */
package app.chat.gift.quick.item

/** One quick reply offered above the chat input: its text, icon and colour. */
class FastChatItem {
    var type: Int = 0
    var content: String = ""
    var icon: Int = 0
    var color: Int = 0
}
