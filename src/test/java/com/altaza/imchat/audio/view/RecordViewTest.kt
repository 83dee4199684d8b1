/*
 * Checks the voice record panel's time label and status handling on views built from the
 * application context alone, with no activity around them. setTime takes milliseconds and shows
 * whole seconds: 45000 gives 45s.
 */
package com.altaza.imchat.audio.view

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.R

/** The voice record panel's rules: time shown while recording, and a status given twice is not applied again. */
@RunWith(RobolectricTestRunner::class)
class RecordViewTest {
    @Test
    fun timeShowsInSecondsAndARepeatedStatusKeepsTheFirstDuration() {
        val view = RecordView(RuntimeEnvironment.getApplication())
        val time = view.findViewById<TextView>(R.id.record_time)
        assertEquals(View.INVISIBLE, time.visibility)

        view.setTime(45_000)
        assertEquals("45s", time.text.toString())

        view.applyStatus(RecordView.RecordStatus.TYPE_COMPLETE_STATUS, 12_000)
        // The second complete status carries 20000, yet the label keeps 12s, so a status equal to
        // the current one is dropped along with its duration.
        view.applyStatus(RecordView.RecordStatus.TYPE_COMPLETE_STATUS, 20_000)
        assertEquals("12s", time.text.toString())
        assertEquals(View.INVISIBLE, view.findViewById<TextView>(R.id.record_tip).visibility)

        // The views it looks up while its layout inflates (before its fields are set) stay in hand afterwards.
        val im = ImRecordView(RuntimeEnvironment.getApplication())
        im.setTime(30_000)
        assertEquals("30s", im.findViewById<TextView>(R.id.record_time).text.toString())
    }
}
