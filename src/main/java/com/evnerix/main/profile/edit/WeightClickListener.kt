/*
 * Handles confirmation in the weight picker. It turns the selected row into a weight string, or
 * into the secret label when that row is picked, and sends it under the key "weight" with the
 * user's uid through ProfileEditActivity.updateProfile. It then dismisses the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.WeightDialog
import lib.base.user.UserUtils
import app.core.util.ResourceUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile
import tv.fenlenia.jiaoyou.R

/**
 * 体重点击监听
 */
class WeightClickListener(
    private val dialog: WeightDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedIndex = dialog.getSelectedIndex()
        // 有保密选项时第 0 项为保密，其余各项向后偏移一位
        val weight = if (UserUtils.hasSecretOption()) {
            // With the secret row present, index 0 gives the label and index 5 gives "34"; without
            // it, index 5 gives "35".
            if (selectedIndex == 0) {
                ResourceUtils.getString(R.string.edit_select_secret)
            } else {
                "${selectedIndex + 30 - 1}"
            }
        } else {
            "${selectedIndex + 30}"
        }
        // The nested let calls only give the two protos names; the call sequence matches the other
        // listeners.
        UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
            .let { baseInfo ->
                UserProfile
                    .newBuilder()
                    .setWeight(weight)
                    .build()
                    .let { userInfo ->
                        activity.updateProfile("weight", baseInfo, userInfo)
                    }
            }
        // Closes the dialog whether the request was sent or updateProfile returned early because
        // there was no network.
        dialog.dismissAllowingStateLoss()
    }
}
