/*
 * Drives two dialog builders on a themed bare activity. ActionSheetBuilder is given two actions
 * and shown; after the main looper runs, its list holds only the action with id 3 and a cancel
 * row, and clicking them reports the id and then the cancel. InputDialogBuilder with a maximum
 * length of 10 shows a counter and keeps submit disabled while the input is empty. It cuts longer
 * input to 10 characters and submits the cut text.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.model.ReportInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R

/** The action sheet (a list with a cancel row) and the text input sheet with its counter. */
@RunWith(RobolectricTestRunner::class)
class SheetsTest {

    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.AppTheme)
    }

    private fun rows(dialog: Dialog): List<TextView> {
        val list = dialog.findViewById<RecyclerView>(R.id.rv_msg_actions)!!
        // measure(0, 0) passes the UNSPECIFIED mode for both sides, because that mode's value is
        // 0, so the list sizes itself to its rows; layout then creates the child views read below.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun anActionIsPickedOrTheSheetCancelled() {
        val picked = mutableListOf<String>()
        val listener = object : ActionSheetListener {
            override fun onCancel(dialog: Dialog?) { picked += "cancel" }
            override fun onActionSelected(action: ReportInfo?, dialog: Dialog?) { picked += "${action?.getId()}" }
        }
        // The action with id -1 gets no row, so only id 3's row and the cancel row are listed.
        val dialog = ActionSheetBuilder(activity).addAction(3, "举报").addAction(-1, "ignored").setListener(listener).show()!!
        // Runs the main looper so the shown sheet finishes setting up its list before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val rows = rows(dialog)
        assertEquals(listOf("举报", "取消"), rows.map { it.text.toString() })
        rows[0].performClick()
        rows[1].performClick()
        // The action's id is reported through getId as text, so id 3 shows as "3".
        assertEquals(listOf("3", "cancel"), picked)
    }

    @Test
    fun theInputSheetCountsAndSubmitsOnlyText() {
        var submitted: String? = null
        val dialog = InputDialogBuilder(activity).setMaxLength(10).setListener(object : InputConfirmListener {
            override fun onConfirm(content: String?, dialog: Dialog?) { submitted = content }
        }).build()
        dialog.show()

        val input = dialog.findViewById<EditText>(R.id.et_input)!!
        val submit = dialog.findViewById<Button>(R.id.btn_submit)!!
        assertEquals("0/10", dialog.findViewById<TextView>(R.id.tv_counter)!!.text.toString())
        assertFalse(submit.isEnabled)

        // The input is longer than ten characters; the counter reads 10/10, and the submitted text
        // is its first ten characters.
        input.setText("你好，这是一段超过十个字的留言")
        assertEquals("10/10", dialog.findViewById<TextView>(R.id.tv_counter)!!.text.toString())
        assertTrue(submit.isEnabled)
        submit.performClick()
        assertEquals("你好，这是一段超过十", submitted)
    }
}
