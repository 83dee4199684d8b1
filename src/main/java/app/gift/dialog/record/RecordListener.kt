/*
 * Callbacks that report a finished recording, delivered as an Emoji, or its cancellation.
 */
package app.gift.dialog.record

import app.model.Emoji

interface RecordListener {
    fun onRecordResult(file: Emoji)
    fun onRecordCancel()
}
