/*
 * Sends every offered message to one LiveData per MsgScheduler slot, so each slot's observer sees
 * every message. Before startPromotion, offers are held in a list and replayed in order when it is
 * called. loadPromotion goes back to holding and drops whatever waited. Values are set on the main
 * thread through a Handler.
 */
package app.link.room.viewmodel

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.abc.linkmicui.RoomLInkConstant.MsgScheduler

/**
 * The gift messages a link room shows, by slot (a [MsgScheduler] value): a gift offered to the
 * room goes to the alert and the animation slot. Messages wait until the room starts its promotion.
 */
abstract class PromotionViewModel : ViewModel() {
    private val slots = SparseArray<MutableLiveData<Any>>()
    val promotionStates: SparseArray<LiveData<Any>>
        get() = SparseArray<LiveData<Any>>().also { copy -> for (i in 0 until slots.size()) copy.put(slots.keyAt(i), slots.valueAt(i)) }
    private val waiting = ArrayList<Any>()
    private val mainHandler = Handler(Looper.getMainLooper())
    var started = false
        private set

    init {
        for (slot in MsgScheduler.values()) slots.put(slot.value, MutableLiveData())
    }

    /** A new call: nothing waits and nothing shows yet. */
    fun loadPromotion() {
        started = false
        waiting.clear()
    }

    fun startPromotion() {
        if (started) return
        started = true
        // The replay runs after started is set, so each waiting message goes to the slots instead
        // of back into the list.
        waiting.forEach { offer(it) }
        waiting.clear()
    }

    fun offer(message: Any) {
        if (!started) {
            waiting.add(message)
            return
        }
        // Every slot gets the same object. If several posts run before an observer is active, that
        // observer only sees the last value, as with any LiveData.
        mainHandler.post { for (i in 0 until slots.size()) slots.valueAt(i).value = message }
    }
}
