/*
 * Handles confirmation in the height picker. It turns the selected row into a height string, or
 * into the secret label, and sends it under the key "height" with the user's uid through
 * ProfileEditActivity.updateProfile before dismissing the dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.HeightDialog
import lib.base.user.UserUtils
import app.core.util.ResourceUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile
import tv.fenlenia.jiaoyou.R

/**
 * 身高点击监听器
 */
class HeightClickListener(
    private val dialog: HeightDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val selectedIndex = dialog.getSelectedIndex()
        // 有保密选项时第 0 项为保密，其余各项向后偏移一位
        val height = if (UserUtils.hasSecretOption()) {
            // With the secret row present, index 0 gives the label and index 5 gives "144";
            // without it, index 5 gives "145".
            if (selectedIndex == 0) {
                ResourceUtils.getString(R.string.edit_select_secret)
            } else {
                "${selectedIndex + 140 - 1}"
            }
        } else {
            "${selectedIndex + 140}"
        }
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        val userInfo = UserProfile
            .newBuilder()
            .setHeight(height)
            .build()
        activity.updateProfile("height", baseInfo, userInfo)
        dialog.dismissAllowingStateLoss()
    }
}
