/*
 * Handles confirmation in the location picker. It sends the selected value under the key
 * "location" with the current uid through ProfileEditActivity.updateProfile, then closes the
 * dialog.
 */
package com.evnerix.main.profile.edit

import android.view.View
import lib.app.main.profile.edit.dialog.LocationDialog
import lib.base.user.UserUtils
import lib.proto.user.UserBaseInfo
import lib.proto.user.UserProfile

/**
 * 所在地
 */
class LocationClickListener(
    private val dialog: LocationDialog,
    private val activity: ProfileEditActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val location = dialog.getSelectedValue()
        val baseInfo = UserBaseInfo
            .newBuilder()
            .setUid(UserUtils.getUserIdLong().toLong())
            .build()
        val userInfo = UserProfile
            .newBuilder()
            .setLocation(location)
            .build()
        activity.updateProfile("location", baseInfo, userInfo)
        // Dismissal happens whether updateProfile sent the request or returned early because there
        // was no network.
        dialog.dismissAllowingStateLoss()
    }
}
