/*
 * Gives coroutine callers a client for a user-related gRPC service. Every method is a suspend
 * wrapper that passes four things to ClientCalls.unaryRpc: the stub's channel and call options, a
 * method descriptor taken from UserGrpc, and a fresh Metadata. It then returns the single reply.
 * The stub holds no state beyond its channel and options, so calls are independent and need no set
 * order.
 */
package app.ads.proto

import app.common.proto.BackPackGetsRequest
import com.velneria.passport.`UserOuterClass$BusyStatusDot$Req`
import com.velneria.passport.`UserOuterClass$GetUserCardInfoRes`
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * CallOptions.DEFAULT applies when no options are given. Deadlines or other options come from
 * copies made through build.
 */
class UserCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT)
    : AbstractCoroutineStub<UserCoroutineStub>(channel, callOptions) {

    /**
     * AbstractCoroutineStub calls this when a with-style method such as withDeadline derives a new
     * stub, so each copy keeps this class and the same channel.
     */
    override fun build(channel: Channel, callOptions: CallOptions): UserCoroutineStub =
            UserCoroutineStub(channel, callOptions)

    /**
     * A non-OK status from the server is thrown as an exception by unaryRpc rather than returned
     * as a result. Cancelling the calling coroutine cancels the call.
     */
    suspend fun balance(request: WithItemMessage): BalanceSnapshot {
        // Metadata() is empty, so this method attaches no extra headers, and each call gets its
        // own instance.
        return ClientCalls.unaryRpc(channel, UserGrpc.getBalanceMethod(), request, callOptions, Metadata())
    }

    suspend fun batchGetLeastHeatUpRecord(request: BatchGetLeastHeatUpRecordRequest): BatchGetLeastHeatUpRecordResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getBatchGetLeastHeatUpRecordMethod(), request, callOptions, Metadata())
    }

    suspend fun block(request: BlockRequest): BackPackGetsRequest {
        return ClientCalls.unaryRpc(channel, UserGrpc.getBlockMethod(), request, callOptions, Metadata())
    }

    /**
     * The request type is quoted in backticks because its generated name contains dollar signs,
     * which Kotlin only accepts that way. getUserCardInfo's reply type is quoted the same way.
     */
    suspend fun busyStatusDot(request: `UserOuterClass$BusyStatusDot$Req`): BusyStatusDotResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getBusyStatusDotMethod(), request, callOptions, Metadata())
    }

    suspend fun getBlockList(request: GetBlockListRequest): UserListPage {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetBlockListMethod(), request, callOptions, Metadata())
    }

    suspend fun getCertifyInfo(request: BackPackGetsRequest): IdentityInfo {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetCertifyInfoMethod(), request, callOptions, Metadata())
    }

    suspend fun getConsistentInfo(request: BackPackGetsRequest): GetConsistentInfoResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetConsistentInfoMethod(), request, callOptions, Metadata())
    }

    suspend fun getIntimacy(request: GetIntimacyRequest): GetIntimacyResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetIntimacyMethod(), request, callOptions, Metadata())
    }

    suspend fun getIntimacyList(request: GetIntimacyListRequest): IntimacyPage {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetIntimacyListMethod(), request, callOptions, Metadata())
    }

    suspend fun getUserCardInfo(request: GetUserCardInfoRequest): `UserOuterClass$GetUserCardInfoRes` {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetUserCardInfoMethod(), request, callOptions, Metadata())
    }

    suspend fun getUserInfo(request: SessionRequest): GetUserInfoResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetUserInfoMethod(), request, callOptions, Metadata())
    }

    suspend fun getUserOnlineStatus(request: GetUserOnlineStatusRequest): UserStatusList {
        return ClientCalls.unaryRpc(channel, UserGrpc.getGetUserOnlineStatusMethod(), request, callOptions, Metadata())
    }

    suspend fun isBlocked(request: IsBlockedRequest): BlackListResult {
        return ClientCalls.unaryRpc(channel, UserGrpc.getIsBlockedMethod(), request, callOptions, Metadata())
    }

    suspend fun markMsgSessionRead(request: MarkMsgSessionReadRequest): EmptyResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getMarkMsgSessionReadMethod(), request, callOptions, Metadata())
    }

    /**
     * The same message type serves as both request and reply here. BackPackGetsRequest is also the
     * request type of getCertifyInfo and getConsistentInfo and the reply type of block.
     */
    suspend fun syncLocation(request: BackPackGetsRequest): BackPackGetsRequest {
        return ClientCalls.unaryRpc(channel, UserGrpc.getSyncLocationMethod(), request, callOptions, Metadata())
    }

    suspend fun verifyBegin(request: VerifyBeginRequest): VerifyBeginResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getVerifyBeginMethod(), request, callOptions, Metadata())
    }

    /**
     * Nothing in this stub ties a verifyRet call to an earlier verifyBegin. The caller supplies
     * whatever the OrderNoMessage carries.
     */
    suspend fun verifyRet(request: OrderNoMessage): VerifyRetResponse {
        return ClientCalls.unaryRpc(channel, UserGrpc.getVerifyRetMethod(), request, callOptions, Metadata())
    }
}
