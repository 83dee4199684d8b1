/*
 * Exception pairing a description and a cause with a numeric code, -1 by default.
 */
package grpc.client

class GrpcException(
    val description: String?,
    val errorCause: Throwable? = null,
    val code: Int = -1
) : Exception(description, errorCause)
