// Stand-in for the app's backend: the Update service (the newest release the app may upgrade to).
package stubs.backend

import com.galbenex.passport.update.`Version$systemTypeEnum`
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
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
    )
}
