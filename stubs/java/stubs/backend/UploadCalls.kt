// Stand-in for the app's backend: the Upload service (help and feedback reports).
package stubs.backend

import java.util.Collections
import java.util.WeakHashMap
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

    override fun calls() = listOf(
        call(UploadGrpc.getHelpAndReportMethod()) { request ->
            feedbacks(this) += Feedback(caller().uid, request)
            FeedbackResponse.getDefaultInstance()
        },
    )
}
