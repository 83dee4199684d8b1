/*
 * A text picker over the monthly income options array, with its fragment tag.
 */
package feature.profile.edit.view.dialog

import tv.fenlenia.jiaoyou.R

/** Picks the monthly income; the value is the chosen text (the last row opts out). */
class MonthIncomePickerDialog : TextPickerDialog(R.array.profile_month_income_options) {
    companion object {
        const val tag = "MonthIncomePickerDialog"
    }
}
