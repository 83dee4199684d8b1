/*
 * Handles confirmation in the marriage-state picker. It converts the selected number into the
 * proto enum and sends it under the key "marry_status" with the user's uid through
 * ProfileEditActivity.updateProfile before dismissing the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import com.velneria.common.Base
import lib.app.main.profile.edit.dialog.MarryStateDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 婚姻状态回调
 */
class MarryStateClickListener(
    private val dialog: MarryStateDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val marryState = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // Base.MarryStatusEnum.forNumber turns the dialog's int into the enum before the field is
        // set.
        val userInfo = UserProfile
            .newBuilder()
            .setMarryStatus(Base.MarryStatusEnum.forNumber(marryState))
            .build()
        activity.updateProfile("marry_status", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
