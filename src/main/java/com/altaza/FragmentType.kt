/*
 * Int constants 1 to 7, one per page; the values must stay distinct so the types can be told
 * apart.
 */
package com.altaza

/** The pages NaviHostActivity can host, by type. */
object FragmentType {
    const val OFFICIAL_MESSAGE_PAGE_TYPE = 1
    const val BROWSE_RECORD_TYPE = 2
    const val ANCHOR_MATCHING_PAGE_TYPE = 3
    const val MY_AUTHENTICATION_PAGE_TYPE = 4
    const val PICK_IMAGE_PAGE_TYPE = 5
    const val MY_PHOTO_PAGE_TYPE = 6
    const val SAY_HELLO_PAGE_TYPE = 7
}
