/*
 * Shows the report string resource as a global toast message.
 */
package app.chat.viewmodel

import app.chat.repo.StringRes
import app.media.save.StringUtil
import app.media.save.ToastUtils

internal fun reportToast() {
    ToastUtils.showGlobalToast(StringUtil.getString(StringRes.report_toast))
}
