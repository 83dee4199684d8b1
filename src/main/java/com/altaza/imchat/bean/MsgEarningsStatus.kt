/*
 * Values are stored by ordinal, so reordering them would change what saved values mean.
 */
package com.altaza.imchat.bean

/** Earnings state of a paid chat message (stored by ordinal, see MsgEnumConverter). */
enum class MsgEarningsStatus {
    NO_REPLY_TYPE,
    ALREADY_SETTLED_TYPE,
    TIME_OUT_TYPE
}
