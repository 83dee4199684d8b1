/*
 * Supplies device identifiers as text, using empty text in place of null, and derives a hash key
 * from two of them.
 */
package app

import app.env.AppEnv
import app.media.save.DeviceUtils
import java.security.MessageDigest

/**
 * The device identifiers every backend call carries (AuthHeaderInterceptor); each is a text,
 * empty when the device has none.
 */
object DeviceIdStore {
    /** The advertising id (OAID); this device has no OAID provider. */
    @JvmStatic
    fun getOaid(): String = ""

    /**
     * A null IMEI becomes "", so getM2 then hashes the Android id alone.
     */
    @JvmStatic
    fun getImei(): String = DeviceUtils.getImei() ?: ""

    /** The Android id. */
    @JvmStatic
    fun getAid(): String = DeviceUtils.getAndroidId() ?: ""

    /** A stable device key: the MD5 of IMEI and Android id. */
    @JvmStatic
    fun getM2(): String = MessageDigest.getInstance("MD5").digest((getImei() + getAid()).toByteArray())
        .joinToString("") { "%02x".format(it) }

    /**
     * A missing sub channel is also turned into "".
     */
    @JvmStatic
    fun getSubChannel(): String = AppEnv.getSubChannel() ?: ""
}
