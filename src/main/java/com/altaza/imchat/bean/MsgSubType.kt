/*
 * Values are stored by ordinal, so UNKNOWN must stay first as 0 and new values belong at the end.
 */
package com.altaza.imchat.bean

/** Why a message went out free (stored by ordinal, see MsgEnumConverter); UNKNOWN when it was paid. */
enum class MsgSubType {
    UNKNOWN,
    FREE_SYSTEM_SEND_TYPE,
    FREE_INTIMACY_HEART_UP_TYPE,
    FREE_INTIMACY_PRIVILEGE,
    FREE_ZERO_PRICE_TYPE,
    FREE_LOVE_MATCH_TYPE
}
