/*
 * Maps the rows of a string array to marriage codes by position through CODES.
 */
package feature.profile.edit.view.dialog

import android.content.Context
import com.velneria.common.`Base$MarryStatusEnum`
import tv.fenlenia.jiaoyou.R

/**
 * Picks the marriage state from the marray_state rows; the value is the server code of the row
 * (row 0 not chosen, row 1 unmarried, row 2 divorced), the codes the edit page shows them for.
 */
class MarryStatePickerDialog : ProfilePickerDialog<Int>() {
    override fun options(context: Context): List<String> = context.resources.getStringArray(R.array.marray_state).toList()

    /**
     * Row 1 gives NO_VALUE. A row past the third, if the array has one, falls back to
     * NOT_SELECT_VALUE, as row 0 does.
     */
    override fun valueAt(index: Int, label: String): Int = CODES.getOrElse(index) { CODES[0] }

    companion object {
        const val tag = "MarryStatePickerDialog"
        private val CODES = intArrayOf(`Base$MarryStatusEnum`.NOT_SELECT_VALUE, `Base$MarryStatusEnum`.NO_VALUE, `Base$MarryStatusEnum`.BREAK_VALUE)
    }
}
