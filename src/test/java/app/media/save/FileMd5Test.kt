/*
 * A known three-byte file is written to the cache, and its digest is compared, ignoring case, with
 * the standard MD5 of "abc". A file that does not exist yields an empty string, not an exception.
 */
package app.media.save

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The MD5 a downloaded file is checked against. */
@RunWith(RobolectricTestRunner::class)
class FileMd5Test {
    @Test
    fun aFilesMd5IsItsHexDigestAndAMissingFileHasNone() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "abc.txt")
        file.writeText("abc")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileMd5Util.getFileMd5(file).lowercase())
        assertEquals("", FileMd5Util.getFileMd5(File(file.parentFile, "none")))
    }
}
