/*
 * Three plain constants with no behavior of their own.
 */
package com.altaza.main.feed.rlw

/** What a page of a list does to what is shown: replaces it, is added below it, or is diffed into it. */
enum class PageListType {
    REFRESH,
    APPEND,
    DIFF
}
