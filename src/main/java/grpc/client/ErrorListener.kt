package grpc.client

/**
 * Receives the error codes that handleError forwards: 1001, 1002, 2002 and FAILED_PRECONDITION.
 */
interface ErrorListener {
    fun onError(code: Int, message: String?)
}
