package app.chat.viewmodel

/**
 * Black-list states: idle 0 (not known yet), blocked 1, not blocked 2.
 */
class ChatConstants {
    companion object {
        val idleState: Int = 0

        val blockedState: Int = 1

        val unblockedState: Int = 2
    }
}
