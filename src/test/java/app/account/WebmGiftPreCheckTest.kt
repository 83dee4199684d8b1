/*
 * Maps gift 3 to a temp file's URI on the test backend, logs a user in and runs initUserSession.
 * It then waits until prefs record that URI for the gift and compares the downloaded copy with the
 * source byte for byte.
 */
package app.account

import app.media.prefs.PrefsStore
import app.media.save.FileUtils2
import app.media.save.HashUtils2
import app.user.UserSession
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.GiftCalls.webms
import tv.fenlenia.jiaoyou.AppBackend
import java.io.File

/** At login the app asks which webm gifts' animations it needs and fetches those it lacks, remembering each one's address. */
@RunWith(RobolectricTestRunner::class)
class WebmGiftPreCheckTest {
    private val backend = AppBackend.backend
    /**
     * The gift id used as the backend key and, as a string, as the prefs key.
     */
    private val sportsCar = 3L

    /**
     * Withdraws the published gift, so other tests see the backend without it.
     */
    @After
    fun withdraw() {
        backend.webms().remove(sportsCar)
    }

    @Test
    fun aPublishedWebmAnimationIsFetchedAtLogin() {
        // A temp file with known bytes, so the downloaded copy can be compared exactly.
        val animation = File.createTempFile("car", ".webm").apply { writeBytes(byteArrayOf(0x1A, 0x45, 0xDF.toByte(), 0xA3.toByte(), 7)) }
        val url = animation.toURI().toString()
        backend.webms()[sportsCar] = url
        val user = backend.userByMobile("13800000093").first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))

        AccountUtils.initUserSession()
        // The address is stored once the animation is kept, so it serves as the completion signal.
        AppBackend.waitUntil("the animation") { PrefsStore.getPresUrl(sportsCar.toString()) == url }
        // The kept copy's name is the hash of its URI plus ".webm" in the gift webm directory.
        val kept = File(FileUtils2.getGiftWebmDir() + HashUtils2.hash(url) + ".webm")
        assertArrayEquals(animation.readBytes(), kept.readBytes())
    }
}
