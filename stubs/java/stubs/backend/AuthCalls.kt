// Stand-in for the app's backend: the calls of the Auth service (login codes, login, logout).
package stubs.backend

import app.ads.proto.AuthGrpc
import app.ads.proto.GetCodeResponse
import app.ads.proto.JgLoginResponse
import app.ads.proto.UserStatus
import app.common.proto.BackPackGetsRequest
import io.grpc.Status
import java.security.SecureRandom

object AuthCalls : Calls {
    private val random = SecureRandom()

    override fun calls() = listOf(
        // A code is issued for the number and printed on the console in place of an SMS.
        call(AuthGrpc.getGetCodeMethod(), open = true) { request ->
            val code = String.format("%06d", random.nextInt(1_000_000))
            codes[request.mbCode + request.mobile] = code
            console.println("[backend stand-in] SMS to ${request.mbCode} ${request.mobile}: code $code")
            GetCodeResponse.getDefaultInstance()
        },
        // The code is checked (and used up); the number's user is found or registered and a session issued.
        call(AuthGrpc.getLoginMethod(), open = true) { request ->
            val key = request.mbCode + request.mobile
            if (request.code.isEmpty() || codes[key] != request.code) fail(Status.INVALID_ARGUMENT, "wrong code")
            codes.remove(key)
            val (user, registered) = userByMobile(request.mobile)
            JgLoginResponse.newBuilder()
                .setToken(newSession(user.uid))
                .setBaseInfo(user.baseInfo)
                .setUserStatus(UserStatus.newBuilder().setRegistered(registered).setGenderSet(user.baseInfo.gender != 0)
                    .setCertified(user.identity != null)
                    .setIsDisuse(user.disuseLeftDays > 0).setDisuseFinishedLeftDays(user.disuseLeftDays).build())
                .build()
        },
        // The session the call carries ends.
        call(AuthGrpc.getLogoutMethod()) {
            sessions.values.remove(caller().uid)
            BackPackGetsRequest.getDefaultInstance()
        },
    )
}
