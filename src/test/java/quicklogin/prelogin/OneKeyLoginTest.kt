package quicklogin.prelogin

import cc.quicklogin.sdk.open.OperatorType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import quicklogin.base.result.ResultCodes
import quicklogin.prelogin.api.BlackListStatus

/** The carrier SDK's login results as its caller hears them. */
@RunWith(RobolectricTestRunner::class)
class OneKeyLoginTest {
    @Test
    fun withAllCarriersTriedOtherCarriersFailuresGiveWayToTheRealCarriersSuccess() {
        val login = OneKeyLogin(RuntimeEnvironment.getApplication(), "key", null)
        val codes = mutableListOf<Int>()
        login.loginListener = BlackListStatus { codes.add(it.code) }
        // No carrier server answers here: the CM and CT requests fail at once, the unified one is pending.
        login.prefetchAll(System.currentTimeMillis(), false)
        // The SIM's carrier (CU) answers through the unified request.
        login.reportResult(OperatorType.CU.type, "token", null, "13800000000", null, 1800, "app")
        assertEquals(listOf(ResultCodes.SUCCESS.code), codes)
    }
}
