package app.feature.profile

import android.content.Context
import android.content.Intent
import app.zenrario.fragment.openMainActivity
import java.lang.ref.WeakReference

/**
 * The profile guide after a first login: base profile, avatar, profile questions, each a page of
 * [ProfileGuideActivity]'s graph. Finishing it opens the main screen of the user's role.
 */
object ProfileGuide {
    private var host: WeakReference<ProfileGuideActivity>? = null

    @JvmStatic
    fun start(context: Context) {
        val intent = Intent(context, ProfileGuideActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    internal fun attach(activity: ProfileGuideActivity) {
        host = WeakReference(activity)
    }

    /** Opens the main screen (see openMainActivity for [keepTopActivity]) and closes the guide. */
    @JvmStatic
    fun finish(keepTopActivity: Boolean) {
        openMainActivity(keepTopActivity)
        host?.get()?.finish()
        host = null
    }
}
