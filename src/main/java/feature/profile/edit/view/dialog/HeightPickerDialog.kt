/*
 * A height picker whose rows are rebuilt from the session's secret mode each time the dialog is
 * created.
 */
package feature.profile.edit.view.dialog

import android.content.Context
import app.user.UserSession
import tv.fenlenia.jiaoyou.R

/**
 * Picks a height from 140 cm; the value is the row index. In secret mode row 0 is the secret
 * entry and the heights start at row 1, as the edit page reads them.
 */
class HeightPickerDialog : ProfilePickerDialog<Int>() {
    override fun options(context: Context): List<String> =
        (if (UserSession.isSecretMode()) listOf(context.getString(R.string.edit_select_secret)) else emptyList()) +
            (140..220).map { "${it}cm" }

    /**
     * Row 5 means 145cm normally and 144cm in secret mode.
     */
    override fun valueAt(index: Int, label: String): Int = index

    companion object {
        const val tag = "HeightPickerDialog"
    }
}
