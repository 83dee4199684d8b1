/*
 * A fixed 20,000-byte APK is served from a local HTTP server, and a release pointing at it is
 * published to the backend for both system types. The test then walks the upgrade flow: check,
 * dialog, tap on update. With the right MD5 the download ends in a VIEW intent for a package
 * archive. With a wrong MD5 the file is removed, no installer starts and the button is usable
 * again. Publishing the default VersionInfo after each test clears the release for later tests.
 */
package app.upgrade.ui

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import app.chat.model.UpgradeInfo2
import app.media.save.HashUtils2
import app.media.save.StoragePathUtil
import com.galbenex.passport.update.`Version$systemTypeEnum` as SystemType
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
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
import stubs.backend.UpdateCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import update.stub.VersionInfo
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest

/**
 * The upgrade check asks the backend for the newest release, shows the dialog for a newer one, and
 * downloads the APK from this machine; only a file with the release's MD5 goes to the installer.
 */
@RunWith(RobolectricTestRunner::class)
class UpgradeCheckTest {
    /**
     * Bytes cycle through 0 to 250, and the expected MD5 is computed from this same array.
     */
    private val apk = ByteArray(20_000) { (it % 251).toByte() }
    private lateinit var files: HttpServer
    private lateinit var apkUrl: String

    @Before
    fun serve() {
        // Port 0 lets the system choose a free port, and apkUrl is built from the port actually
        // bound.
        files = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        files.createContext("/release.apk") { exchange ->
            exchange.sendResponseHeaders(200, apk.size.toLong())
            exchange.responseBody.use { it.write(apk) }
        }
        files.start()
        apkUrl = "http://127.0.0.1:${files.address.port}/release.apk"
    }

    @After
    fun stop() {
        files.stop(0)
        publish(VersionInfo.getDefaultInstance()) // the shared stand-in has no release again for the other tests
    }

    private fun publish(md5: String) =
        publish(VersionInfo.newBuilder().setVersion("99.0.0").setUrl(apkUrl).setMd5(md5).setMsg("New gifts").build())

    private fun publish(release: VersionInfo) {
        // Publishing for both the 32-bit and 64-bit system types lets the check find the release
        // whichever one the device reports.
        for (system in listOf(SystemType.SYSTEM_TYPE_ENUM_SYSTEM_32, SystemType.SYSTEM_TYPE_ENUM_SYSTEM_64)) {
            UpdateCalls.publish(AppBackend.backend, system, release)
        }
    }

    /** Checks with the backend, shows the dialog and taps its update button, which it returns. */
    private fun checkAndUpdate(activity: Activity): TextView {
        var checked: UpgradeInfo2? = null
        UpgradeController.checkUpgrade(object : UpgradeController.Listener {
            override fun onSuccess(upgradeInfo: UpgradeInfo2?) {
                checked = upgradeInfo
            }

            override fun onFailure(errno: Int, errMsg: String?) {}
        })
        // The check answers asynchronously, so this waits until the listener has set checked.
        waitUntil("the upgrade check") { checked != null }
        // The published 99.0.0 must count as newer than the installed build, or no dialog would
        // follow.
        assertTrue(checked!!.isNew)
        UpgradeController.showUpgradeDialog(activity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("New gifts", dialog.findViewById<TextView>(R.id.tv_content).text.toString())
        val update = dialog.findViewById<TextView>(R.id.btn_update)
        update.performClick()
        return update
    }

    /**
     * Lower-case hex, two digits per byte, the form published in the release's md5 field.
     */
    private fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }

    @Test
    fun aNewerReleaseIsShownDownloadedCheckedAndInstalled() {
        publish(md5(apk))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        checkAndUpdate(activity)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The installer may be started from the activity or from the application, so either shadow
        // is accepted.
        waitUntil("the installer") { shadowOf(activity).peekNextStartedActivity() != null || app.peekNextStartedActivity() != null }
        val install = shadowOf(activity).nextStartedActivity ?: app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
    }

    @Test
    fun aDownloadWithTheWrongMd5IsDeletedAndNotInstalled() {
        // The MD5 of other bytes, so the finished download cannot match.
        publish(md5("another build".toByteArray()))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val update = checkAndUpdate(activity)
        // The download ends at 100%; the file (and its partial copy) is gone once the check refused it.
        waitUntil("the failed check") { update.text.toString() == "立即安装" && downloads().isEmpty() }
        // After the refusal the button is enabled again, and no install intent was started.
        assertTrue(update.isEnabled)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    private fun downloads(): List<File> =
        File(StoragePathUtil.getRootDir()).listFiles { f -> f.name.startsWith(HashUtils2.getMD5(apkUrl)) }?.toList() ?: emptyList()
}
