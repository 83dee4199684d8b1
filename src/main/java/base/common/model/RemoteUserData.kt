package base.common.model

import java.io.Serializable

/**
 * The other side of a call as the link room receives it (under "key_receiver"): the prepared
 * link, the link state to start in ([typeIndex], a LinkType ordinal), and who the other user is.
 * [isReceiver] is true when this side answers the call.
 */
data class RemoteUserData(
    val linkPrepareId: Long,
    val typeIndex: Int,
    val uid: Long,
    val isReceiver: Boolean,
    val isVideo: Boolean = true,
    val age: Int = 0,
    val gender: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
) : Serializable
