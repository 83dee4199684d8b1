/*
 * Sends busy reasons to the server through UserGrpc.busyStatusDot. A report goes out at once when
 * a link starts for a non-anchor, and another when counted new relations reach the threshold.
 * While linking is set, the timer task repeats the linking report on each run. Link start and end
 * arrive as EventBus messages after registerListeners, and they set the linking flag that the
 * timer task reads. scheduleReport starts the timer only for a positive delay, and the task then
 * re-posts itself. stop() resets every setting, removes the pending task and unregisters.
 */
package app.account

import app.ads.proto.UserGrpc
import app.event.EventBus
import app.event.EventBus.MessageListener
import app.user.UserSession
import app.media.save.HandlerUtils
import app.media.save.IdRegistry
import app.media.save.LogStub
import base.net.ChannelProvider
import com.velneria.passport.`UserOuterClass$BusyStatusDot$Req` as BusyStatusDotReq
import com.velneria.passport.`UserOuterClass$BusyStatusDot$Req`.BusyReason
import java.util.concurrent.atomic.AtomicInteger

internal object BusyStateUploadManager : MessageListener<Any?, Any?> {

    private val newRelationCounter = AtomicInteger()
    private val uploadTask = Runnable { reportAndReschedule() }
    private var delaySeconds = 0
    private var relationThreshold = 0
    private var linking = false

    override fun onMessage(msgId: Int, value1: Any?, value2: Any?) {
        if (msgId == IdRegistry.linkStartEventId()) {
            if (!UserSession.isAnchor()) {
                uploadBusyStatus(BusyReason.BUSY_REASON_LINKING)
                linking = true
            }
        } else if (msgId == IdRegistry.linkEndEventId()) {
            linking = false
        }
    }

    fun countNewRelation() {
        val current = newRelationCounter.incrementAndGet()
        // A threshold of 0 disables this check. With threshold 3, calls 1 and 2 do nothing, and
        // call 3 uploads and resets the count to 0.
        if (relationThreshold in 1..current) {
            uploadBusyStatus(BusyReason.BUSY_REASON_NEW_RELATION_TOO_MUCH)
            newRelationCounter.set(0)
        }
    }

    fun registerListeners() {
        for (msgId in busyEventIds) {
            EventBus.getDefault().register(msgId, this)
        }
    }

    fun reportAndReschedule() {
        if (linking) {
            uploadBusyStatus(BusyReason.BUSY_REASON_LINKING)
        }
        // The count restarts on every timer run, so the threshold limits new relations per
        // interval.
        newRelationCounter.set(0)
        HandlerUtils.postDelayed(uploadTask, delaySeconds * 1000L)
    }

    fun stop() {
        reset()
        HandlerUtils.remove(uploadTask)
        for (msgId in busyEventIds) {
            EventBus.getDefault().unregister(msgId, this)
        }
    }

    fun reset() {
        delaySeconds = 0
        relationThreshold = 0
        linking = false
        newRelationCounter.set(0)
    }

    fun setDelaySeconds(secs: Int) {
        delaySeconds = secs
    }

    fun setRelationThreshold(count: Int) {
        relationThreshold = count
    }

    fun scheduleReport() {
        val delay = delaySeconds
        if (delay <= 0) {
            return
        }
        HandlerUtils.postDelayed(uploadTask, delay * 1000L)
    }

    /**
     * Exceptions from building or sending the request are logged and dropped; BusyStatusCallback
     * ignores the server reply.
     */
    fun uploadBusyStatus(reason: BusyReason) {
        try {
            val channel = ChannelProvider.mainChannel()
            val request = BusyStatusDotReq.newBuilder().setBusyReason(reason).build()
            UserGrpc.newStub(channel).busyStatusDot(request, BusyStatusCallback())
        } catch (e: Exception) {
            LogStub.logInfo("BusyStateUploadManager", e.toString())
        }
    }
}
