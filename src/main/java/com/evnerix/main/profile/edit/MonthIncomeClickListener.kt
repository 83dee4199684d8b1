/*
 * Handles confirmation in the month-income picker. It sends the selected value under the key
 * "month_income" with a uid-only base info through ProfileEditActivity.updateProfile, then closes
 * the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.MonthIncomeDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 月收入点击回调
 */
class MonthIncomeClickListener(
    private val dialog: MonthIncomeDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val income = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // Only the income field is set; formatMonthIncome later shows an empty value or "不选" as
        // the please-select text.
        val userInfo = UserProfile
            .newBuilder()
            .setMonthIncome(income)
            .build()
        activity.updateProfile("month_income", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
