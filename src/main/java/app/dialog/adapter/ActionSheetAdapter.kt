/*
 * Shows ReportInfo actions as tappable text rows. setData replaces the whole list and redraws,
 * each row takes its text and colour from its action, and a tap passes that action to the
 * adapter's listener.
 */
package app.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.model.ReportInfo
import tv.fenlenia.jiaoyou.R

/** The rows of an action sheet: each action's text in its colour; a tap goes to the listener. */
class ActionSheetAdapter : RecyclerView.Adapter<ActionSheetAdapter.ActionHolder>() {

    interface Listener {
        fun onActionClick(action: ReportInfo?)
    }

    class ActionHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val actions = mutableListOf<ReportInfo>()
    private var listener: Listener? = null

    fun setAdapterListener(listener: Listener?) {
        this.listener = listener
    }

    fun setData(data: List<ReportInfo>?) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show; null empties the sheet.
        actions.clear()
        data?.let { actions.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionHolder =
        ActionHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_action_sheet, parent, false) as TextView)

    override fun onBindViewHolder(holder: ActionHolder, position: Int) {
        val action = actions[position]
        holder.textView.text = action.text
        holder.textView.setTextColor(action.color)
        // listener is read at tap time, so it may be set or swapped after binding.
        holder.textView.setOnClickListener { listener?.onActionClick(action) }
    }

    override fun getItemCount(): Int = actions.size
}
