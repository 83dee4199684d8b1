package app.obs

/** A failed upload to object storage: what went wrong, its cause and code (-1 when none is known). */
class UploadError2 @JvmOverloads constructor(
    val description: String?,
    val errorCause: Throwable? = null,
    val code: Int = -1
) : Exception(description, errorCause)
