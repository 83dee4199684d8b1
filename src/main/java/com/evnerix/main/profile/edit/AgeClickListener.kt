/*
 * Handles confirmation in the age picker. It turns the selected row into an age and sends it with
 * the current user's uid to ProfileEditActivity.updateProfile under the key "age", then closes the
 * dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.AgeDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 年龄点击
 */
class AgeClickListener(
    private val dialog: AgeDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Row 0 maps to age 18, so row 7 gives 25.
        val age = dialog.getSelectedIndex() + 18
        val baseInfo = UserBaseInfo.newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        val userInfo = UserProfile.newBuilder()
            .setAge(age)
            .build()
        activity.updateProfile("age", baseInfo, userInfo)
        // Runs right after updateProfile returns, so the dialog also closes when updateProfile
        // stopped early because there was no network.
        dialog.dismissAllowingStateLoss()
    }
}
