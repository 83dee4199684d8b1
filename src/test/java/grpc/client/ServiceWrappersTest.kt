/*
 * Each test starts a server that knows one unary method and answers by folding a request field
 * into its reply. A matching assertion therefore shows both that the wrapper used that descriptor
 * and that the field travelled. serve registers the method on its own in-process server and hands
 * back a channel, with both sides on a direct executor, so a call completes on the calling thread.
 * Async stubs go through await instead of a coroutine, and every server and channel is kept in a
 * list and shut down after each test.
 */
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
import app.banner.proto.ConfigCoroutineStub
import app.banner.proto.PayPageStyleMethods
import app.banner.proto.SourceMessage
import app.grpc.access.AccessCoroutineStub
import app.grpc.access.AccessMethods
import app.grpc.access.AccessRequest
import app.grpc.access.HistoryPage
import app.link.messages.RecordGrpc
import app.link.messages.RecordList
import app.order.recharge.PayOrderInfo
import app.order.recharge.PrePayResponse
import app.order.recharge.RechargeCoroutineStub
import app.order.recharge.RechargeGrpc
import com.velneria.config.`Pay$PayPageStyleRes`
import com.velneria.link.`RecordOuterClass$Record`
import io.grpc.stub.StreamObserver
import update.stub.AuditResult
import update.stub.UpdateCoroutineStub
import update.stub.UpdateGrpc
import upload.FeedbackRequest
import upload.FeedbackResponse
import upload.UploadGrpc
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import app.ads.proto.AbuseReport
import app.ads.proto.ReportUserCoroutineStub
import app.ads.proto.ReportUserGrpc
import app.gift.GiftCoroutineStub
import app.gift.GiftGroupsReply
import app.gift.GiftListRequest
import app.gift.GiftMethods
import app.gift.SendGiftRequest
import app.cache.proto.TokenDetail
import app.cache.proto.obs.HuaweiConfig
import app.upload.PrepareUploadMethods
import app.upload.PrepareUploadRequest
import app.upload.UploadRequest
import center.obs.entity.`AuthOuterClass$Auth`
import center.obs.entity.`ObsConfigOuterClass$ObsConfig`
import proto.obs.upload.UploadStub
import app.media.proto.AddAudioReply
import app.media.proto.AddAudioRequest
import app.media.proto.ResourceCoroutineStub
import app.media.proto.ResourceMethods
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
 * Each service wrapper calls through its coroutine stub an in-process server built from
 * the same method descriptor; the server answers from what the request carried.
 */
@RunWith(RobolectricTestRunner::class)
class ServiceWrappersTest {
    /**
     * One entry per serve call, so a test that serves two methods owns two servers.
     */
    private val servers = mutableListOf<Server>()
    private val channels = mutableListOf<ManagedChannel>()

