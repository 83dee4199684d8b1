/*
 * Checks the dialogs on a bare activity given AppTheme. MessageDialog2 shows its message and
 * reports the tapped button and then its dismissal through one callback; with an empty message and
 * cancel turned off, it hides the message and the footer. MessageDialog hands confirm and cancel
 * to a DialogClickListener and closes. OkCancelDialog runs its action only from its secondary
 * button. LoadingDialogManager's dismissIfShowing reaches its dismiss listener once the main
 * looper has run.
 */
package app.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R

/** The message / confirm dialog and the loading dialog. */
@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * JUnit creates a new instance for every test, so each test gets its own activity.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.AppTheme)
    }

    @Test
    fun confirmDialogShowsItsTextsAndReportsTheChoice() {
        val calls = mutableListOf<String>()
        val dialog = MessageDialog2(activity)
        dialog.setListener(object : MessageDialog2.MessageDialogCallback() {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
            override fun onDismiss(result: Any?) { calls += "dismiss" }
        })
        dialog.setMessage("删除该会话?")
        dialog.setConfirmText("删除")
        dialog.show()

        assertEquals("删除该会话?", dialog.findViewById<TextView>(R.id.dialog_message).text.toString())
        dialog.findViewById<TextView>(R.id.dialog_confirm).performClick()

        // Confirm is reported first and dismissal second.
        assertEquals(listOf("confirm", "dismiss"), calls)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun cancelAndAnEmptyMessage() {
        val calls = mutableListOf<String>()
        val dialog = MessageDialog2(activity)
        dialog.setListener(object : MessageDialog2.MessageDialogCallback() {
            override fun onConfirm() { calls += "confirm" }
            override fun onCancel() { calls += "cancel" }
            override fun onDismiss(result: Any?) { calls += "dismiss" }
        })
        dialog.setMessage("")
        dialog.setShowCancel(false)
        dialog.show()

        // An empty message hides the message view, and setShowCancel(false) hides the whole
        // footer.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_message).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialog_footer).visibility)
        // Passes the cancel view to onClick directly, running the handler the button would run.
        dialog.onClick(dialog.findViewById(R.id.dialog_cancel))
        assertEquals(listOf("cancel", "dismiss"), calls)
    }

    @Test
    fun theFeedbackMessageDialogReportsConfirmAndCancel() {
        val calls = mutableListOf<String>()
        val listener = object : DialogClickListener {
            override fun onCancel(dialog: android.app.Dialog) { calls += "cancel" }
            override fun onConfirm(dialog: android.app.Dialog) { calls += "confirm" }
        }
        val dialog = MessageDialog(activity)
        dialog.setTitle("提示")
        dialog.setMessage("")
        dialog.setListener(listener)
        dialog.show()

        assertEquals("提示", dialog.findViewById<TextView>(R.id.tv_title)!!.text.toString())
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_message)!!.visibility)
        // On MessageDialog, btn_primary reports confirm and closes the dialog.
        dialog.findViewById<View>(R.id.btn_primary)!!.performClick()
        assertFalse(dialog.isShowing)

        // A second dialog is needed because the first is already closed; its btn_secondary reports
        // cancel.
        val second = MessageDialog(activity).apply { setListener(listener); show() }
        second.findViewById<View>(R.id.btn_secondary)!!.performClick()
        assertEquals(listOf("confirm", "cancel"), calls)
    }

    @Test
    fun okCancelRunsItsActionOnlyOnOk() {
        var ok = 0
        val dialog = OkCancelDialog(activity) { ok++ }
        dialog.show()
        // On OkCancelDialog the primary button leaves the action alone; only btn_secondary runs
        // it, and it also closes the dialog.
        dialog.findViewById<View>(R.id.btn_primary)!!.performClick()
        assertEquals(0, ok)
        val again = OkCancelDialog(activity) { ok++ }.apply { show() }
        again.findViewById<View>(R.id.btn_secondary)!!.performClick()
        assertEquals(1, ok)
        assertFalse(again.isShowing)
    }

    @Test
    fun loadingDialogShowsAndGoes() {
        val loading = LoadingDialogManager(activity)
        var dismissed = false
        loading.setOnDismissListener { dismissed = true }
        loading.show()
        loading.dismissIfShowing()
        // Android delivers a dialog's dismiss listener through a message on the main looper, so
        // the queue is run before the flag is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(dismissed)
    }
}
