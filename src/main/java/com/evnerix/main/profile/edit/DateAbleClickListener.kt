/*
 * Handles confirmation in the date-able picker. It sends the selected number under the key
 * "date_able", together with a uid-only UserBaseInfo, through ProfileEditActivity.updateProfile,
 * then dismisses the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.DateAbleDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 是否可以约会
 */
class DateAbleClickListener(
    private val dialog: DateAbleDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val dateAble = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // The int goes in through the enum's raw-number setter, with no forNumber conversion.
        // refreshProfile later shows 1 as 可以 and 2 as 不可以.
        val userInfo = UserProfile
            .newBuilder()
            .setDateAbleValue(dateAble)
            .build()
        activity.updateProfile("date_able", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