    private fun <Req, Resp> serve(method: MethodDescriptor<Req, Resp>, answer: (Req) -> Resp): ManagedChannel {
        val name = InProcessServerBuilder.generateName()
        // serviceName comes from the descriptor's full name, and the !! fails fast for a
        // descriptor without one. The handler sends exactly one reply built by answer and then
        // completes the call.
        val service = ServerServiceDefinition.builder(method.serviceName!!)
            .addMethod(method, ServerCalls.asyncUnaryCall { request, observer ->
                observer.onNext(answer(request))
                observer.onCompleted()
            })
            .build()
        servers += InProcessServerBuilder.forName(name).directExecutor().addService(service).build().start()
        // The channel connects by the same generated name, so servers within one test stay apart.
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
            // The login token "carrier" comes back as the session token "session-carrier".
            JgLoginResponse.newBuilder().setToken("session-" + it.loginToken).build()
        }
        val reply = AuthCoroutineStub(channel).jgLogin(LoginToken.newBuilder().setLoginToken("carrier").build())
        assertEquals("session-carrier", reply.token)
    }

    @Test
    fun userGetUserInfoAsksForTheGivenUid() = runBlocking {
        val channel = serve(UserGrpc.getGetUserInfoMethod()) {
            // The uid is echoed and also named, so uid 42 yields the nickname "n42".
            GetUserInfoResponse.newBuilder().setBaseInfo(BaseInfo.newBuilder().setUid(it.uid).setNickname("n${it.uid}").build()).build()
        }
        // The request's uid field alone selects the user here.
        val reply = UserCoroutineStub(channel).getUserInfo(SessionRequest.newBuilder().setUid(42).build())
        assertEquals(42L, reply.baseInfo.uid)
        assertEquals("n42", reply.baseInfo.nickname)
    }

    @Test
    fun jobStatusPullSendsTheLocalJobs() = runBlocking {
        val channel = serve(JobStatusGrpc.getPullMethod()) {
            // dotInterval carries the number of local statuses, so two jobs give 2.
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
                // One reply item per trace id, in request order: a then b.
                request.traceIdList.forEach { addReplyInfoItems(TraceReply.newBuilder().setTraceId(it).build()) }
            }.build()
        }
        val reply = MsgReplyInfoCoroutineStub(channel).getInfo(GetInfoRequest.newBuilder().addTraceId("a").addTraceId("b").build())
        assertEquals(listOf("a", "b"), reply.replyInfoItemsList.map { it.traceId })
    }

    @Test
    fun rechargePageInitSendsTheDevice() = runBlocking {
        val channel = serve(RechargePageInitMethods.getRechargePageInitMethod()) {
            // The left coin amount is 100 plus the device name value: 100 + 2 = 102.
            RechargePageResponse.newBuilder().setLeftCoinAmount(100L + it.deviceNameValue).build()
        }
        val reply = CommonCoroutineStub(channel).rechargePageInit(DeviceNameRequest.newBuilder().setDeviceNameValue(2).build())
        assertEquals(102L, reply.leftCoinAmount)
    }

    @Test
    fun backPackGetsReadsTheItems() = runBlocking {
        val channel = serve(BackpackMethods.getGetsMethod()) {
            // A single detail with 3 items; single() in the assertion also fails if the list holds
            // any other count.
            BackPackResponse.newBuilder().addDetails(BackPackResponse.Detail.newBuilder().setNums(3).build()).build()
        }
        // The default request is enough because the answer ignores it.
        val reply = BackPackCoroutineStub(channel).gets(BackPackGetsRequest.getDefaultInstance())
        assertEquals(3L, reply.detailsList.single().nums)
    }

    @Test
    fun bannerReadsTheFirstPageBanners() = runBlocking {
        val channel = serve(FirstPageBannerMethods.getGetFirstPageBannerMethod()) {
            // One default banner item goes in the top-right list; the request is the
            // BackPackGetsRequest type the banner stub takes.
            FirstPageBannerResponse.newBuilder().addTopRightBannerItems(`BannerOuterClass$BannerItem`.getDefaultInstance()).build()
        }
        val reply = BannerCoroutineStub(channel).getFirstPageBanner(BackPackGetsRequest.getDefaultInstance())
        assertEquals(1, reply.topRightBannerItemsCount)
    }

    /**
     * Bridges an async stub to a blocking result: a server error surfaces wrapped in
     * ExecutionException, and a missing reply after 10 seconds as TimeoutException.
     */
    private fun <T> await(call: (StreamObserver<T>) -> Unit): T {
        val result = CompletableFuture<T>()
        call(object : StreamObserver<T> {
            override fun onNext(value: T) { result.complete(value) }
            override fun onError(t: Throwable) { result.completeExceptionally(t) }
            override fun onCompleted() {}
        })
        return result.get(10, TimeUnit.SECONDS)
    }

    @Test
    fun updateCheckAuditReadsTheAuditState() = runBlocking {
        // The audit flag is fixed to true, so the test only shows that the reply's field reaches
        // the caller.
        val channel = serve(UpdateGrpc.getCheckAuditMethod()) { AuditResult.newBuilder().setIsAudit(true).build() }
        assertEquals(true, UpdateCoroutineStub(channel).checkAudit(BackPackGetsRequest.getDefaultInstance()).isAudit)
    }

    @Test
    fun uploadFeedbackSendsTheDescriptionAndContact() {
        val received = mutableListOf<String>()
        // The stub's feedback call goes over the descriptor from getHelpAndReportMethod, the only
        // method this server knows, and received records what the server saw.
        val channel = serve(UploadGrpc.getHelpAndReportMethod()) {
            received += it.desc + "/" + it.contact
            FeedbackResponse.getDefaultInstance()
        }
        // Waiting for the empty reply means the server has recorded the request before the
        // assertion runs.
        await<FeedbackResponse> { UploadGrpc.newStub(channel).feedback(FeedbackRequest.newBuilder().setDesc("slow").setContact("mail").build(), it) }
        assertEquals(listOf("slow/mail"), received)
    }

    @Test
    fun rechargePrePayAnswersTheOrdersPayInfo() = runBlocking {
        // Order id 7 comes back as the pay info "pay-7".
        val channel = serve(RechargeGrpc.getPrePayMethod()) { PrePayResponse.newBuilder().setPayInfo("pay-" + it.bizOrderId).build() }
        assertEquals("pay-7", RechargeCoroutineStub(channel).prePay(PayOrderInfo.newBuilder().setBizOrderId(7).build()).payInfo)
    }

    @Test
    fun accessListPagesFromTheOffset() = runBlocking {
        // The next offset is offset plus num: 20 + 10 = 30.
        val channel = serve(AccessMethods.getGetAccessListMethod()) { HistoryPage.newBuilder().setOffset(it.offset + it.num).build() }
        assertEquals(30, AccessCoroutineStub(channel).getAccessList(AccessRequest.newBuilder().setOffset(20).setNum(10).build()).offset)
    }

    @Test
    fun linkRecordsReadBack() {
        val channel = serve(RecordGrpc.getRecordMethod()) {
            // The record is fixed, and only its link id, 5, is checked after the async call.
            RecordList.newBuilder().addRecords(`RecordOuterClass$Record`.newBuilder().setLinkId(5).setDuration(60).build()).build()
        }
        val reply = await<RecordList> { RecordGrpc.newStub(channel).getRecord(BackPackGetsRequest.getDefaultInstance(), it) }
        assertEquals(5L, reply.getRecords(0).linkId)
    }

    @Test
    fun configPayPageStyleForTheSource() = runBlocking {
        // The source "gift" comes back inside the H5 URL as "h5/gift".
        val channel = serve(PayPageStyleMethods.getGetPayPageStyleMethod()) { `Pay$PayPageStyleRes`.newBuilder().setH5Url("h5/" + it.from).build() }
        assertEquals("h5/gift", ConfigCoroutineStub(channel).getPayPageStyle(SourceMessage.newBuilder().setFrom("gift").build()).h5Url)
    }

    @Test
    fun giftSendAndListReachTheGiftService() = runBlocking {
        val sent = mutableListOf<Long>()
        // Records the gift id times the count, 3 x 2 = 6, and replies with the default
        // BackPackGetsRequest.
        val channel = serve(GiftMethods.getSendGiftMethod()) { sent += it.giftId * it.giftNum; BackPackGetsRequest.getDefaultInstance() }
        GiftCoroutineStub(channel).sendGift(SendGiftRequest.newBuilder().setGiftId(3).setGiftNum(2).build())
        // The handler has already run when sendGift returns, since the reply is sent only after
        // answer.
        assertEquals(listOf(6L), sent)
        // A second server for the list method: group 2 gives a left coin amount of 2 x 10 = 20.
        val list = serve(GiftMethods.getGetGiftListMethod()) { GiftGroupsReply.newBuilder().setLeftCoinAmount(it.groupValue * 10L).build() }
        assertEquals(20L, GiftCoroutineStub(list).getGiftList(GiftListRequest.newBuilder().setGroupValue(2).build()).leftCoinAmount)
    }

    @Test
    fun reportUserSendsTheReport() = runBlocking {
        val reports = mutableListOf<String>()
        // Records the reported uid and the reason as "9:spam".
        val channel = serve(ReportUserGrpc.getReportUserMethod()) { reports += "${it.reportedUid}:${it.reason}"; BackPackGetsRequest.getDefaultInstance() }
        ReportUserCoroutineStub(channel).reportUser(AbuseReport.newBuilder().setReportedUid(9).setReason("spam").build())
        assertEquals(listOf("9:spam"), reports)
    }

    @Test
    fun obsPrepareUploadHandsOutTheStorageConfig() = runBlocking {
        val channel = serve(PrepareUploadMethods.getPrepareUploadMethod()) {
            // The request's token, t1, is copied into the storage config, and the bucket is fixed
            // to "media".
            val huawei = HuaweiConfig.newBuilder().setToken(it.auth.tokenDetail.token).setBucket("media").build()
            PrepareUploadRequest.newBuilder().setConfig(`ObsConfigOuterClass$ObsConfig`.newBuilder().setHuaweiConfig(huawei).build()).build()
        }
        val auth = `AuthOuterClass$Auth`.newBuilder().setTokenDetail(TokenDetail.newBuilder().setToken("t1").build()).build()
        // UploadStub is built straight on the channel, and its reply type, PrepareUploadRequest,
        // carries the config.
        val reply = UploadStub(channel).prepareUpload(UploadRequest.newBuilder().setAuth(auth).build())
        assertEquals("t1", reply.config.huaweiConfig.token)
        assertEquals("media", reply.config.huaweiConfig.bucket)
    }

    @Test
    fun resourceAddAudioAnswersTheNewResourceId() = runBlocking {
        // The resource id is the duration times 100, so 7 x 100 = 700; the server does not read
        // the URL.
        val channel = serve(ResourceMethods.getAddAudioMethod()) { AddAudioReply.newBuilder().setResourceId(it.duration * 100).build() }
        val reply = ResourceCoroutineStub(channel).addAudio(AddAudioRequest.newBuilder().setUrl("a.m4a").setDuration(7).build())
        assertEquals(700L, reply.resourceId)
    }
}
