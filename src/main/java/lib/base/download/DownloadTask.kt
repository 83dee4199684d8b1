package lib.base.download

/** A file to fetch: from [url] to [path]. */
data class DownloadTask(val url: String, val path: String)
