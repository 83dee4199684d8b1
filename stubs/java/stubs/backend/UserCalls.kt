// Stand-in for the app's backend: the calls of the User service (user info, profile edits).
package stubs.backend

import app.ads.proto.BusyStatusDotResponse
import app.ads.proto.GetConsistentInfoResponse
import app.ads.proto.GetUserInfoResponse
import app.ads.proto.IdentityInfo
import app.ads.proto.VerifyBeginResponse
import app.ads.proto.VerifyRetResponse
import app.ads.proto.NicknameMessage
import app.ads.proto.Nicknames
import app.ads.proto.QuestionList
import app.ads.proto.QuizQuestion
import app.ads.proto.UploadQuestion
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import app.proto.user.ContactInfo
import app.proto.user.UserService
import com.velneria.passport.`UserOuterClass$GetUserCardInfoRes`
import io.grpc.Status
import java.net.URL
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

object UserCalls : Calls {
    private val random = SecureRandom()
    private val firstParts = listOf("快乐的", "安静的", "爱笑的", "勇敢的", "温柔的", "调皮的", "认真的", "自由的")
    private val lastParts = listOf("小鹿", "星星", "海豚", "柠檬", "云朵", "橘猫", "微风", "月亮")

    private val womenParts = listOf("小鹿", "星星", "柠檬", "云朵", "月亮")
    private val menParts = listOf("海豚", "橘猫", "微风", "大树", "山峰")
    private val questions = Collections.synchronizedMap(WeakHashMap<Backend, List<QuizQuestion>>())
    private val answers = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, List<UploadQuestion>>>())

    /** Publishes the profile questions new users are asked; they replace the ones before. */
    fun publishQuestions(backend: Backend, list: List<QuizQuestion>) {
        questions[backend] = list
    }

    /** The answers [uid] sent last, or null. */
    fun answersOf(backend: Backend, uid: Long): List<UploadQuestion>? = answers[backend]?.get(uid)

    private val contacts = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, ContactInfo>>())

    /** The contact numbers [uid] has saved (empty until some are). */
    fun contactOf(backend: Backend, uid: Long): ContactInfo = contacts[backend]?.get(uid) ?: ContactInfo.getDefaultInstance()

    /** How often (seconds) and after how many new relations an anchor reports her busy state. */
    const val BUSY_CHECK_SECONDS = 60
    const val BUSY_RELATION_THRESHOLD = 3
    /** Days between asking to delete the account and its deletion; logging in meanwhile may call it off. */
    const val DISUSE_DAYS = 7

    /** A face-check session for order [orderNo]. */
    private fun faceSession(orderNo: String): VerifyBeginResponse =
        VerifyBeginResponse.newBuilder().setCertified(false).setOrderNo(orderNo).setFaceId(UUID.randomUUID().toString())
            .setWbAppId("stand-in").setNonce(UUID.randomUUID().toString().take(32)).setVersion("1.0.0")
            .setSign(UUID.randomUUID().toString()).setKeyLicence("stand-in").build()

    /** Whether [url] reads as a PNG or JPEG picture. */
    private fun isPicture(url: String): Boolean = try {
        val head = URL(url).openStream().use { it.readNBytes(4) }
        (head.size == 4 && head[0] == 0x89.toByte() && head[1] == 'P'.code.toByte() && head[2] == 'N'.code.toByte() && head[3] == 'G'.code.toByte()) ||
            (head.size >= 3 && head[0] == 0xFF.toByte() && head[1] == 0xD8.toByte() && head[2] == 0xFF.toByte())
    } catch (e: Exception) {
        false
    }

    override fun calls() = listOf(
        // uid 0 asks for the caller's own info; another user's info is a visit to their profile.
        call(UserGrpc.getGetUserInfoMethod()) { request ->
            val user = if (request.uid == 0L) caller() else users[request.uid] ?: fail(Status.NOT_FOUND, "no such user")
            if (user.uid != caller().uid) AccessCalls.visit(this, user.uid, caller().uid)
            GetUserInfoResponse.newBuilder().setBaseInfo(user.baseInfo).setProfile(user.profile).build()
        },
        // The card a chat shows at its top, from the user's record (info and profile).
        call(UserGrpc.getGetUserCardInfoMethod()) { request ->
            val user = users[request.uid] ?: fail(Status.NOT_FOUND, "no such user")
            val info = user.baseInfo
            val profile = user.profile
            `UserOuterClass$GetUserCardInfoRes`.newBuilder().setAppId(request.appId).setUid(user.uid)
                .setNickname(info.nickname).setAvatar(info.avatar).setGenderValue(info.gender).setAge(info.age)
                .setHeight(profile.height).setWeight(profile.weight).setFrom(profile.location)
                .setAppointmentAbleValue(profile.dateAbleValue).setAim(profile.aim).setJob(profile.job).build()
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
        // The contact numbers named in the keys ("phone", "qq") are saved from the info that is sent.
        call(UserService.MODIFY_CONTACT_INFO) { request ->
            val uid = caller().uid
            val contact = contactOf(this, uid).toBuilder()
            for (key in request.keyList) when (key) {
                "phone" -> contact.setPhone(request.contactInfo.phone)
                "qq" -> contact.setQq(request.contactInfo.qq)
                else -> fail(Status.INVALID_ARGUMENT, "no contact field $key")
            }
            contacts.getOrPut(this) { ConcurrentHashMap() }[uid] = contact.build()
            BackPackGetsRequest.getDefaultInstance()
        },
        // A nickname no user has yet, made of two random parts.
        call(UserGrpc.getGetRandomNicknameMethod()) {
            val taken = users.values.map { it.baseInfo.nickname }.toSet()
            val free = firstParts.flatMap { a -> lastParts.map { b -> a + b } }.filter { it !in taken }
            if (free.isEmpty()) fail(Status.RESOURCE_EXHAUSTED, "no nickname left")
            NicknameMessage.newBuilder().setNickname(free[random.nextInt(free.size)]).build()
        },
        // Up to five nicknames for the gender (1 man, 2 woman) that no user has yet, in random order.
        call(UserGrpc.getGetRandomNicknameByGenderMethod()) { request ->
            val parts = when (request.gender) { 1 -> menParts; 2 -> womenParts; else -> fail(Status.INVALID_ARGUMENT, "unknown gender") }
            val taken = users.values.map { it.baseInfo.nickname }.toSet()
            val free = firstParts.flatMap { a -> parts.map { b -> a + b } }.filter { it !in taken }.shuffled(random)
            Nicknames.newBuilder().addAllNicknames(free.take(5)).build()
        },
        // The published profile questions (none until some are published).
        call(UserGrpc.getGetQuestionMethod()) {
            QuestionList.newBuilder().addAllQuestions(questions[this] ?: emptyList()).build()
        },
        // Each answer must name a published question and one of its options; they replace the caller's earlier answers.
        call(UserGrpc.getUpLoadQuestionMethod()) { request ->
            val asked = (questions[this] ?: emptyList()).associateBy { it.questionId }
            for (answer in request.upLoadQuestionsList) {
                val question = asked[answer.questionId] ?: fail(Status.INVALID_ARGUMENT, "no question ${answer.questionId}")
                if (question.optionsList.none { it.optionId == answer.optionId }) fail(Status.INVALID_ARGUMENT, "no option ${answer.optionId}")
            }
            answers.getOrPut(this) { ConcurrentHashMap() }[caller().uid] = request.upLoadQuestionsList
            BackPackGetsRequest.getDefaultInstance()
        },
        // A deletion of the account that is still pending is called off.
        call(UserGrpc.getCancelDisuseMethod()) {
            val user = caller()
            if (user.disuseLeftDays <= 0) fail(Status.FAILED_PRECONDITION, "account is not being deleted")
            user.disuseLeftDays = 0
            BackPackGetsRequest.getDefaultInstance()
        },
        // The caller asks to delete the account: it is pending for DISUSE_DAYS days.
        call(UserGrpc.getUnsubscribeMethod()) {
            val user = caller()
            if (user.disuseLeftDays > 0) fail(Status.ALREADY_EXISTS, "account is already being deleted")
            user.disuseLeftDays = DISUSE_DAYS
            BackPackGetsRequest.getDefaultInstance()
        },
        // A real-name check begins: a verified user is told so; otherwise a face-check session
        // (order) is opened for the name and ID number. A real-person check (isConsistentVerify) is
        // made against the caller's avatar: one passed before is told so; without an avatar there is
        // nothing to check.
        call(UserGrpc.getVerifyBeginMethod()) { request ->
            val user = caller()
            if (request.isConsistentVerify) {
                if (user.consistentEvidence != null) return@call VerifyBeginResponse.newBuilder().setCertified(true).build()
                val avatar = user.baseInfo.avatar
                if (avatar.isBlank()) fail(Status.FAILED_PRECONDITION, "no avatar to check against")
                val orderNo = "order" + UUID.randomUUID().toString().replace("-", "")
                user.consistentOrders[orderNo] = avatar
                return@call faceSession(orderNo)
            }
            if (user.identity != null) return@call VerifyBeginResponse.newBuilder().setCertified(true).build()
            if (request.name.isBlank() || request.idCard.length != 18) fail(Status.INVALID_ARGUMENT, "name and an 18-digit ID number are needed")
            val orderNo = "order" + UUID.randomUUID().toString().replace("-", "")
            user.verifyOrders[orderNo] = IdentityInfo.newBuilder().setName(request.name).setIdNo(request.idCard).build()
            faceSession(orderNo)
        },
        // The face check of an order the caller began is reported: the identity is verified. A
        // real-person order passes when the avatar it was begun with is still the user's and is a
        // picture (PNG or JPEG) that can be read at its address.
        call(UserGrpc.getVerifyRetMethod()) { request ->
            val user = caller()
            user.consistentOrders.remove(request.orderNo)?.let { avatar ->
                val passed = avatar == user.baseInfo.avatar && isPicture(avatar)
                if (passed) user.consistentEvidence = avatar
                return@call VerifyRetResponse.newBuilder().setIsSuccess(passed).build()
            }
            val identity = user.verifyOrders.remove(request.orderNo)
            if (identity != null) user.identity = identity
            VerifyRetResponse.newBuilder().setIsSuccess(identity != null).build()
        },
        // The picture the caller's real-person check was passed against.
        call(UserGrpc.getGetConsistentInfoMethod()) {
            val evidence = caller().consistentEvidence ?: fail(Status.NOT_FOUND, "the real-person check is not passed")
            GetConsistentInfoResponse.newBuilder().setEvidenceUrl(evidence).build()
        },
        call(UserGrpc.getGetCertifyInfoMethod()) {
            caller().identity ?: fail(Status.NOT_FOUND, "the real name is not verified")
        },
        // The caller's busy state (its reason) is recorded; the answer is when to report again.
        call(UserGrpc.getBusyStatusDotMethod()) { request ->
            caller().busyReasons += request.busyReason.name
            BusyStatusDotResponse.newBuilder().setCheckDuration(BUSY_CHECK_SECONDS).setRelationNums(BUSY_RELATION_THRESHOLD).build()
        },
    )
}
