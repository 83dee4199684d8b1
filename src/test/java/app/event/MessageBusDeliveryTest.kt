/*
 * Checks delivery on the shared EventBus instance: a listener registered twice under one id still
 * gets a message once, a message of another id passes it by, and after unregistering it gets
 * nothing.
 */
package app.event

import org.junit.Assert.assertEquals
import org.junit.Test

class MessageBusDeliveryTest {

    @Test
    fun aListenerGetsEachMessageOfItsIdOnceUntilUnregistered() {
        val got = ArrayList<Any?>()
        val listener = EventBus.MessageListener<Any?, Any?> { _, v1, _ -> got.add(v1) }
        val bus = EventBus.getInstance()
        bus.register(9001, listener)
        bus.register(9001, listener)

        bus.post(9001, "a", null)
        bus.post(9002, "other id", null)
        bus.unregister(9001, listener)
        bus.post(9001, "b", null)

        assertEquals(listOf<Any?>("a"), got)
    }
}
