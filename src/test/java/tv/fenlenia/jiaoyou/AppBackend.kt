/*
 * Runs one shared backend for the app's gRPC channel and gives tests helpers around it. The
 * helpers read sent verification codes, sign a user in, clear IM listeners, play a man's match
 * client, and run the main looper while waiting. The backend starts on the first use of backend,
 * which is also when the server URL property is set, so code that reads that property earlier does
 * not see it. manDraws opens its own in-process server over the same backend's services instead of
 * going through the app's channel.
 */
package tv.fenlenia.jiaoyou

import android.os.Looper
import app.frontend.match.FaceEffectListener
import app.frontend.match.MatchCoroutineStub
import app.frontend.match.MatchStartRequest
import app.frontend.match.MatchTypeMessage
import app.frontend.match.MatchUserInfo
import app.user.UserSession
import com.velneria.frontend.match.`MatchOuterClass$MatchType` as MatchType
import io.grpc.ClientInterceptors
import io.grpc.Metadata
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.grpc.stub.MetadataUtils
import kotlinx.coroutines.runBlocking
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
    /**
     * Collects what the backend prints; the PrintStream flushes on each println, so a message's
     * bytes are here as soon as it is written.
     */
    val sms = ByteArrayOutputStream()

    val backend: Backend by lazy {
        Backend(PrintStream(sms, true)).also {
            // Port 0 lets the server take a free port, and the URL uses the port it actually
            // bound.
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
        // The listener list is private, so it is reached by reflection and cleared in place on the
        // manager's own instance.
        V2TIMManager.getMessageManager().javaClass.getDeclaredField("listeners").apply { isAccessible = true }
            .let { (it.get(V2TIMManager.getMessageManager()) as MutableList<*>).clear() }
    }

    /**
     * A man's client (not the app's) enters the match pool for a video call and draws the woman waiting
     * longest; one that [quits] leaves the pool then.
     */
    fun manDraws(mobile: String, quits: Boolean = false): MatchUserInfo {
        // The session token goes into a metadata header, which the interceptor attaches to every
        // call made on the channel.
        val headers = Metadata().apply { put(Backend.TOKEN, backend.newSession(backend.userByMobile(mobile).first.uid)) }
        val name = InProcessServerBuilder.generateName()
        // A freshly generated name keeps this server apart from any other in-process server, and
        // directExecutor runs calls on the calling thread.
        val server = InProcessServerBuilder.forName(name).directExecutor().apply { backend.services().forEach { addService(it) } }.build().start()
        val channel = InProcessChannelBuilder.forName(name).directExecutor().build()
        try {
            val stub = MatchCoroutineStub(ClientInterceptors.intercept(channel, MetadataUtils.newAttachHeadersInterceptor(headers)))
            // runBlocking waits for the coroutine stub's calls. The startId from manStart ties
            // getOne and manQuit to the same pool entry, and getOne's answer is returned even when
            // the man then quits.
            return runBlocking {
                val start = stub.manStart(MatchTypeMessage.newBuilder().setMatchType(MatchType.MATCH_TYPE_VIDEO).build())
                stub.getOne(FaceEffectListener.newBuilder().setMatchType(MatchType.MATCH_TYPE_VIDEO).setStartId(start.startId).build())
                    .also { if (quits) stub.manQuit(MatchStartRequest.newBuilder().setMatchType(MatchType.MATCH_TYPE_VIDEO).setStartId(start.startId).build()) }
            }
        } finally {
            // Both are shut down even when a call throws, so no in-process server outlives the
            // draw.
            channel.shutdownNow()
            server.shutdownNow()
        }
    }

    /** Runs the main thread's posted work until [done] holds; answers arrive from the network threads. */
    fun waitUntil(what: String, done: () -> Boolean) {
        // The deadline is 30 seconds of wall-clock time; done is checked before the first sleep,
        // so a condition that already holds returns at once.
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(10)
            // Running the main looper's queued work lets callbacks posted from network threads
            // update the state that done reads.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
