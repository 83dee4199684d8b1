/*
 * Enumerates video, audio and content order kinds plus a NOT_TYPE value.
 */
package com.quavadex.ui.order

enum class OrderType {
    VIDEO_ORDER_TYPE,
    AUDIO_ORDER_TYPE,
    CONTENT_ORDER_TYPE,
    NOT_TYPE
}
