package com.altaza.viewmodel

/** What a message event asks the chat list to do. */
enum class MsgBehaviour {
    FIRST_PAGE,
    LOAD_MORE,
    INSERT_CARD,
    DEL_MSG,
    UNKNOWN
}
