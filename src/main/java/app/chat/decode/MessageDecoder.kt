/*
 * Converts between Base64 text and bytes with NO_WRAP, so the encoded text carries no line breaks.
 */
package app.chat.decode

import android.util.Base64

/** The IM payload of a chat message is the Base64 text of a protobuf Any; these turn one into the other. */
object MessageDecoder {
    @JvmStatic
    fun decode(text: String): ByteArray = Base64.decode(text, Base64.NO_WRAP)

    @JvmStatic
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
