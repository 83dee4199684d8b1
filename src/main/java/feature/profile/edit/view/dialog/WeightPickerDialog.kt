/*
 * A weight picker whose rows are rebuilt from the session's secret mode each time the dialog is
 * created.
 */
package feature.profile.edit.view.dialog

import android.content.Context
import app.user.UserSession
import tv.fenlenia.jiaoyou.R

/**
 * Picks a weight from 30 kg; the value is the row index. In secret mode row 0 is the secret
 * entry and the weights start at row 1, as the edit page reads them.
 */
class WeightPickerDialog : ProfilePickerDialog<Int>() {
    override fun options(context: Context): List<String> =
        (if (UserSession.isSecretMode()) listOf(context.getString(R.string.edit_select_secret)) else emptyList()) +
            (30..150).map { "${it}kg" }

    /**
     * Row 10 means 40kg normally and 39kg in secret mode.
     */
    override fun valueAt(index: Int, label: String): Int = index

    companion object {
        const val tag = "WeightPickerDialog"
    }
}
