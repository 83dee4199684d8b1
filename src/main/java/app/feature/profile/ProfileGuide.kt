/*
 * One process-wide object links the guide's entry and exit. start launches ProfileGuideActivity,
 * and the activity registers itself through attach. finish, callable from any page, reaches that
 * activity to read its navigation state and then closes it after the main screen is opened.
 */
package app.feature.profile

import android.content.Context
import android.content.Intent
import androidx.navigation.Navigation
import app.account.SessionStateHelper
import app.feature.status.StatusRepository
import app.user.UserSession
import app.zenrario.fragment.openMainActivity
import com.evnerix.login.UploadUserHeadFragmentArgs
import tv.fenlenia.jiaoyou.R
import java.lang.ref.WeakReference

/**
 * The profile guide after a first login: base profile, avatar, profile questions, each a page of
 * [ProfileGuideActivity]'s graph. Finishing it opens the main screen of the user's role.
 */
object ProfileGuide {
    /**
     * A weak reference, so this object does not keep a destroyed activity alive.
     */
    private var host: WeakReference<ProfileGuideActivity>? = null

    @JvmStatic
    fun start(context: Context) {
        val intent = Intent(context, ProfileGuideActivity::class.java)
        // Starting an activity from a non-activity context requires a new task.
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    internal fun attach(activity: ProfileGuideActivity) {
        host = WeakReference(activity)
    }

    /**
     * Opens the main screen (see openMainActivity for [keepTopActivity]) and closes the guide. First the
     * sex the guide saved (the avatar page's argument; the base page keeps only a woman's in the session)
     * is the session's again, and what a login with the sex set starts runs (the login event went at login).
     */
    @JvmStatic
    fun finish(keepTopActivity: Boolean) {
        // The avatar page must still be on the back stack, or getBackStackEntry throws; with no
        // live guide, the sex is left as it is.
        host?.get()?.let { guide ->
            val saved = Navigation.findNavController(guide, R.id.guide_nav_host).getBackStackEntry(R.id.page_upload_user_head)
            UserSession.setSex(UploadUserHeadFragmentArgs.fromBundle(saved.arguments!!).gender.toString())
        }
        SessionStateHelper.restoreSession()
        if (UserSession.isAnchor()) StatusRepository.onLogin()
        openMainActivity(keepTopActivity)
        host?.get()?.finish()
        // Cleared so that a later finish does not reach an activity that has already finished.
        host = null
    }
}
