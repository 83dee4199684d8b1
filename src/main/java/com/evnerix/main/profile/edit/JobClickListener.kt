/*
 * Handles confirmation in the job picker. It sends the selected value under the key "job",
 * together with a uid-only base info, through ProfileEditActivity.updateProfile, then dismisses
 * the dialog without waiting for the result.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.JobDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 职业点击回调
 */
class JobClickListener(
    private val dialog: JobDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val job = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        // Only the job field is set; the key "job" below names that single field.
        val userInfo = UserProfile
            .newBuilder()
            .setJob(job)
            .build()
        activity.updateProfile("job", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
