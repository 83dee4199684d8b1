/*
 * Namespace for chat UI constants: three sort orders, then two menu actions.
 */
package com.abc.imchatui

object Constant {
    /** The orders and actions of the conversation lists' sort menu. */
    enum class MsgRankType {
        TIME_RANK_TYPE,
        UN_READ_RANK_TYPE,
        ONLINE_RANK_TYPE,
        ALL_READER_TYPE,
        EXCEED_SEVEN_DAY_DELETE_MSG_TYPE,
    }
}
