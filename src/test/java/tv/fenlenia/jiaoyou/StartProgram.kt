/*
 * The only state carried between loop passes is the next intent and the last screen built.
 * Printing walks the final window's view tree depth first.
 */
package tv.fenlenia.jiaoyou

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.location2.IndoorLocator
import grpc.client.GrpcChannelUtils
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend

/**
 * The program's start under Robolectric (README: the start command; not part of the test suite): starts the
 * backend stand-in on a free port of this machine and points the app's channel at it, and the location server
 * stand-in, which the location SDK is pointed at; gives the installed package its signing certificate; launches
 * the manifest's launcher activity, follows the screens it opens, and prints each screen and what the last one shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartProgram {

    @Test
    fun start() {
        // This backend is created without an output stream and is separate from AppBackend's
        // shared one.
        val server = Backend().start(0)
        System.setProperty(GrpcChannelUtils.SERVER_URL_PROPERTY, "http://127.0.0.1:${server.port}")
        println("backend stand-in: port ${server.port}")
        // Reading the lazy property is what starts the location server and sets its URL property.
        AppDevice.locationServer
        println("location server stand-in: ${System.getProperty(IndoorLocator.SERVER_URL_PROPERTY)}")
        val app = RuntimeEnvironment.getApplication()
        AppDevice.signPackage(app)
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var screen: Activity? = null
        var hops = 0
        // hops++ < 8 allows at most 8 screens; the loop also ends as soon as a screen starts no
        // further activity.
        while (intent != null && hops++ < 8) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<out Activity>
            screen = Robolectric.buildActivity(type, intent).setup().get()
            // Idling the main looper lets the screen post its next start before the next started
            // activity is read.
            shadowOf(Looper.getMainLooper()).idle()
            println("screen: ${type.name}")
            intent = shadowOf(app).nextStartedActivity
        }
        println("it shows:")
        screen?.window?.decorView?.let { show(it) }
    }

    /**
     * A view that is not visible is skipped together with its whole subtree, and blank text is not
     * printed. Buttons and EditTexts print too, since they are TextView subclasses.
     */
    private fun show(view: View) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.javaClass.simpleName}: ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
    }
}
