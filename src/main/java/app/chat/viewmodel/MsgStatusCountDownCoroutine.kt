/*
 * Flow body that waits 30 seconds, then emits 1 every 30 seconds forever.
 */
package app.chat.viewmodel

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.refreshMsgStatusCountDown() {
    kotlinx.coroutines.delay(30 * 1000L)

    while (true) {
        emit(1)
        kotlinx.coroutines.delay(30 * 1000L)
    }
}
