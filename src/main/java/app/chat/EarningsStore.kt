/*
 * Caches reply-earnings statuses by trace id in a concurrent map. queryEarningsStatus fetches only
 * the unknown ids from the repository, merges them in, and emits every requested status it knows.
 * updateEarningsStatus overwrites one entry locally.
 */
package app.chat

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.chat.repo.MessageRepository
import app.common.data.Resource
import com.altaza.imchat.bean.MsgEarningsStatus
import java.util.concurrent.ConcurrentHashMap

/**
 * The reply-earnings status of paid messages, by trace id: what the server said once stays known
 * here, so a scrolled list asks only for the trace ids it has not seen yet.
 */
class EarningsStore(private val repository: MessageRepository) {
    private val known = ConcurrentHashMap<String, MsgEarningsStatus>()

    fun queryEarningsStatus(traceIds: List<String>): LiveData<Resource<HashMap<String, MsgEarningsStatus>>> = liveData {
        // For example, a request for [a, b] when a is already known fetches only [b].
        val missing = traceIds.filter { !known.containsKey(it) }
        try {
            if (missing.isNotEmpty()) {
                // No request is made when every id is already known.
                known.putAll(repository.getMsgTraceStatus(missing))
            }
            val result = HashMap<String, MsgEarningsStatus>()
            // Ids the server returned no status for are left out of the result.
            traceIds.forEach { id -> known[id]?.let { result[id] = it } }
            emit(Resource.success(result))
        } catch (e: Exception) {
            // Any failure emits an error with code 0 and no data, and statuses fetched before stay
            // in the map.
            emit(Resource.error(0, null, e.message))
        }
    }

    fun updateEarningsStatus(traceId: String, status: MsgEarningsStatus) {
        known[traceId] = status
    }
}
