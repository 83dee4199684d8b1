package feature.profile.edit.view.event

/**
 * Posted on the app's EventBus when the user's info was changed on the server; the edit-profile
 * page refetches the info when it receives it (or any of its subclasses, such as the nickname
 * page's ProfileUpdateEvent).
 */
open class UserInfoUpdateEvent
