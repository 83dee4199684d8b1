/*
 * Holds one nullable note in a static field; setText(null) clears it, and getText returns it as
 * stored.
 */
package app

/**
 * The refund note the server gives for a chat whose price changed; the chat screen adds it to the
 * conversation only while there is one.
 */
object RefundTips {
    private var text: String? = null

    @JvmStatic
    fun getText(): String? = text

    @JvmStatic
    fun setText(value: String?) {
        text = value
    }
}
