/*
 * Starts and stops per-user components by gender. restoreSession runs during login initialization;
 * clearSession runs on logout or teenager mode and stops every component unconditionally.
 */
package app.account

import app.chat.fragment.GraphRunner
import app.feature.status.StatusRepository
import app.user.UserSession

internal object SessionStateHelper {

    fun clearSession() {
        StatusRepository.clear()
        ChatSessionManager.clear()
        GraphRunner.clear()
        HandednessListener.release()
        BusyStateUploadManager.stop()
    }

    fun restoreSession() {
        // Gender 2 and gender 1 start different component sets; any other value starts none.
        if (UserSession.gender() == 2) {
            StatusRepository.start()
            HandednessListener.start()
            ChatSessionManager.start()
        } else if (UserSession.gender() == 1) {
            GraphRunner.start()
            BusyStateUploadManager.registerListeners()
        }
    }
}
