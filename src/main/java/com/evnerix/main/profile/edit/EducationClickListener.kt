/*
 * Handles confirmation in the education picker. It sends the selected value under the key
 * "education" with the current uid through ProfileEditActivity.updateProfile. The dialog is then
 * dismissed whether or not the request was sent.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.EducationDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 学历点击回调
 */
class EducationClickListener(
    private val dialog: EducationDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val edu = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // The profile carries only the education field; the key passed below names that single
        // field.
        val userInfo = UserProfile
            .newBuilder()
            .setEducation(edu)
            .build()
        activity.updateProfile("education", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
