// Stand-in for the app's backend: the CommonConfig service (settings the operators publish per type).
package stubs.backend

import app.banner.proto.CommonConfigMethods
import com.velneria.config.`CommonConfigOuterClass$CommonConfigGetRes`
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object CommonConfigCalls : Calls {

    private val configs = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Int, `CommonConfigOuterClass$CommonConfigGetRes`>>())

    private fun Backend.configs() = configs.getOrPut(this) { ConcurrentHashMap() }

    /** Publishes the setting of one type (the type the config names); it replaces the one before. */
    fun publish(backend: Backend, config: `CommonConfigOuterClass$CommonConfigGetRes`) {
        backend.configs()[config.commonConfigTypeValue] = config
    }

    override fun calls() = listOf(
        // The setting published for the asked type; none gives an answer of that type without content.
        call(CommonConfigMethods.getCommonConfigGetMethod()) { request ->
            configs()[request.commonConfigTypeValue]
                ?: `CommonConfigOuterClass$CommonConfigGetRes`.newBuilder().setCommonConfigTypeValue(request.commonConfigTypeValue).build()
        },
    )
}
