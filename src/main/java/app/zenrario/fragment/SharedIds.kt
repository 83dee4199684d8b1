/*
 * Exposes three IdRegistry constants as one array with a static getter.
 */
package app.zenrario.fragment

import app.media.save.IdRegistry

object SharedIds {
    @JvmStatic
    val ids = arrayOf(IdRegistry.ID_26, IdRegistry.ID_27, IdRegistry.ID_3)
}
