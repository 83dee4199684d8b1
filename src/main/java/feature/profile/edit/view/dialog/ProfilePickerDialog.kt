/*
 * The base of the profile pickers. Subclasses supply the rows and how a row becomes a value, and
 * this class builds the layout in code and tracks the chosen row. The row index lives in both the
 * NumberPicker and the index field, so selectedValue answers before the dialog is built, and a
 * dialog created again starts at the last row.
 */
package feature.profile.edit.view.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * A profile field's picker: a title, a wheel of [options] and a confirm button. The page reads the
 * choice as [selectedValue] ([valueAt] of the chosen row) in its confirm listener and closes the
 * dialog itself.
 */
abstract class ProfilePickerDialog<V> : DialogFragment() {
    private var title: String = ""
    private var confirmListener: View.OnClickListener? = null
    /**
     * Stays empty until onCreateDialog calls options, so reads made before that get the label "".
     */
    private var labels: List<String> = emptyList()
    private var index = 0

    protected abstract fun options(context: Context): List<String>

    protected abstract fun valueAt(index: Int, label: String): V

    fun setTitle(title: String): ProfilePickerDialog<V> = apply { this.title = title }

    fun setOnConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    private var picker: NumberPicker? = null

    /**
     * For a TextPickerDialog with rows A and B sitting on row 1, this is B.
     */
    val selectedValue: V
        get() = (picker?.value ?: index).let { valueAt(it, labels.getOrElse(it) { "" }) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        labels = options(context)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 32, 32, 32)
        }
        layout.addView(TextView(context).apply { text = title; textSize = 17f })
        picker = NumberPicker(context).apply {
            minValue = 0
            // A maxValue of size − 1 gives exactly one row per label, as NumberPicker requires
            // displayedValues to cover the whole range.
            maxValue = labels.size - 1
            displayedValues = labels.toTypedArray()
            value = index
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, new -> index = new }
        }
        layout.addView(picker)
        layout.addView(Button(context).apply {
            text = "确定"
            // onClick returns Unit, so a set listener never triggers the dismissal. With no
            // listener, the button just dismisses.
            setOnClickListener { confirmListener?.onClick(it) ?: dismissAllowingStateLoss() }
        })
        return Dialog(context).apply { setContentView(layout) }
    }
}

/** Options taken from a string array; the value is the chosen text. */
abstract class TextPickerDialog(private val arrayId: Int) : ProfilePickerDialog<String>() {
    override fun options(context: Context): List<String> = context.resources.getStringArray(arrayId).toList()
    override fun valueAt(index: Int, label: String): String = label
}
