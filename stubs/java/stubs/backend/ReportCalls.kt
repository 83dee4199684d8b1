// Stand-in for the app's backend: the ReportUser service (a user reports another user; the reports
// are kept in order for the moderators).
package stubs.backend

import app.ads.proto.AbuseReport
import app.ads.proto.ReportUserGrpc
import app.common.proto.BackPackGetsRequest
import io.grpc.Status
import java.util.Collections
import java.util.WeakHashMap

object ReportCalls : Calls {
    private val received = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<AbuseReport>>())

    /** The reports received, oldest first; the reporter is the user the session names. */
    fun reports(backend: Backend): MutableList<AbuseReport> = received.getOrPut(backend) { Collections.synchronizedList(ArrayList()) }

    override fun calls() = listOf(
        call(ReportUserGrpc.getReportUserMethod()) { request ->
            val reporter = caller().uid
            if (request.reportedUid <= 0 || request.reportedUid == reporter) fail(Status.INVALID_ARGUMENT, "无效的举报对象")
            reports(this) += request.toBuilder().setReporterUid(reporter).build()
            BackPackGetsRequest.getDefaultInstance()
        },
    )
}
