// Stand-in for the app's backend: the Upload service (help and feedback reports, and the app's logs).
package stubs.backend

import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import io.grpc.Status
import upload.LogResponse
import upload.FeedbackRequest
import upload.FeedbackResponse
import upload.UploadGrpc

object UploadCalls : Calls {
    /** One feedback report and the user who sent it. */
    class Feedback(val uid: Long, val request: FeedbackRequest)

    private val received = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<Feedback>>())

    /** The feedback the users sent, oldest first. */
    fun feedbacks(backend: Backend): MutableList<Feedback> =
        received.getOrPut(backend) { Collections.synchronizedList(ArrayList()) }

    private val logLists = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, MutableList<String>>>())

    /** The addresses of the logs [uid] uploaded, oldest first. */
    fun logs(backend: Backend, uid: Long): MutableList<String> =
        logLists.getOrPut(backend) { ConcurrentHashMap() }.getOrPut(uid) { Collections.synchronizedList(ArrayList()) }

    override fun calls() = listOf(
        call(UploadGrpc.getHelpAndReportMethod()) { request ->
            feedbacks(this) += Feedback(caller().uid, request)
            FeedbackResponse.getDefaultInstance()
        },
        // A log the app put in object storage is kept under the caller; a report without its address is refused.
        call(UploadGrpc.getLogMethod()) { request ->
            if (request.logUrl.isBlank()) fail(Status.INVALID_ARGUMENT, "no log url")
            logs(this, caller().uid) += request.logUrl
            LogResponse.getDefaultInstance()
        },
    )
}
