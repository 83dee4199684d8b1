/*
 * Builds its layout in code: a title, a NumberPicker over the ages and a confirm button. The
 * picker and the index field are kept in step, so the choice can be read whether or not the picker
 * exists. A dialog that is shown again starts at the last choice.
 */
package feature.profile.edit.view.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Picks an age from [MIN_AGE] to [MAX_AGE]. The page reads the choice as an index
 * ([selectedValue], [selectedAge]; index 0 is [MIN_AGE]) in its confirm listener.
 */
class AgePickerDialog : DialogFragment() {
    private var title: String = ""
    private var confirmListener: View.OnClickListener? = null
    private var picker: NumberPicker? = null
    /**
     * Holds an offset from MIN_AGE, not an age: 0 means 18.
     */
    private var index = 0

    fun setTitle(title: String): AgePickerDialog = apply { this.title = title }

    fun setOnConfirmListener(listener: View.OnClickListener) {
        confirmListener = listener
    }

    /** The index of the chosen age: its age less [MIN_AGE]. */
    val selectedValue: Int
        get() = picker?.value?.let { it - MIN_AGE } ?: index

    /**
     * Returns the same index as selectedValue: a picker on 25 gives 7, not 25.
     */
    fun selectedAge(): Int = selectedValue

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(32, 32, 32, 32)
        }
        layout.addView(TextView(context).apply { text = title; textSize = 17f })
        val numberPicker = NumberPicker(context).apply {
            minValue = MIN_AGE
            maxValue = MAX_AGE
            value = MIN_AGE + index
            // Wrapping is off, so scrolling stops at 18 and at 80.
            wrapSelectorWheel = false
            setOnValueChangedListener { _, _, new -> index = new - MIN_AGE }
        }
        picker = numberPicker
        layout.addView(numberPicker)
        layout.addView(Button(context).apply {
            text = "确定"
            // A set listener takes the place of dismissal, so the listener must close the dialog
            // itself. With no listener, the button only dismisses.
            setOnClickListener { confirmListener?.onClick(it) ?: dismissAllowingStateLoss() }
        })
        return Dialog(context).apply { setContentView(layout) }
    }

    companion object {
        const val MIN_AGE = 18
        const val MAX_AGE = 80

        val tag: String
            /**
             * Java reaches the name through the static tag() or through Companion.tagValue().
             */
            @JvmName("tagValue") get() = "AgePickerDialog"

        @JvmStatic
        fun tag(): String = tag
    }
}
