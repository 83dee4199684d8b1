/*
 * Handles confirmation in the live-together picker. It sends the selected number under the key
 * "live_together" with the user's uid through ProfileEditActivity.updateProfile, then dismisses
 * the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.LiveTogetherDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 是否可以同居
 */
class LiveTogetherClickListener(
    private val dialog: LiveTogetherDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val liveTogether = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // The raw-number enum setter takes the int directly; refreshProfile shows it with the same
        // 1/2 mapping used for the date-able row.
        val userInfo = UserProfile
            .newBuilder()
            .setLiveTogetherValue(liveTogether)
            .build()
        activity.updateProfile("live_together", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
