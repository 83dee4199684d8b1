/*
 * Collects action rows for a bottom action sheet and opens them through ActionSheetDialog. Callers
 * chain addAction and setListener, then call show. Show appends a cancel row with id -1 and passes
 * the list and listener to the dialog factory.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import tv.fenlenia.jiaoyou.R
import app.dialog.model.ReportInfo
import app.media.save.ScreenUtil
import app.media.save.StringUtil

class ActionSheetBuilder(private val context: Context) {
    private var listener: ActionSheetListener? = null
    private val actions = mutableListOf<ReportInfo>()

    private val defaultColor = ScreenUtil.getColorById(R.color.action_sheet_text)

    fun addAction(id: Int, text: String?, color: Int = defaultColor): ActionSheetBuilder {
        // Id -1 marks the cancel row, so callers cannot add a row that would be reported as
        // onCancel.
        if (id == -1) {
            return this
        }
        actions.add(createAction(id, text, color))
        return this
    }

    fun show(): Dialog? {
        actions.add(createAction(-1, StringUtil.getString(R.string.action_sheet_cancel), ScreenUtil.getColorById(R.color.action_sheet_cancel_text)))
        // Returns null, showing nothing, when the factory is given no context.
        val actionSheetDialog = ActionSheetDialog.ActionSheetFactory.create(context, actions, listener) ?: return null
        actionSheetDialog.show()
        return actionSheetDialog
    }

    fun createAction(id: Int, text: String?, color: Int): ReportInfo {
        return ReportInfo().apply {
            setId(id)
            setText(text)
            setColor(color)
        }
    }

    fun setListener(listener: ActionSheetListener?): ActionSheetBuilder {
        this.listener = listener
        return this
    }

    companion object ActionSheetBuilderFactory {
        fun create(context: Context): ActionSheetBuilder {
            return ActionSheetBuilder(context)
        }
    }


}
