/*
 * Sealed, so a when over these events can be exhaustive; two objects signal without data, and
 * three data classes each carry the changed string.
 */
package module.app.data.model.event

import feature.profile.edit.view.event.UserInfoUpdateEvent

/** A profile field saved on an edit page; a kind of [UserInfoUpdateEvent], so the profile page refetches. */
sealed class ProfileUpdateEvent : UserInfoUpdateEvent() {
    object NicknameUpdated : ProfileUpdateEvent()
    object RefreshProfile : ProfileUpdateEvent()
    data class PhoneChanged(val phone: String) : ProfileUpdateEvent()
    data class WxChanged(val wx: String) : ProfileUpdateEvent()
    data class QqChanged(val qq: String) : ProfileUpdateEvent()
}
