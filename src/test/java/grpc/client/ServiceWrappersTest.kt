package grpc.client

import app.ads.proto.AuthCoroutineStub
import app.ads.proto.AuthGrpc
import app.ads.proto.BaseInfo
import app.ads.proto.DispatchJob
import app.ads.proto.GetInfoRequest
import app.ads.proto.GetUserInfoResponse
import app.ads.proto.JgLoginResponse
import app.ads.proto.JobStatusCoroutineStub
import app.ads.proto.JobStatusGrpc
import app.ads.proto.LocalStatusListMessage
import app.ads.proto.LoginToken
import app.ads.proto.MsgReplyInfoCoroutineStub
import app.ads.proto.MsgReplyInfoGrpc
import app.ads.proto.PullResponse
import app.ads.proto.ReplyInfoList
import app.ads.proto.SessionRequest
import app.ads.proto.TraceReply
import app.ads.proto.UserCoroutineStub
import app.ads.proto.UserGrpc
import app.banner.proto.BannerCoroutineStub
import app.banner.proto.FirstPageBannerMethods
import app.banner.proto.FirstPageBannerResponse
import app.common.proto.BackPackGetsRequest
import app.grpc.backpack.BackPackCoroutineStub
import app.grpc.backpack.BackPackResponse
import app.grpc.backpack.BackpackMethods
import app.order.recharge.CommonCoroutineStub
import app.order.recharge.DeviceNameRequest
import app.order.recharge.RechargePageInitMethods
import app.order.recharge.RechargePageResponse
import com.velneria.config.`BannerOuterClass$BannerItem`
import io.grpc.ManagedChannel
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerServiceDefinition
import io.grpc.inprocess.InProcessChannelBuilder
import io.grpc.inprocess.InProcessServerBuilder
import io.grpc.stub.ServerCalls
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Each service wrapper (area L) calls through its coroutine stub an in-process server built from
 * the same method descriptor; the server answers from what the request carried.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceWrappersTest {
    private val servers = mutableListOf<Server>()
    private val channels = mutableListOf<ManagedChannel>()

    private fun <Req, Resp> serve(method: MethodDescriptor<Req, Resp>, answer: (Req) -> Resp): ManagedChannel {
        val name = InProcessServerBuilder.generateName()
        val service = ServerServiceDefinition.builder(method.serviceName!!)
            .addMethod(method, ServerCalls.asyncUnaryCall { request, observer ->
                observer.onNext(answer(request))
                observer.onCompleted()
            })
            .build()
        servers += InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start()
        return InProcessChannelBuilder.forName(name).directExecutor().build().also { channels += it }
    }

    @After
    fun tearDown() {
        channels.forEach { it.shutdownNow() }
        servers.forEach { it.shutdownNow() }
    }

    @Test
    fun authJgLoginSendsTheCarrierTokenAndReadsTheSession() = runBlocking {
        val channel = serve(AuthGrpc.getJgLoginMethod()) {
            JgLoginResponse.newBuilder().setToken("session-" + it.loginToken).build()
        }
        val reply = AuthCoroutineStub(channel).jgLogin(LoginToken.newBuilder().setLoginToken("carrier").build())
        assertEquals("session-carrier", reply.token)
    }

    @Test
    fun userGetUserInfoAsksForTheGivenUid() = runBlocking {
        val channel = serve(UserGrpc.getGetUserInfoMethod()) {
            GetUserInfoResponse.newBuilder().setBaseInfo(BaseInfo.newBuilder().setUid(it.uid).setNickname("n${it.uid}").build()).build()
        }
        val reply = UserCoroutineStub(channel).getUserInfo(SessionRequest.newBuilder().setUid(42).build())
        assertEquals(42L, reply.baseInfo.uid)
        assertEquals("n42", reply.baseInfo.nickname)
    }

    @Test
    fun jobStatusPullSendsTheLocalJobs() = runBlocking {
        val channel = serve(JobStatusGrpc.getPullMethod()) {
            PullResponse.newBuilder().setDotInterval(it.localStatusesCount.toLong()).build()
        }
        val jobs = LocalStatusListMessage.newBuilder()
            .addLocalStatuses(DispatchJob.newBuilder().setJobTypeValue(1).build())
            .addLocalStatuses(DispatchJob.newBuilder().setJobTypeValue(2).build())
            .build()
        assertEquals(2L, JobStatusCoroutineStub(channel).pull(jobs).dotInterval)
    }

    @Test
    fun msgReplyInfoAnswersEachTraceId() = runBlocking {
        val channel = serve(MsgReplyInfoGrpc.getGetInfoMethod()) { request ->
            ReplyInfoList.newBuilder().apply {
                request.traceIdList.forEach { addReplyInfoItems(TraceReply.newBuilder().setTraceId(it).build()) }
            }.build()
        }
        val reply = MsgReplyInfoCoroutineStub(channel).getInfo(GetInfoRequest.newBuilder().addTraceId("a").addTraceId("b").build())
        assertEquals(listOf("a", "b"), reply.replyInfoItemsList.map { it.traceId })
    }

    @Test
    fun rechargePageInitSendsTheDevice() = runBlocking {
        val channel = serve(RechargePageInitMethods.getRechargePageInitMethod()) {
            RechargePageResponse.newBuilder().setLeftCoinAmount(100L + it.deviceNameValue).build()
        }
        val reply = CommonCoroutineStub(channel).rechargePageInit(DeviceNameRequest.newBuilder().setDeviceNameValue(2).build())
        assertEquals(102L, reply.leftCoinAmount)
    }

    @Test
    fun backPackGetsReadsTheItems() = runBlocking {
        val channel = serve(BackpackMethods.getGetsMethod()) {
            BackPackResponse.newBuilder().addDetails(BackPackResponse.Detail.newBuilder().setNums(3).build()).build()
        }
        val reply = BackPackCoroutineStub(channel).gets(BackPackGetsRequest.getDefaultInstance())
        assertEquals(3L, reply.detailsList.single().nums)
    }

    @Test
    fun bannerReadsTheFirstPageBanners() = runBlocking {
        val channel = serve(FirstPageBannerMethods.getGetFirstPageBannerMethod()) {
            FirstPageBannerResponse.newBuilder().addTopRightBannerItems(`BannerOuterClass$BannerItem`.getDefaultInstance()).build()
        }
        val reply = BannerCoroutineStub(channel).getFirstPageBanner(BackPackGetsRequest.getDefaultInstance())
        assertEquals(1, reply.topRightBannerItemsCount)
    }
}
