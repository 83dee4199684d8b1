// Stand-in for the RTC (real-time audio/video) SDK's event callbacks, which can't be had: the
// events of a channel that the link rooms react to.
package lib.link.rtc

interface RtcEventListener {
    /** A user joined the channel this device is in (never this device's own join). */
    fun onUserJoined(uid: Int, elapsed: Int) {}

    /** A user left the channel ([reason] 0: quit, 1: dropped). */
    fun onUserOffline(uid: Int, reason: Int) {}
}
