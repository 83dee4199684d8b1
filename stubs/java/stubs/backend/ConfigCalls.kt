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

/** The Banner service: the first page's banners as the operators published them (none until then). */
object BannerCalls : Calls {
    private val banners = Collections.synchronizedMap(WeakHashMap<Backend, app.banner.proto.FirstPageBannerResponse>())

    /** Publishes the first page's banners; they replace the ones before. */
    fun publish(backend: Backend, firstPage: app.banner.proto.FirstPageBannerResponse) {
        banners[backend] = firstPage
    }

    fun withdraw(backend: Backend) {
        banners.remove(backend)
    }

    override fun calls() = listOf(
        call(app.banner.proto.FirstPageBannerMethods.getGetFirstPageBannerMethod()) {
            banners[this] ?: app.banner.proto.FirstPageBannerResponse.getDefaultInstance()
        },
    )
}
