package kit.common.utils

import base.common.util.EventIds
import com.common.util.UploadConfig

/** Ids of the notifications the real-person page posts and hears. */
object NotifyTypes {
    /** Media picked in the album (the crop page hands it on under the upload kind; first value: the album type). */
    @JvmStatic
    fun albumSelected(): Int = UploadConfig.uploadType()

    /** The real-person check passed (my authentication's real-person row hears it). */
    @JvmStatic
    fun realAuthChanged(): Int = EventIds.realNameVerified()
}
