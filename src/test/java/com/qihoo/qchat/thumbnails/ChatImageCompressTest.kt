/*
 * Runs Compressor on a generated 2000×1500 JPEG. The listener gets three paths: a compressed copy
 * of 1000×750, a local preview at most 300 pixels wide, and a stored form within
 * TinyStorageCompressEngine.MAX_BYTES. The result is read right after launch returns, so the test
 * depends on the listener having been called by then; otherwise result stays null and the !!
 * fails. A second test checks LubanCompressEngine.computeSize's subsample for four sizes.
 */
package com.qihoo.qchat.thumbnails

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A chat photo compressed (Luban-style), then cut down to a tiny preview and its stored copy. */
@RunWith(RobolectricTestRunner::class)
class ChatImageCompressTest {

    private fun photo(width: Int, height: Int): File {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo.jpg")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.rgb(200, 80, 40))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    private fun size(path: String): Pair<Int, Int> {
        // With inJustDecodeBounds, decodeFile reads only the header. It returns no bitmap but
        // fills outWidth and outHeight.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth to options.outHeight
    }

    @Test
    fun aPhotoGivesACompressedCopyATinyPreviewAndItsStoredForm() {
        var result: List<String?>? = null
        Compressor.with(RuntimeEnvironment.getApplication(), 42L)
            .load(photo(2000, 1500))
            .setCompressListener(object : CompressListener {
                override fun onSuccess(massPath: String?, tinyLocalPath: String?, tinyPath: String?) {
                    result = listOf(massPath, tinyLocalPath, tinyPath)
                }

                // Any compression error fails the test with its cause attached.
                override fun onError(e: Throwable?) = throw AssertionError(e)
            })
            .launch()

        val (mass, tinyLocal, tiny) = result!!
        // 2000×1500 is halved to 1000×750, which keeps the 4:3 aspect.
        assertEquals(1000 to 750, size(mass!!))
        assertTrue(size(tinyLocal!!).first <= 150 * 2)
        assertNotNull(tiny)
        assertTrue(File(tiny!!).length() <= TinyStorageCompressEngine.MAX_BYTES)
    }

    @Test
    fun theSubsampleFollowsTheSidesAndTheAspect() {
        // 1200×1600 keeps 1. Doubling both sides to 3000×4000 gives 2, and doubling again to
        // 6000×8000 gives 4.
        assertEquals(1, LubanCompressEngine.computeSize(1200, 1600))
        assertEquals(2, LubanCompressEngine.computeSize(3000, 4000))
        assertEquals(4, LubanCompressEngine.computeSize(6000, 8000))
        // a long strip is scaled towards 1280 px on its short side's terms
        assertEquals(3, LubanCompressEngine.computeSize(3000, 15000))
    }
}
