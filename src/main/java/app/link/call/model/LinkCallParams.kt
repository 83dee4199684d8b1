package app.link.call.model

/** A call to start on a joined link: the link, its state (LinkType value), who the other side is, and how it was dialed (LinkSource). */
data class LinkCallParams(
    val prepareId: Long,
    val linkType: Int,
    val remoteUid: Long,
    val isMatch: Boolean,
    val isVideo: Boolean,
    val remoteAge: Int,
    val remoteGender: Int,
    val remoteNickname: String,
    val remoteHeadUrl: String,
    val linkSource: Int,
    val matchId: Long,
)
