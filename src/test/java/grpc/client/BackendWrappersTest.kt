/*
 * Every test gets a fresh Backend whose printed output is discarded. One server runs under a
 * generated in-process name with a direct executor, so each call runs on the calling thread. login
 * creates a named user, opens a session for her and returns her uid with a channel that attaches
 * the session token to every call. Those channels and the server are shut down after each test, so
 * no state crosses between tests.
 */
package grpc.client

import app.ads.proto.MarginalPairRequest
import app.ads.proto.SubBannerCoroutineStub
import app.banner.proto.CommonConfigCoroutineStub
import app.banner.proto.CommonConfigRequest
import app.banner.proto.PopNoticeConfig
import app.feed.FeedResponse
import app.feed.FeedServiceGrpc
import app.feed.Pagination
import app.frontend.dot.CommonDotCoroutineStub
import app.frontend.dot.LinkReceivedRequest
import app.frontend.match.FaceEffectListener
import app.frontend.match.MatchCoroutineStub
import app.frontend.match.MatchRequest
import app.frontend.match.MatchTypeMessage
import app.frontend.match.MultiFaceGeometryListener
import com.velneria.config.`CommonConfigOuterClass$CommonConfigGetRes`
import com.velneria.config.`CommonConfigOuterClass$CommonConfigType`
import com.velneria.frontend.match.`MatchOuterClass$MatchType`
import com.velneria.passport.`SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum`
import io.grpc.Channel
import io.grpc.ClientInterceptors
import io.grpc.ManagedChannel
import io.grpc.Metadata
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.grpc.stub.MetadataUtils
import io.grpc.stub.StreamObserver
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.Backend
import stubs.backend.CommonConfigCalls
import stubs.backend.CommonDotCalls
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The service wrappers of match, speed pair, common config, feed and reports, each against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class BackendWrappersTest {
    private val backend = Backend(PrintStream(ByteArrayOutputStream()))
    private val name = InProcessServerBuilder.generateName()
    /**
     * Every service the Backend exposes is registered before start.
     */
    private val server = InProcessServerBuilder.forName(name).directExecutor()
        .apply { backend.services().forEach { addService(it) } }.build().start()
    private val channels = mutableListOf<ManagedChannel>()

    /** A new user of [nickname] and a channel carrying her session. */
    private fun login(nickname: String): Pair<Long, Channel> {
        // The mobile number comes from the user count, so each login asks for a number not used
        // yet; on an empty backend the first login uses 13800001000.
        val user = backend.userByMobile("1380000" + (backend.users.size + 1000)).first
        user.baseInfo = user.baseInfo.toBuilder().setNickname(nickname).build()
        val headers = Metadata().apply { put(Backend.TOKEN, backend.newSession(user.uid)) }
        val channel = InProcessChannelBuilder.forName(name).directExecutor().build().also { channels += it }
        // The interceptor adds the token header to each call, while the raw channel is kept in
        // channels so tearDown can shut it down.
        return user.uid to ClientInterceptors.intercept(channel, MetadataUtils.newAttachHeadersInterceptor(headers))
    }

    @After
    fun tearDown() {
        channels.forEach { it.shutdownNow() }
        server.shutdownNow()
    }

    @Test
    fun aManDrawsTheWomanWaitingForTheSameCallTypeAndSheLeavesTheSpeedPairList() = runBlocking {
        val (womanUid, womanChannel) = login("Lan")
        val manChannel = login("Bo").second
        val man = MatchCoroutineStub(manChannel)
        val woman = MatchCoroutineStub(womanChannel)
        val video = `MatchOuterClass$MatchType`.MATCH_TYPE_VIDEO
        // Her start leaves her waiting for a video call, which puts her on the video speed-pair
        // list.
        val waiting = woman.womanStart(MultiFaceGeometryListener.newBuilder().setMatchType(video).build())
        val banner = SubBannerCoroutineStub(manChannel)
        val videoPair = MarginalPairRequest.newBuilder().setPairType(`SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum`.VIDEO_TYPE).build()
        assertEquals(listOf("Lan"), banner.getMarginalPair(videoPair).anchorInfosList.map { it.nickname })
        val voicePair = MarginalPairRequest.newBuilder().setPairType(`SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum`.VOICE_TYPE).build()
        // She waits only for video, so the voice list counts nobody free.
        assertEquals(0, banner.getMarginalPair(voicePair).freeNumber)

        val start = man.manStart(MatchTypeMessage.newBuilder().setMatchType(video).build())
        // getOne uses the man's start id for the same call type and draws the waiting woman.
        val drawn = man.getOne(FaceEffectListener.newBuilder().setMatchType(video).setStartId(start.startId).build())
        assertTrue(drawn.isGot)
        assertEquals(womanUid, drawn.uid)
        assertEquals("Lan", drawn.baseUserInfo.nickname)
        // Once drawn, she stops matching and the video list is empty again.
        assertFalse(woman.pull(FaceEffectListener.newBuilder().setStartId(waiting.startId).build()).isMatching)
        assertEquals(0, banner.getMarginalPair(videoPair).freeNumber)
        // The man's start is used up; a woman who quits is no longer waiting.
        assertFalse(man.getOne(FaceEffectListener.newBuilder().setStartId(start.startId).build()).isMatching)
        // A new start puts her back in the queue until womanQuit ends it.
        val again = woman.womanStart(MultiFaceGeometryListener.newBuilder().setMatchType(video).build())
        assertTrue(woman.pull(FaceEffectListener.newBuilder().setStartId(again.startId).build()).isMatching)
        woman.womanQuit(MatchRequest.newBuilder().setStartId(again.startId).build())
        assertFalse(woman.pull(FaceEffectListener.newBuilder().setStartId(again.startId).build()).isMatching)
    }

    @Test
    fun commonConfigAnswersTheSettingPublishedForTheType() = runBlocking {
        val youngMode = `CommonConfigOuterClass$CommonConfigType`.COMMON_CONFIG_TYPE_YOUNG_MODE_IS_POP
        // CommonConfigCalls.publish stores a young-mode response, and get must then answer with it
        // for that type.
        CommonConfigCalls.publish(backend, `CommonConfigOuterClass$CommonConfigGetRes`.newBuilder().setCommonConfigType(youngMode)
            .setCommonConfigYoungModeConfig(PopNoticeConfig.newBuilder().setIsPopNotice(true).build()).build())
        val stub = CommonConfigCoroutineStub(login("A").second)
        assertTrue(stub.get(CommonConfigRequest.newBuilder().setCommonConfigType(youngMode).build()).commonConfigYoungModeConfig.isPopNotice)
        val invite = stub.get(CommonConfigRequest.newBuilder().setCommonConfigType(`CommonConfigOuterClass$CommonConfigType`.COMMON_CONFIG_TYPE_INVITE_BUTTON).build())
        // Nothing was published for the invite-button type, so its reply carries no invite-button
        // config.
        assertFalse(invite.hasCommonConfigInviteButton())
    }

    @Test
    fun feedPagesThroughTheOtherUsers() {
        // The caller logs in first, then a, b and c, and the caller herself does not appear in the
        // feed pages.
        val channel = login("me").second
        listOf("a", "b", "c").forEach { login(it) }
        fun page(offset: Int): FeedResponse {
            val result = CompletableFuture<FeedResponse>()
            // The async stub answers through a StreamObserver, and the future turns the first
            // reply or error into a value the test waits up to 10 seconds for.
            FeedServiceGrpc.newStub(channel).getNear(Pagination.newBuilder().setOffset(offset).setNum(2).build(), object : StreamObserver<FeedResponse> {
                override fun onNext(value: FeedResponse) { result.complete(value) }
                override fun onError(t: Throwable) { result.completeExceptionally(t) }
                override fun onCompleted() {}
            })
            return result.get(10, TimeUnit.SECONDS)
        }
        val first = page(0)
        assertEquals(listOf("a", "b"), first.feedsList.map { it.user.nickname })
        assertTrue(first.more)
        // The second page starts at the offset the first page returned and holds only c, with more
        // false.
        val second = page(first.offset)
        assertEquals(listOf("c"), second.feedsList.map { it.title })
        assertFalse(second.more)
    }

    @Test
    fun linkReceivedReportReachesTheBackend() = runBlocking {
        val (uid, channel) = login("anchor")
        // The anchor is the caller's own uid, so one uid fills both places around prepare id 7 in
        // the expected report line.
        CommonDotCoroutineStub(channel).linkReceivedDot(LinkReceivedRequest.newBuilder().setPrepareId(7).setAnchor(uid).build())
        assertEquals(listOf("link $uid 7 $uid"), CommonDotCalls.reports(backend))
    }
}
