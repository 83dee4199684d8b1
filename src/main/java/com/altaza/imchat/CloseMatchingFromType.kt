/*
 * Four reasons matching can end: the user, the network, a status error, another call.
 */
package com.altaza.imchat

/** Why matching was closed. */
enum class CloseMatchingFromType {
    USER_CLOSE_TYPE,
    NET_WORK_TYPE,
    LOCAL_REMOTE_STATUS_ERROR,
    CALL_OTHER_USER_TYPE,
}
