/*
 * A text picker over the job options array. newInstance returns one that already has its title.
 */
package feature.profile.edit.view.dialog

import tv.fenlenia.jiaoyou.R

/** Picks the job; the value is the chosen text. */
class JobPickerDialog : TextPickerDialog(R.array.profile_job_options) {
    companion object {
        const val tag = "JobPickerDialog"

        @JvmStatic
        fun newInstance(title: String): JobPickerDialog = JobPickerDialog().apply { setTitle(title) }
    }
}
