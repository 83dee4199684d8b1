// Stand-in for the app's backend: the calls of the User service (user info, profile edits).
package stubs.backend

import app.ads.proto.GetUserInfoResponse
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import io.grpc.Status

object UserCalls : Calls {
    override fun calls() = listOf(
        // uid 0 asks for the caller's own info.
        call(UserGrpc.getGetUserInfoMethod()) { request ->
            val user = if (request.uid == 0L) caller() else users[request.uid] ?: fail(Status.NOT_FOUND, "no such user")
            GetUserInfoResponse.newBuilder().setBaseInfo(user.baseInfo).setProfile(user.profile).build()
        },
        // The base-info fields named in the keys are saved; a profile that is sent replaces the stored one.
        call(UserGrpc.getModifyUserInfoMethod()) { request ->
            val user = caller()
            val sent = request.baseInfo
            val info = user.baseInfo.toBuilder()
            for (key in request.keyList) when (key) {
                "nickname" -> info.setNickname(sent.nickname)
                "avatar" -> info.setAvatar(sent.avatar)
                "age" -> info.setAge(sent.age)
                "gender" -> info.setGender(sent.gender)
            }
            user.baseInfo = info.build()
            if (request.hasProfile()) user.profile = request.profile
            BackPackGetsRequest.getDefaultInstance()
        },
    )
}
