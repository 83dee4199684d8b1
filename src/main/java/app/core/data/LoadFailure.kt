package app.core.data

/** Why a load failed: the server's (or gRPC's) code and message. */
data class LoadFailure(val code: Int, val message: String?)
