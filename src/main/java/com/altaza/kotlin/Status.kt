/*
 * Plain constants with no message or data of their own.
 */
package com.altaza.kotlin

/** The state of a request that a screen observes. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
}
