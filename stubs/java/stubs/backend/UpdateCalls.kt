// Stand-in for the app's backend: the Update service (the newest release the app may upgrade to, and
// whether the user has something waiting for audit).
package stubs.backend

import com.galbenex.passport.update.`Version$systemTypeEnum`
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import com.velneria.passport.resource.`ResourceOuterClass$EnumResourceStatus`.ENUM_RESOURCE_STATUS_AUDITING as AUDITING
import update.stub.AuditResult
import update.stub.UpdateGrpc
import update.stub.VersionInfo

object UpdateCalls : Calls {

    private val releases = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Int, VersionInfo>>())

    private fun Backend.releases() = releases.getOrPut(this) { ConcurrentHashMap() }

    /** Publishes a build for one system type (32 or 64 bit); it replaces the one published before. */
    fun publish(backend: Backend, system: `Version$systemTypeEnum`, release: VersionInfo) {
        backend.releases()[system.number] = release
    }

    override fun calls() = listOf(
        // The newest build published for the asking device's system type; none gives an empty version.
        call(UpdateGrpc.getCheckUpdateMethod(), open = true) { request ->
            releases()[request.systemTypeEnumValue] ?: VersionInfo.getDefaultInstance()
        },
        // Whether the caller has photos, videos or greetings waiting for audit (ResourceCalls).
        call(UpdateGrpc.getCheckAuditMethod()) {
            val uid = caller().uid
            val waiting = synchronized(ResourceCalls.media(this)) { ResourceCalls.media(this).any { it.uid == uid && it.status == AUDITING } } ||
                synchronized(ResourceCalls.greetings(this)) { ResourceCalls.greetings(this).any { it.uid == uid && it.status == AUDITING } }
            AuditResult.newBuilder().setIsAudit(waiting).build()
        },
    )
}
