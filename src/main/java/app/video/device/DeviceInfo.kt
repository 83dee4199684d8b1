/*
 * Compares Build.MODEL with one fixed model name once, when the object initializes, and caches the
 * result.
 */
package app.video.device

import android.os.Build
import android.text.TextUtils

object DeviceInfo {
    private val emulator = TextUtils.equals("AOSP on ARM Emulator", Build.MODEL)
    fun isEmulator() = emulator
}
