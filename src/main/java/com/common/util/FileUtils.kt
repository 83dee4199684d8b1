package com.common.util

import app.media.save.FileUtils2
import java.io.File

/** Copies of picked and cropped files. */
object FileUtils {
    /** Copies the file at [path] to [target] and gives the target back. */
    @JvmStatic
    fun copyFile(path: String?, target: File): File {
        if (path != null) FileUtils2.copyFile(File(path), target)
        return target
    }
}
