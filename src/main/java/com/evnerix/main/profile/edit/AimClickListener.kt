/*
 * Handles confirmation in the aim picker. It reads the selected value, wraps it in a UserProfile
 * that holds only the aim, and pairs that with a UserBaseInfo that holds only the uid. Both go to
 * ProfileEditActivity.updateProfile under the key "aim".
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.AimDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 交友目的选择监听器
 */
class AimClickListener(
    private val dialog: AimDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val aim = dialog.getSelectedValue()
        activity.updateProfile(
            "aim",
            baseInfo = UserBaseInfo
                .newBuilder()
                .setUid(UserUtils.getUserIdLong().toLong())
                .build(),
            userInfo = UserProfile
                .newBuilder()
                .setAim(aim)
                .build()
        )
        // The dialog closes without waiting for the server, and it closes even when updateProfile
        // returned early because there was no network.
        dialog.dismissAllowingStateLoss()
    }
}
