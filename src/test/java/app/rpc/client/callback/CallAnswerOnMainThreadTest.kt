/*
 * These tests check the ResponseCallback base class. A response from any thread reaches onSuccess
 * on the main looper. A gRPC error's error_code trailer becomes the failure code. A callback whose
 * owner activity has finished drops its answer. Each test idles the main looper after the call,
 * because delivery is posted there rather than made inline.
 */
package app.rpc.client.callback

import android.app.Activity
import android.os.Looper
import grpc.client.GrpcException
import io.grpc.Metadata
import io.grpc.Status
import io.grpc.StatusRuntimeException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallAnswerOnMainThreadTest {

    /**
     * Records what the base class delivers and on which thread. The owner is passed to the base,
     * which decides whether the answer still counts.
     */
    private class Recorder(owner: Any? = null) : ResponseCallback<String>(owner) {
        var answer: String? = null
        var answerThread: Thread? = null
        var errorCode: Int? = null

        override fun onSuccess(response: String) {
            answer = response
            answerThread = Thread.currentThread()
        }

        override fun onFailure(error: GrpcException, code: Int, message: String?, response: String?) {
            errorCode = code
        }
    }

    @Test
    fun anAnswerFromTheNetworkThreadArrivesOnTheMainThread() {
        val callback = Recorder()
        // onNext runs on another thread that is joined before the main looper is idled. The answer
        // can therefore reach onSuccess only through the posted delivery.
        val worker = Thread { callback.onNext("ok") }
        worker.start()
        worker.join()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("ok", callback.answer)
        assertEquals(Looper.getMainLooper().thread, callback.answerThread)
    }

    @Test
    fun aFailedCallReportsTheServersErrorCode() {
        val callback = Recorder()
        val trailers = Metadata()
        // The trailer holds the code as ASCII text, and "1012" must come back as the int 1012
        // whatever the gRPC status is.
        trailers.put(Metadata.Key.of("error_code", Metadata.ASCII_STRING_MARSHALLER), "1012")
        callback.onError(StatusRuntimeException(Status.FAILED_PRECONDITION, trailers))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1012, callback.errorCode)
    }

    @Test
    fun anAnswerForAFinishedPageIsDropped() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Finished before the answer arrives, so the callback's owner is no longer live.
        activity.finish()
        val callback = Recorder(activity)
        callback.onNext("late")
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(callback.answer)
    }
}
