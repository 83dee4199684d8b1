package app.streamer.model

import app.common.context.AppContext
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`
import java.io.File

/** A voice greeting: its audio's address, length in seconds and audit state. */
data class VoiceItem(
    val id: Long,
    val url: String?,
    val duration: Int,
    val status: `ResourceOuterClass$EnumResourceStatus`,
) {
    /** Where its audio is kept once downloaded: one file for each address. */
    fun getLocalPath(): String =
        File(File(AppContext.getContext().cacheDir, "say_hello"), "${url.hashCode().toUInt()}.m4a").path
}
