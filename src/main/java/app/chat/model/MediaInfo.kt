/*
 * Describes one media item with review status, URL, type and duration.
 */
package app.chat.model

data class MediaInfo(
    var id: Long = -1,
    /*审核状态*/
    var checkStatus: Int = 1,
    var url: String = "",
    var type: Int = 1,
    /*时长*/
    var duration: Int = 0
) {

    /**
     * 3审核通过
     * */
    fun isCheckStatusPassed() = checkStatus == 3

    fun isTypeTwo() = type == 2

    /**
     * Equality compares only id, matching hashCode. Two items left at the default id -1 are
     * therefore equal even when their URLs differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else if (other is MediaInfo) {
            other.id == id
        } else {
            super.equals(other)
        }
    }

    override fun hashCode(): Int = id.hashCode()
}
