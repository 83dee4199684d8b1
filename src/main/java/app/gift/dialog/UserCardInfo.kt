package app.gift.dialog

/**
 * The peer's profile card shown above the oldest chat message, as taken from the backend's
 * GetUserCardInfoRes: [gender] and [appointmentAble] are that reply's enum numbers.
 */
data class UserCardInfo(
    val nickname: String,
    val avatar: String,
    val job: String,
    val aim: String,
    val height: String,
    val weight: String,
    val from: String,
    val age: Int,
    val gender: Int,
    val appointmentAble: Int,
)
