/*
 * Holds two fixed IdRegistry IDs in an Int array.
 */
package app.chat.viewmodel

object ChatTypeList {
    val types = arrayOf<Int>(
        app.media.save.IdRegistry.ID_16,
        app.media.save.IdRegistry.ID_14,
    )
}
