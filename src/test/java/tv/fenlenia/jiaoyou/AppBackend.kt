package tv.fenlenia.jiaoyou

import android.os.Looper
import app.user.UserSession
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import grpc.client.GrpcChannelUtils
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.backend.Backend
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** The backend stand-in the app's channel is pointed at in tests (one per test sandbox), and waiting for its answers. */
object AppBackend {
    val sms = ByteArrayOutputStream()

    val backend: Backend by lazy {
        Backend(PrintStream(sms, true)).also {
            val server = it.start(0)
            System.setProperty(GrpcChannelUtils.SERVER_URL_PROPERTY, "http://127.0.0.1:${server.port}")
        }
    }

    /** The code the backend sent to a number of the default area (+86). */
    fun codeFor(mobile: String): String? = backend.codes["+86$mobile"]

    /** [uid] signs in to the app with [token] and, as the main screen does, to the IM service. */
    fun signInWithIm(uid: Long, token: String = "t", anchor: Boolean = false) {
        UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to token,
            UserSession.KEY_NICKNAME to "user $uid", UserSession.KEY_ANCHOR to anchor))
        V2TIMManager.getInstance().login(uid.toString(), "t", object : V2TIMCallback {
            override fun onSuccess() {}
            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** The IM service with no clients: screens that other tests left open are not told of messages. */
    fun imWithNoClients() {
        V2TIMManager.getMessageManager().javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .let { (it.get(V2TIMManager.getMessageManager()) as MutableList<*>).clear() }
    }

    /** Runs the main thread's posted work until [done] holds; answers arrive from the network threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
