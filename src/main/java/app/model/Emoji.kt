package app.model

/** A finished recording handed to a RecordListener: the file it was written to and its length. */
data class Emoji(val path: String, val durationMs: Long)
