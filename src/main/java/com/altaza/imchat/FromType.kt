/*
 * H5_PAGE is the only call origin this enum lists.
 */
package com.altaza.imchat

/** The screen a call was placed from; the backend is told it with the call. */
enum class FromType {
    H5_PAGE,
}
