/*
 * A text picker over the location options array. newInstance returns one that already has its
 * title.
 */
package feature.profile.edit.view.dialog

import tv.fenlenia.jiaoyou.R

/** Picks the home region; the value is the chosen text. */
class LocationPickerDialog : TextPickerDialog(R.array.profile_location_options) {
    companion object {
        const val tag = "LocationPickerDialog"

        @JvmStatic
        fun newInstance(title: String): LocationPickerDialog = LocationPickerDialog().apply { setTitle(title) }
    }
}
