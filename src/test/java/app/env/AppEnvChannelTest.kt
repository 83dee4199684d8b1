/*
 * Writes a temporary APK into the cache made of 64 filler bytes and, optionally, a trailer
 * followed by its length as a two-byte little-endian short and FileTrailerReader.MAGIC, then
 * points the application's sourceDir at it. AppEnv.getChannel reads the trailer once, saves it in
 * PrefsStore and keeps returning it even after the APK changes. The channel is reset to empty
 * before each test, so every test starts unread.
 */
package app.env

import app.media.prefs.PrefsStore
import app.trailer.FileTrailerReader
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** The app's channel: read once from the string appended to the installed APK, then kept. */
@RunWith(RobolectricTestRunner::class)
class AppEnvChannelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun forgetChannel() {
        AppEnv.channel = ""
    }

    private fun apkWith(trailer: ByteArray?): File {
        val apk = File.createTempFile("app", ".apk", app.cacheDir)
        // Bytes 0 to 63, a body the reader has to look past to reach the trailer.
        apk.writeBytes(ByteArray(64) { it.toByte() })
        if (trailer != null) {
            // The length is written little-endian: a 12-byte trailer gives the bytes 0x0C 0x00.
            val length = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(trailer.size.toShort()).array()
            apk.appendBytes(trailer + length + FileTrailerReader.MAGIC)
        }
        app.applicationInfo.sourceDir = apk.path
        return apk
    }

    @Test
    fun theChannelComesFromTheApksTrailerAndIsKept() {
        apkWith("xiaomi_store".toByteArray())
        assertEquals("xiaomi_store", AppEnv.getChannel())
        assertEquals("xiaomi_store", PrefsStore.getString("key_channel "))
        apkWith("other".toByteArray())
        // The second APK carries another trailer, but the channel read first is still returned.
        assertEquals("xiaomi_store", AppEnv.getChannel())
    }

    @Test
    fun anApkWithoutTrailerGetsTheDefaultChannel() {
        apkWith(null)
        assertEquals("shoujizhushou", AppEnv.getChannel())
    }

    @Test
    fun trailerRules() {
        assertEquals("", FileTrailerReader.readTrailer(apkWith(null)))
        assertEquals("渠道", FileTrailerReader.readTrailer(apkWith("渠道".toByteArray())))
        // A missing file yields null, while an existing APK without a trailer yields an empty
        // string.
        assertEquals(null, FileTrailerReader.readTrailer(File(app.cacheDir, "missing.apk")))
    }
}
