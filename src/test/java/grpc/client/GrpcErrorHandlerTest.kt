/*
 * Drives GrpcErrorHandler with StatusRuntimeExceptions built by failure, each with an optional
 * error_code trailer, and records in heard every code and message the listener is given.
 */
package grpc.client

import android.os.Looper
import io.grpc.Metadata
import io.grpc.Status
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The error mapping: the server's error_code trailer over the gRPC status, and which codes reach the listener. */
@RunWith(RobolectricTestRunner::class)
class GrpcErrorHandlerTest {
    private val heard = mutableListOf<Pair<Int, String?>>()
    private val listener = object : ErrorListener {
        override fun onError(code: Int, message: String?) {
            heard += code to message
        }
    }

    /**
     * The trailer uses an ASCII string key, and with a null code the exception's trailers stay
     * empty.
     */
    private fun failure(status: Status, errorCode: String?) = status.asRuntimeException(Metadata().apply {
        if (errorCode != null) put(Metadata.Key.of("error_code", Metadata.ASCII_STRING_MARSHALLER), errorCode)
    })

    private fun handle(e: Throwable) {
        GrpcErrorHandler.setErrorListener(listener)
        GrpcErrorHandler.handleError(e)
        // Idling the main looper runs whatever handleError posted there before the test reads
        // heard.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() = GrpcErrorHandler.setErrorListener(null)

    @Test
    fun toErrorPairReadsTheTrailerCodeAndTheDescription() {
        assertEquals(1001 to "banned", GrpcErrorHandler.toErrorPair(failure(Status.UNKNOWN.withDescription("banned"), "1001")))
        // A trailer that is not a number gives -1 but keeps the description, and an exception that
        // is not from gRPC gives -1 and null.
        assertEquals(-1 to "x", GrpcErrorHandler.toErrorPair(failure(Status.UNKNOWN.withDescription("x"), "not a number")))
        assertEquals(-1 to null, GrpcErrorHandler.toErrorPair(IllegalStateException()))
    }

    @Test
    fun theAccountCodesAndFailedPreconditionReachTheListener() {
        handle(failure(Status.UNKNOWN.withDescription("banned"), "1001"))
        handle(failure(Status.FAILED_PRECONDITION.withDescription("kicked"), null))
        handle(failure(Status.INTERNAL, null))
        handle(failure(Status.UNKNOWN.withDescription("other"), "1012"))
        // INTERNAL without a trailer and code 1012 are dropped, and FAILED_PRECONDITION arrives
        // under its gRPC value, 9, with its description.
        assertEquals(listOf(1001 to "banned", Status.Code.FAILED_PRECONDITION.value() to "kicked"), heard)
    }
}
