/*
 * A yes/no picker with the same two fixed rows as DateAblePickerDialog.
 */
package feature.profile.edit.view.dialog

import android.content.Context

/** Picks whether living together is fine: the value is 1 (yes) or 2 (no), as for DateAblePickerDialog. */
class LiveTogetherPickerDialog : ProfilePickerDialog<Int>() {
    override fun options(context: Context): List<String> = listOf("可以", "不可以")

    /**
     * Row 0 gives 1 and row 1 gives 2.
     */
    override fun valueAt(index: Int, label: String): Int = index + 1

    companion object {
        const val tag = "LiveTogetherPickerDialog"
    }
}
