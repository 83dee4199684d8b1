/*
 * Because value is the ordinal, inserting or reordering a state renumbers every state after it;
 * TYPE_LINK_QUIT is 4.
 */
package com.abc

/** The states of a call between two users, in order; [value] is the state's number (its ordinal). */
enum class LinkType {
    TYPE_LINK_CALL,
    TYPE_LINK_WAIT_ANSWER,
    TYPE_LINK_LINKING,
    TYPE_LINK_LINKED,
    TYPE_LINK_QUIT;

    val value: Int
        get() = ordinal
}
