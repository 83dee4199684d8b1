/*
 * Walks one user through the login path over a real local socket. The Backend writes each text
 * message it sends into sms, and the test reads the six-digit code from there. Every call carries
 * the value token holds at that moment, so setting or clearing token between calls switches the
 * session used. await turns an async stub call into a blocking result, and assertStatus checks
 * which gRPC status a call fails with.
 */
package grpc.client

import app.ads.proto.AuthGrpc
import app.ads.proto.BaseInfo
import app.ads.proto.LoginRequest
import app.ads.proto.ProfileRequest
import app.ads.proto.SessionRequest
import app.ads.proto.UserCoroutineStub
import app.ads.proto.UserGrpc
import base.api.passport.LogoutRequest
import com.velneria.passport.`AuthOuterClass$GetCodeRequest`
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import io.grpc.Metadata
import io.grpc.Server
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.StatusRuntimeException
import io.grpc.stub.MetadataUtils
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * The login path (code, login, user info and profile, logout) through the app's Auth and User
 * stubs against the backend stand-in on a free local port. The session token rides in the
 * "token" header, as the app's AuthHeaderInterceptor sends it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginPathTest {
    private val sms = ByteArrayOutputStream()
    private lateinit var server: Server
    private lateinit var channel: ManagedChannel
    /**
     * Empty until login, and the header is sent even while empty.
     */
    private var token = ""

    @Before
    fun setUp() {
        // Port 0 lets the server pick a free port, and the auto-flushing stream makes each message
        // visible in sms at once.
        server = Backend(PrintStream(sms, true)).start(0)
        val header = Metadata()
        channel = ManagedChannelBuilder.forAddress("127.0.0.1", server.port).usePlaintext()
            .intercept(object : io.grpc.ClientInterceptor {
                // Headers are rebuilt on each call, so a later change to token takes effect on the
                // next call.
                override fun <Q, R> interceptCall(m: io.grpc.MethodDescriptor<Q, R>, o: io.grpc.CallOptions, next: io.grpc.Channel) =
                    MetadataUtils.newAttachHeadersInterceptor(Metadata().apply { put(Backend.TOKEN, token) })
                        .interceptCall(m, o, next)
            }).build()
    }

    @After
    fun tearDown() {
        channel.shutdownNow()
        server.shutdownNow()
    }

    private fun <T> await(call: (StreamObserver<T>) -> Unit): T {
        val result = CompletableFuture<T>()
        call(object : StreamObserver<T> {
            override fun onNext(value: T) { result.complete(value) }
            override fun onError(t: Throwable) { result.completeExceptionally(t) }
            override fun onCompleted() {}
        })
        try {
            return result.get(10, TimeUnit.SECONDS)
        } catch (e: ExecutionException) {
            // Unwrapping the ExecutionException hands the gRPC exception itself to assertStatus.
            throw e.cause!!
        }
    }

    private fun assertStatus(code: Status.Code, block: () -> Any?) {
        try {
            block()
            // fail throws an AssertionError, which neither catch takes, so a call that succeeds
            // fails the test; for either gRPC exception type only the status code is compared.
            fail("expected $code")
        } catch (e: StatusException) {
            assertEquals(code, e.status.code)
        } catch (e: StatusRuntimeException) {
            assertEquals(code, e.status.code)
        }
    }

    @Test
    fun codeLoginUserInfoLogout() = runBlocking {
        val auth = AuthGrpc.newStub(channel)
        val users = UserCoroutineStub(channel)
        val codeRequest = `AuthOuterClass$GetCodeRequest`.newBuilder().setMobile("13800000001").setMbCode("+86").build()
        await { auth.getCode(codeRequest, it) }
        // The first "code " followed by six digits in the message text is the code.
        val code = Regex("code (\\d{6})").find(sms.toString())!!.groupValues[1]

        val login = LoginRequest.newBuilder().setMobile("13800000001").setMbCode("+86")
        // The wrong code is chosen to differ from the real one: 111111 if the real code is 000000,
        // 000000 otherwise.
        assertStatus(Status.Code.INVALID_ARGUMENT) { await<app.ads.proto.JgLoginResponse> { auth.login(login.setCode(if (code == "000000") "111111" else "000000").build(), it) } }
        // Without a token the user call is refused, and runBlocking is needed because assertStatus
        // takes a plain lambda.
        assertStatus(Status.Code.UNAUTHENTICATED) { runBlocking { users.getUserInfo(SessionRequest.getDefaultInstance()) } }

        val session = await { auth.login(login.setCode(code).build(), it) }
        assertTrue(session.token.isNotEmpty())
        assertEquals(false, session.userStatus.registered)
        token = session.token

        // Only keys listed in the request are applied: nickname is listed, so the age of 30 is not
        // applied and stays 0.
        val edit = ProfileRequest.newBuilder().addKey("nickname").setBaseInfo(BaseInfo.newBuilder().setNickname("Lin").setAge(30)).build()
        await { UserGrpc.newStub(channel).modifyUserInfo(edit, it) }
        val info = users.getUserInfo(SessionRequest.getDefaultInstance()).baseInfo
        assertEquals(session.baseInfo.uid, info.uid)
        assertEquals("Lin", info.nickname)
        assertEquals(0, info.age)

        await { auth.logout(LogoutRequest.getDefaultInstance(), it) }
        // The token is still sent, but logout ended its session.
        assertStatus(Status.Code.UNAUTHENTICATED) { runBlocking { users.getUserInfo(SessionRequest.getDefaultInstance()) } }
        // the code was used up by the login
        token = ""
        assertStatus(Status.Code.INVALID_ARGUMENT) { await<app.ads.proto.JgLoginResponse> { auth.login(login.setCode(code).build(), it) } }
    }
}
