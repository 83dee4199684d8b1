/*
 * Two ways to pay: a price the anchor set, or a free-message card.
 */
package com.altaza.imchat.bean

/** How a sent message is paid for. */
enum class MsgPayType {
    PAY_TYPE_ANCHOR_SPECIFIED,
    PAY_TYPE_USE_FREE_MESSAGE_CARD
}
