/*
 * A text picker over the education options string array, with its fragment tag.
 */
package feature.profile.edit.view.dialog

import tv.fenlenia.jiaoyou.R

/** Picks the education level; the value is the chosen text. */
class EducationPickerDialog : TextPickerDialog(R.array.profile_education_options) {
    companion object {
        const val tag = "EducationPickerDialog"
    }
}
