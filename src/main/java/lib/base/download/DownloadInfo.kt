package lib.base.download

/** Where a download stands: its bytes so far, its total (-1 unknown) and, on failure, why. */
data class DownloadInfo(
    val url: String,
    val path: String,
    val downloaded: Long = 0L,
    val total: Long = -1L,
    val error: Exception? = null,
)
