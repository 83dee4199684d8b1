package app.chat.viewmodel

/**
 * Loading states run idle 0, loading 1, done 2.
 */
class ChatConstants {
    companion object {
        val idleState: Int = 0

        val loadingState: Int = 1

        val doneState: Int = 2
    }
}
