/*
 * Two values that choose video or audio for a call's link.
 */
package com.altaza.imchat

/** The kind of call placed with another user. */
enum class TYPE {
    LINK_VIDEO,
    LINK_AUDIO,
}
