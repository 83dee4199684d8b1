// Stand-in for the app's backend (its gRPC services), which can't be had: a small
// in-memory server built from the app's own message classes and method descriptors.
package stubs.backend

import io.grpc.Context
import io.grpc.Contexts
import io.grpc.InsecureServerCredentials
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.Server
import io.grpc.ServerCall
import io.grpc.ServerCallHandler
import io.grpc.ServerInterceptor
import io.grpc.ServerInterceptors
import io.grpc.ServerServiceDefinition
import io.grpc.Status
import io.grpc.StatusRuntimeException
import io.grpc.okhttp.OkHttpServerBuilder
import io.grpc.stub.ServerCalls
import java.io.PrintStream
import java.net.URL
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * The stand-in backend: its state (codes, sessions, users) and the calls it serves. Each service's
 * calls are listed in one file ([AuthCalls], [UserCalls]); a new call is one `call(...)` line
 * there, or a new `XxxCalls` object named in [SERVICES].
 * [console] is where issued login codes are printed, in place of an SMS.
 */
class Backend(val console: PrintStream = System.out) {

    class Call<Req, Resp>(val method: MethodDescriptor<Req, Resp>, val open: Boolean, val answer: Backend.(Req) -> Resp)

    /** One user's stored record. */
    class User(val uid: Long, val mobile: String) {
        @Volatile var baseInfo: app.ads.proto.BaseInfo = app.ads.proto.BaseInfo.newBuilder().setUid(uid).build()
        @Volatile var profile: app.ads.proto.MatchProfile = app.ads.proto.MatchProfile.getDefaultInstance()
        /** Days until a requested deletion of the account is done; 0 when none is pending. */
        @Volatile var disuseLeftDays: Int = 0
        /** The identity (name, ID number) the user's real name was verified with; null until then. */
        @Volatile var identity: app.ads.proto.IdentityInfo? = null
        /** Real-name checks begun and not yet reported: order number to the identity it checks. */
        val verifyOrders = ConcurrentHashMap<String, app.ads.proto.IdentityInfo>()
        /** The avatar the user's real-person check was passed against; null until then. */
        @Volatile var consistentEvidence: String? = null
        /** Real-person checks begun and not yet reported: order number to the avatar it checks. */
        val consistentOrders = ConcurrentHashMap<String, String>()
        /** The busy states the user reported, oldest first. */
        val busyReasons: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    }

    val codes = ConcurrentHashMap<String, String>()
    val sessions = ConcurrentHashMap<String, Long>()
    val users = ConcurrentHashMap<Long, User>()
    private val nextUid = AtomicLong(10000)

    fun userByMobile(mobile: String): Pair<User, Boolean> {
        users.values.firstOrNull { it.mobile == mobile }?.let { return it to true }
        val user = User(nextUid.incrementAndGet(), mobile)
        users[user.uid] = user
        return user to false
    }

    fun newSession(uid: Long): String = UUID.randomUUID().toString().also { sessions[it] = uid }

    /** The user whose session token the current call carries (calls that are not open). */
    fun caller(): User = users.getValue(UID.get())

    fun fail(status: Status, message: String): Nothing = throw StatusRuntimeException(status.withDescription(message))

    private val tokenCheck = object : ServerInterceptor {
        override fun <ReqT, RespT> interceptCall(call: ServerCall<ReqT, RespT>, headers: Metadata, next: ServerCallHandler<ReqT, RespT>): ServerCall.Listener<ReqT> {
            val uid = headers.get(TOKEN)?.let { sessions[it] }
            val open = openMethods.contains(call.methodDescriptor.fullMethodName)
            if (uid == null && !open) {
                call.close(Status.UNAUTHENTICATED.withDescription("not logged in"), Metadata())
                return object : ServerCall.Listener<ReqT>() {}
            }
            return Contexts.interceptCall(Context.current().withValue(UID, uid ?: 0L), call, headers, next)
        }
    }

    private val calls: List<Call<*, *>> = SERVICES.flatMap { it.calls() }
    private val openMethods = calls.filter { it.open }.map { it.method.fullMethodName }.toSet()

    private fun <Req, Resp> ServerServiceDefinition.Builder.add(call: Call<Req, Resp>) =
        addMethod(call.method, ServerCalls.asyncUnaryCall { request, observer ->
            try {
                observer.onNext(call.answer(this@Backend, request))
                observer.onCompleted()
            } catch (e: StatusRuntimeException) {
                observer.onError(e)
            }
        })

    fun services(): List<ServerServiceDefinition> = calls.groupBy { it.method.serviceName!! }.map { (name, list) ->
        val builder = ServerServiceDefinition.builder(name)
        list.forEach { builder.add(it) }
        ServerInterceptors.intercept(builder.build(), tokenCheck)
    }

    /** The address it serves on once started (it names itself as the object-storage service too). */
    @Volatile var address: String = ""

    /** Starts serving on this machine; port 0 takes a free port (see [Server.getPort]). */
    fun start(port: Int): Server {
        val builder = OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
        services().forEach { builder.addService(it) }
        return builder.build().start().also { address = "http://127.0.0.1:${it.port}" }
    }

    companion object {
        /** The services served; a new service's calls object is added here. */
        val SERVICES: List<Calls> = listOf(AuthCalls, UserCalls, GiftCalls, UpdateCalls, MatchCalls, SubBannerCalls, CommonConfigCalls, FeedCalls, CommonDotCalls, ObsCalls, UploadCalls, AccessCalls, BannerCalls, ResourceCalls, LinkCalls, ReportCalls, FriendCalls, ImCalls, ChatSettingsCalls, MsgReplyCalls)

        /** The header the app's AuthHeaderInterceptor sends the session token in. */
        val TOKEN: Metadata.Key<String> = Metadata.Key.of("token", Metadata.ASCII_STRING_MARSHALLER)
        private val UID: Context.Key<Long> = Context.key("uid")

        /** The setting the app's channel reads (GrpcChannelUtils): the backend's URL on this machine. */
        const val SERVER_URL_PROPERTY = "app.backend.url"
        const val DEFAULT_SERVER_URL = "http://127.0.0.1:50051"

        /** Serves on the port of the app.backend.url setting until the process is stopped. */
        @JvmStatic
        fun main(args: Array<String>) {
            val url = URL(System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL)
            val server = Backend().start(url.port)
            println("backend stand-in serving on ${url.host}:${server.port}")
            server.awaitTermination()
        }
    }
}

/** The calls of one service. */
interface Calls {
    fun calls(): List<Backend.Call<*, *>>
}

/** A unary call; [open] calls need no session token. */
fun <Req, Resp> call(method: MethodDescriptor<Req, Resp>, open: Boolean = false, answer: Backend.(Req) -> Resp) =
    Backend.Call(method, open, answer)
