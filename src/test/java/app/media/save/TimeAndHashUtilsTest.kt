package app.media.save

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** Durations shown on calls and the MD5 a file is checked against. */
@RunWith(RobolectricTestRunner::class)
class TimeAndHashUtilsTest {
    @Test
    fun durationsShowHoursOnlyWhenThereAreAny() {
        assertEquals("01:02:05", DateUtils.formatDuration(3725))
        assertEquals("02:05", DateUtils.formatDuration(125))
        assertEquals("00:00", DateUtils.formatDuration(0))
    }

    @Test
    fun aFilesMd5IsItsHexDigestAndAMissingFileHasNone() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "abc.txt")
        file.writeText("abc")
        assertEquals("900150983cd24fb0d6963f7d28e17f72", FileMd5Util.getFileMd5(file).lowercase())
        assertEquals("", FileMd5Util.getFileMd5(File(file.parentFile, "none")))
    }
}
