package app.chat.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

// Counts down from startTime to 0 in steps of 1000, emitting each value once per second.
internal suspend fun FlowCollector<Long>.pollBannedStatus(startTime: Long) {
    // If startTime is negative the range is empty and nothing is emitted; otherwise 0 is the last
    // value only when startTime is a multiple of 1000.
    for (i in startTime downTo 0L step 1000L) {
        emit(i)
        delay(1000L)
    }
}
