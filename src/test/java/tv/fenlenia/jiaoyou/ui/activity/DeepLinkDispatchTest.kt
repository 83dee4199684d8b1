/*
 * Checks that a link in the app's custom scheme, arriving from outside, is redirected by
 * ActivityUtils.redirectAltazaScheme to ActivityH5Dispatch, which shows the privacy consent dialog
 * first. Accepting starts ActivityH5Inner with the link's decoded url and its from value, finishes
 * the dispatcher and stores consent. Refusing starts the privacy policy page instead and stores
 * none. Consent that is already stored skips the dialog. Camera and microphone permissions are
 * granted in grant before each test.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.view.View
import app.gift.web.H5Urls
import app.media.prefs.PrivacyPrefs
import app.ui.notice.ActivityUtils
import com.altaza.dispatch.ActivityH5Inner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R

/** An altaza:// link from outside: the privacy consent first, then the page it names opens in the web host. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkDispatchTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun grant() = shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    private fun open(): ActivityH5Dispatch {
        // The url parameter is percent-encoded; the page it opens receives it decoded, as the
        // assertion on the URL extra shows.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("altaza://dispatch.example/showWebView?url=https%3A%2F%2Fwww.chatapp.example%2Fh5%2Fevent&from=push"))
        val intent = ActivityUtils.redirectAltazaScheme(link)
        assertEquals(ActivityH5Dispatch::class.java.name, intent.component!!.className)
        // Building the dispatcher from the redirected intent gives it the url and from values as
        // the real launch would.
        return Robolectric.buildActivity(ActivityH5Dispatch::class.java, intent).setup().get()
    }

    @Test
    fun aLinkAsksForConsentAndThenOpensItsPageInTheWebHost() {
        val dispatch = open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_privacy_accept).performClick()
        // Accepting starts the page at once, so the queue is read directly with no waiting.
        val page = shadowOf(app).nextStartedActivity
        assertEquals(ActivityH5Inner::class.java.name, page.component!!.className)
        assertEquals("https://www.chatapp.example/h5/event", page.getStringExtra("URL"))
        assertEquals("push", page.getStringExtra("from"))
        assertTrue(dispatch.isFinishing)
        assertTrue(PrivacyPrefs.isAgreed())
    }

    @Test
    fun refusingOpensThePrivacyPolicyInsteadOfThePage() {
        open()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_privacy_reject).performClick()
        var page: Intent? = null
        // The policy page is reached through a route that starts asynchronously, so the test polls
        // the queue instead of reading it once.
        waitUntil("the privacy policy page (a route)") { page = shadowOf(app).nextStartedActivity; page != null }
        assertEquals(ActivityH5Inner::class.java.name, page!!.component!!.className)
        assertEquals(H5Urls.privacyProtocolUrl, page!!.getStringExtra("URL"))
        // Refusing must leave consent unstored, so the next link asks again.
        assertFalse(PrivacyPrefs.isAgreed())
    }

    @Test
    fun onceAgreedALinkOpensWithoutAskingAgain() {
        // Storing consent before the page opens means it finds consent already given, shows no
        // dialog and starts the page directly.
        PrivacyPrefs.setAgreed(true)
        open()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(ActivityH5Inner::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
