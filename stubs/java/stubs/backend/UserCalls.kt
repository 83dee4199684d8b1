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
        // The fields named in the keys are saved, from the base info or the profile that is sent
        // (the edit pages send one key with a profile holding only that field); a request without
        // keys replaces the stored profile.
        call(UserGrpc.getModifyUserInfoMethod()) { request ->
            val user = caller()
            val sent = request.baseInfo
            val sentProfile = request.profile
            val info = user.baseInfo.toBuilder()
            val profile = user.profile.toBuilder()
            for (key in request.keyList) when (key) {
                "nickname" -> info.setNickname(sent.nickname)
                "avatar" -> info.setAvatar(sent.avatar)
                "age" -> if (sent.age != 0) info.setAge(sent.age) else info.setAge(sentProfile.age).also { profile.setAge(sentProfile.age) }
                "gender" -> info.setGender(sent.gender)
                "job" -> profile.setJob(sentProfile.job)
                "month_income" -> profile.setMonthIncome(sentProfile.monthIncome)
                "intro" -> profile.setIntro(sentProfile.intro)
                "location" -> profile.setLocation(sentProfile.location)
                "education" -> profile.setEducation(sentProfile.education)
                "height" -> profile.setHeight(sentProfile.height)
                "weight" -> profile.setWeight(sentProfile.weight)
                "aim" -> profile.setAim(sentProfile.aim)
                "date_able" -> profile.setDateAbleValue(sentProfile.dateAbleValue)
                "marry_status" -> profile.setMarryStatusValue(sentProfile.marryStatusValue)
                "live_together" -> profile.setLiveTogetherValue(sentProfile.liveTogetherValue)
                "wx" -> profile.setWx(sentProfile.wx)
            }
            user.baseInfo = info.build()
            user.profile = if (request.keyCount == 0 && request.hasProfile()) sentProfile else profile.build()
            BackPackGetsRequest.getDefaultInstance()
        },
    )
}
