/*
 * Defines a sealed base for call records. Its one subtype holds a record's id, duration, mode, end
 * time, price and nested user info, and maps the raw mode integer to an enum.
 */
package tv.fenlenia.jiaoyou.data.entity

sealed class SealedCallRecordItem {

    data class CallRecordItem(
        val linkId: Long,
        val duration: Int,
        val mode: Int,
        val endTime: String,
        val userInfo: UserInfo,
        val price: Long
    ) : SealedCallRecordItem() {

        /**
         * Set once at construction: 0 gives audio, 1 gives video, and any other number, say 2,
         * gives MODE_ERROR.
         */
        val callMode = when (mode) {
            0 -> MODE.MODE_AUDIO
            1 -> MODE.MODE_VIDEO
            else -> MODE.MODE_ERROR
        }

        data class UserInfo(
            val uid: Long,
            val appid: Int,
            val nickname: String,
            val avatar: String,
            val age: Int,
            val gender: Int
        )

        enum class MODE {
            MODE_AUDIO, MODE_VIDEO, MODE_ERROR
        }
    }
}
