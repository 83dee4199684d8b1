/*
 * Builds MeBtnItemView straight from a Robolectric attribute set, with no activity, and reads its
 * label and detail views to check that the custom attributes reach them. The second test supplies
 * only a label, to check the default colour of the detail.
 */
package com.evnerix.main.profile.me

import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.R

/** The "me" page row shows the label, detail and detail colour its attributes give. */
@RunWith(RobolectricTestRunner::class)
class MeRowWidgetTest {

    @Test
    fun rowShowsItsAttributes() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.meLabel, "Settings")
            .addAttribute(R.attr.meLabelDetail, "v1.0")
            .addAttribute(R.attr.meLabelDetailColor, "#FFFF0000")
            .build()
        val row = MeBtnItemView(RuntimeEnvironment.getApplication(), attrs)

        assertEquals("Settings", row.findViewById<TextView>(R.id.tv_my_btn_desc).text.toString())
        assertEquals("v1.0", row.getMBtnDetail()!!.text.toString())
        // The attribute "#FFFF0000" parses to an ARGB int; 0xFFFF0000 is a Long literal beyond Int
        // range, so toInt() gives the matching negative Int.
        assertEquals(0xFFFF0000.toInt(), row.getMBtnDetail()!!.currentTextColor)
    }

    @Test
    fun detailFallsBackToGrayWhenNoColourIsGiven() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.meLabel, "About").build()
        val row = MeBtnItemView(RuntimeEnvironment.getApplication(), attrs)

        // With no colour attribute, the detail text is 0xFF999999.
        assertEquals(0xFF999999.toInt(), row.getMBtnDetail()!!.currentTextColor)
    }
}
