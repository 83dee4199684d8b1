package app.main.profile.edit.detail.event

import feature.profile.edit.view.event.UserInfoUpdateEvent

/** The intro was saved; a kind of [UserInfoUpdateEvent], so the profile page refetches. */
object IntroChangedEvent : UserInfoUpdateEvent()
