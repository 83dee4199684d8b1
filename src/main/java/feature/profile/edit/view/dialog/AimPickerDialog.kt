/*
 * A text picker over the aim options string array, with its fragment tag.
 */
package feature.profile.edit.view.dialog

import tv.fenlenia.jiaoyou.R

/** Picks the aim of making friends; the value is the chosen text. */
class AimPickerDialog : TextPickerDialog(R.array.profile_aim_options) {
    companion object {
        const val tag = "AimPickerDialog"
    }
}
