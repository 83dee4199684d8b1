/*
 * Shows a list of ReportInfo actions in a vertical RecyclerView inside a BaseSheet and reports
 * taps to an ActionSheetListener. Actions can be set before the view exists. They are kept in a
 * field and handed to the adapter once onCreate builds it. A tap on a row with id -1 goes to
 * onCancel, and any other tap goes to onActionSelected.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.fenlenia.jiaoyou.R
import app.dialog.adapter.ActionSheetAdapter
import app.dialog.model.ReportInfo
import app.ui.BaseSheet
import app.ui.SpacingItemDecoration

class ActionSheetDialog(context: Context) : BaseSheet(context), ActionSheetAdapter.Listener {
    private var adapter: ActionSheetAdapter? = null
    private var listener: ActionSheetListener? = null
    private var actions: List<ReportInfo>? = null

    override fun onActionClick(action: ReportInfo?) {
        // A null action has no id -1, so it reaches onActionSelected as null.
        if (action?.getId() == -1) {
            listener?.onCancel(this)
        } else {
            listener?.onActionSelected(action, this)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_action_sheet
    }

    fun setActions(actions: List<ReportInfo>?) {
        this.actions = actions
        if (actions == null) {
            return
        }
        // Before onCreate the adapter is null, so this call only stores the list for onCreate to
        // use.
        adapter?.setData(actions)
    }

    fun setListener(listener: ActionSheetListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recycler = findViewById<RecyclerView>(R.id.rv_msg_actions)!!

        val manager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recycler.layoutManager = manager

        recycler.addItemDecoration(SpacingItemDecoration(0))

        adapter = ActionSheetAdapter().apply {
            setAdapterListener(this@ActionSheetDialog)
        }
        recycler.adapter = adapter

        // Applies any actions that were set before the view was created.
        adapter?.setData(actions)
    }

    companion object ActionSheetFactory {

        fun create(context: Context?, actions: List<ReportInfo>, listener: ActionSheetListener?): ActionSheetDialog? {
            // A null context yields null rather than a dialog.
            if (context == null) {
                return null
            }

            val actionSheetDialog = ActionSheetDialog(context)
            actionSheetDialog.setListener(listener)
            actionSheetDialog.setActions(actions)
            return actionSheetDialog
        }
    }

}
