/*
 * A single callback that receives each new RecordView.RecordStatus value.
 */
package app.gift.dialog.record

import com.altaza.imchat.audio.view.RecordView

interface RecordStatusListener {
    fun onStatusChanged(status: RecordView.RecordStatus)
}
