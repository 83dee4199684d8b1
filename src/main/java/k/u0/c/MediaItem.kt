package k.u0.c

import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`

/** One photo or video of the user's wall, with its audit status. */
data class MediaItem(val id: Long, val url: String, val isVideo: Boolean, val status: `ResourceOuterClass$EnumResourceStatus`) {

    /** What is still on the wall can be deleted; what the user or an admin deleted can't. */
    fun canDelete(): Boolean = status != `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_USER_DEL &&
        status != `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_ADMIN_DEL

    /** Still in audit (shown to its owner only, or shown while audited). */
    fun isAuditing(): Boolean = status == `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING ||
        status == `ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING_USING
}
