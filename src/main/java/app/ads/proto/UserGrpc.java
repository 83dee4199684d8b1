package app.ads.proto;

import com.velneria.passport.UserOuterClass$BusyStatusDot$Req;
import com.velneria.passport.UserOuterClass$GetUserCardInfoRes;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;
import io.grpc.CallOptions;

/**
 * Holds the method descriptors of the "com.velneria.passport.User" service and hands out client stubs
 * for it. Each descriptor is created once, on first use, and then shared by every caller.
 */
public final class UserGrpc {

    /**
     * Every descriptor built below pairs this service name with a method name. The methods that
     * spell out the literal string must keep the same value, or their calls would go to another
     * service.
     */
    public static final String SERVICE_NAME = "com.velneria.passport.User";
    /**
     * Each descriptor field is volatile because of the double-checked locking in its accessor.
     * Without volatile, a thread that skips the lock could see a reference to a descriptor that is
     * only partly built.
     */
    public static volatile MethodDescriptor<BalanceReq, BalanceRes> balance;

    public static volatile MethodDescriptor<BatchGetLeastHeatUpRecordReq, BatchGetLeastHeatUpRecordRes> batchGetLeastHeatUpRecord;

    /**
     * Methods whose request or response type is app.common.proto.BackPackGetsRequest use that same type on both ends where it
     * appears. For those methods the field and accessor generics must stay in step with the
     * marshaller built from its default instance.
     */
    public static volatile MethodDescriptor<BlockReq, app.common.proto.BackPackGetsRequest> block;
    public static volatile MethodDescriptor<UserOuterClass$BusyStatusDot$Req, BusyStatusDotRes> busyStatusDot;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> cancelDisuse;

    public static volatile MethodDescriptor<GetBlockListReq, GetBlockListRes> getBlockList;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, GetCertifyInfoRes> getCertifyInfo;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, GetConsistentInfoRes> getConsistentInfo;

    public static volatile MethodDescriptor<GetIntimacyListReq, GetIntimacyListRes> getIntimacyList;

    public static volatile MethodDescriptor<GetIntimacyReq, GetIntimacyRes> getIntimacy;

    public static volatile MethodDescriptor<GetQuestionReq, GetQuestionRes> getQuestion;

    public static volatile MethodDescriptor<GetRandomNicknameByGenderReq, GetRandomNicknameByGenderRes> getRandomNicknameByGender;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, GetRandomNicknameRes> getRandomNickname;

    public static volatile MethodDescriptor<GetUserCardInfoReq, UserOuterClass$GetUserCardInfoRes> getUserCardInfo;

    public static volatile MethodDescriptor<GetUserInfoReq, GetUserInfoRes> getUserInfo;

    public static volatile MethodDescriptor<GetUserOnlineStatusReq, GetUserOnlineStatusRes> getUserOnlineStatus;

    public static volatile MethodDescriptor<HeatUpFreeReq, HeatUpFreeRes> heatUpFree;

    public static volatile MethodDescriptor<IsBlockedReq, IsBlockedRes> isBlocked;

    public static volatile MethodDescriptor<MarkMsgSessionReadReq, MarkMsgSessionReadRes> markMsgSessionRead;

    public static volatile MethodDescriptor<ModifyUserInfoReq, app.common.proto.BackPackGetsRequest> modifyUserInfo;

    public static volatile MethodDescriptor<StartChatAndSetInfoReq, app.common.proto.BackPackGetsRequest> startChatAndSetInfo;
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> syncLocation;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> unsubscribe;

    public static volatile MethodDescriptor<UpLoadQuestionReq, UpLoadQuestionRes> upLoadQuestion;

    public static volatile MethodDescriptor<UserLoginTimSyncReq, UserLoginTimSyncRes> userLoginTimSync;

    public static volatile MethodDescriptor<VerifyBeginReq, VerifyBeginRes> verifyBegin;

    public static volatile MethodDescriptor<VerifyRetReq, VerifyRetRes> verifyRet;

    /**
     * Returns the shared descriptor for "Balance" and builds it on the first call. This method
     * shows the pattern that every accessor below follows.
     */
    public static MethodDescriptor<BalanceReq, BalanceRes> balanceDescriptor() {
        // Reading the volatile field into a local once lets the usual path, where the descriptor
        // already exists, return without taking the class lock.
        MethodDescriptor balance = UserGrpc.balance;
        if (balance == null) {
            // All accessors lock on UserGrpc.class. Building two different descriptors therefore
            // runs one at a time, but the cost is paid only on first use.
            synchronized (UserGrpc.class) {
                // Read the field again under the lock. Another thread may have built and stored
                // the descriptor between the first check and taking the lock, and building it
                // twice would let callers hold different instances.
                balance = UserGrpc.balance;
                if (balance == null) {
                    // The request and response marshallers come from the default instances of the
                    // message types. Changing either type here without changing the field's
                    // generics would fail only when a call runs, not at compile time.
                    balance = UserGrpc.balance = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "Balance")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BalanceReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BalanceRes.getDefaultInstance())).build();
                }
            }
        }
        // After the first successful build this is always the same instance, so callers may
        // compare or cache it.
        return balance;
    }

    /**
     * Request and response are both app.common.proto.BackPackGetsRequest here. The call therefore carries that message type on
     * both ends, not a method-specific message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> cancelDisuseDescriptor() {
        MethodDescriptor cancelDisuse = UserGrpc.cancelDisuse;
        if (cancelDisuse == null) {
            synchronized (UserGrpc.class) {
                cancelDisuse = UserGrpc.cancelDisuse;
                if (cancelDisuse == null) {
                    UserGrpc.cancelDisuse = cancelDisuse = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.passport.User", "CancelDisuse")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).build();
                }
            }
        }
        return cancelDisuse;
    }

    /**
     * The local is named qu, but it follows the same lazy, locked, build-once pattern for
     * "GetQuestion".
     */
    public static MethodDescriptor<GetQuestionReq, GetQuestionRes> getQuestionDescriptor() {
        MethodDescriptor qu = UserGrpc.getQuestion;
        if (qu == null) {
            synchronized (UserGrpc.class) {
                qu = UserGrpc.getQuestion;
                if (qu == null) {
                    UserGrpc.getQuestion = qu = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetQuestion")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetQuestionReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetQuestionRes.getDefaultInstance())).build();
                }
            }
        }
        return qu;
    }

    /**
     * The request is app.common.proto.BackPackGetsRequest instead of a dedicated request type. Only GetRandomNicknameByGender
     * takes its own request message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, GetRandomNicknameRes> getRandomNicknameDescriptor() {
        MethodDescriptor randomNickname = UserGrpc.getRandomNickname;
        if (randomNickname == null) {
            synchronized (UserGrpc.class) {
                randomNickname = UserGrpc.getRandomNickname;
                if (randomNickname == null) {
                    UserGrpc.getRandomNickname = randomNickname = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetRandomNickname")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetRandomNicknameRes.getDefaultInstance()
                    )).build();
                }
            }
        }
        return randomNickname;


    }

    public static MethodDescriptor<GetRandomNicknameByGenderReq, GetRandomNicknameByGenderRes> getRandomNicknameByGenderDescriptor() {
        MethodDescriptor randomNicknameByGender = UserGrpc.getRandomNicknameByGender;
        if (randomNicknameByGender == null) {
            synchronized (UserGrpc.class) {
                randomNicknameByGender = UserGrpc.getRandomNicknameByGender;
                if (randomNicknameByGender == null) {
                    UserGrpc.getRandomNicknameByGender = randomNicknameByGender = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetRandomNicknameByGender")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetRandomNicknameByGenderReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetRandomNicknameByGenderRes.getDefaultInstance())).build();
                }
            }
        }
        return randomNicknameByGender;
    }

    /**
     * The service name is written out here instead of using SERVICE_NAME. The two must stay
     * identical.
     */
    public static MethodDescriptor<GetUserInfoReq, GetUserInfoRes> getUserInfoDescriptor() {
        MethodDescriptor userInfo = UserGrpc.getUserInfo;
        if (userInfo == null) {
            synchronized (UserGrpc.class) {
                userInfo = UserGrpc.getUserInfo;
                if (userInfo == null) {
                    UserGrpc.getUserInfo = userInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            "com.velneria.passport.User", "GetUserInfo")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetUserInfoReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetUserInfoRes.getDefaultInstance())).build();
                }
            }
        }
        return userInfo;
    }

    public static MethodDescriptor<HeatUpFreeReq, HeatUpFreeRes> heatUpFreeDescriptor() {
        MethodDescriptor heatUpFree = UserGrpc.heatUpFree;
        if (heatUpFree == null) {
            synchronized (UserGrpc.class) {
                heatUpFree = UserGrpc.heatUpFree;
                if (heatUpFree == null) {
                    UserGrpc.heatUpFree = heatUpFree = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "HeatUpFree")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            HeatUpFreeReq.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            HeatUpFreeRes.getDefaultInstance()
                    )).build();
                }
            }
        }
        return heatUpFree;
    }

    /**
     * The response is app.common.proto.BackPackGetsRequest, so callers get back that type rather than a
     * ModifyUserInfo-specific result.
     */
    public static MethodDescriptor<ModifyUserInfoReq, app.common.proto.BackPackGetsRequest> modifyUserInfoDescriptor() {
        MethodDescriptor modifyUserInfo = UserGrpc.modifyUserInfo;
        if (modifyUserInfo == null) {
            synchronized (UserGrpc.class) {
                modifyUserInfo = UserGrpc.modifyUserInfo;
                if (modifyUserInfo == null) {
                    UserGrpc.modifyUserInfo = modifyUserInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "ModifyUserInfo")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ModifyUserInfoReq.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).build();
                }
            }
        }
        return modifyUserInfo;


    }

    public static MethodDescriptor<StartChatAndSetInfoReq, app.common.proto.BackPackGetsRequest> startChatAndSetInfoDescriptor() {
        MethodDescriptor startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
        if (startChatAndSetInfo == null) {
            synchronized (UserGrpc.class) {
                startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
                if (startChatAndSetInfo == null) {
                    UserGrpc.startChatAndSetInfo = startChatAndSetInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "StartChatAndSetInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            StartChatAndSetInfoReq.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).build();
                }
            }
        }
        return startChatAndSetInfo;
    }

    /**
     * Both ends use app.common.proto.BackPackGetsRequest, as CancelDisuse and Unsubscribe do.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> syncLocationDescriptor() {
        MethodDescriptor syncLocation = UserGrpc.syncLocation;
        if (syncLocation == null) {
            synchronized (UserGrpc.class) {
                syncLocation = UserGrpc.syncLocation;
                if (syncLocation == null) {
                    UserGrpc.syncLocation = syncLocation = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "SyncLocation")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).build();
                }
            }
        }
        return syncLocation;
    }

    /**
     * Built lazily the same way. Both request and response use the app.common.proto.BackPackGetsRequest marshaller.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> unsubscribeDescriptor() {
        MethodDescriptor unsubscribe = UserGrpc.unsubscribe;
        if (unsubscribe == null) {
            synchronized (UserGrpc.class) {
                unsubscribe = UserGrpc.unsubscribe;
                if (unsubscribe == null) {
                    UserGrpc.unsubscribe = unsubscribe = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "Unsubscribe")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).build();
                }
            }
        }
        return unsubscribe;
    }

    /**
     * Lazily builds the "GetIntimacyList" descriptor. It is distinct from the single-item
     * "GetIntimacy" descriptor below, and the two must not share a field.
     */
    public static MethodDescriptor<GetIntimacyListReq, GetIntimacyListRes> getIntimacyListDescriptor() {
        MethodDescriptor intimacyList = UserGrpc.getIntimacyList;
        if (intimacyList == null) {
            synchronized (UserGrpc.class) {
                intimacyList = UserGrpc.getIntimacyList;
                if (intimacyList == null) {
                    UserGrpc.getIntimacyList = intimacyList = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetIntimacyList")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetIntimacyListReq.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetIntimacyListRes.getDefaultInstance()
                    )).build();
                }
            }
        }
        return intimacyList;
    }

    /**
     * Creates a new async stub for the service
     */
    public static UserStub newStub(io.grpc.Channel channel) {
        // The anonymous factory tells the library how to create a UserStub from a channel and call
        // options. The library may use it again to derive stubs with changed options.
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<UserStub>() {
            @Override
            public UserStub newStub(io.grpc.Channel channel,
                                 io.grpc.CallOptions callOptions) {
                // The UserStub constructor is private, so this factory is the only way code
                // outside UserStub gets an instance.
                return new UserStub(channel, callOptions);
            }
        }, channel);
    }


    /**
     * The request is app.common.proto.BackPackGetsRequest. The response is the certify-specific message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, GetCertifyInfoRes> getCertifyInfoDescriptor() {
        MethodDescriptor certifyInfo = UserGrpc.getCertifyInfo;
        if (certifyInfo == null) {
            synchronized (UserGrpc.class) {
                certifyInfo = UserGrpc.getCertifyInfo;
                if (certifyInfo == null) {
                    UserGrpc.getCertifyInfo = certifyInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetCertifyInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetCertifyInfoRes.getDefaultInstance()
                    )).build();
                }
            }
        }
        return certifyInfo;
    }

    /**
     * The response is app.common.proto.BackPackGetsRequest, like ModifyUserInfo and StartChatAndSetInfo.
     */
    public static MethodDescriptor<BlockReq, app.common.proto.BackPackGetsRequest> blockDescriptor() {
        MethodDescriptor block = UserGrpc.block;
        if (block == null) {
            synchronized (UserGrpc.class) {
                block = UserGrpc.block;
                if (block == null) {
                    UserGrpc.block = block = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "Block")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BlockReq.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).build();
                }
            }
        }
        return block;
    }

    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, GetConsistentInfoRes> getConsistentInfoDescriptor() {
        MethodDescriptor consistentInfo = UserGrpc.getConsistentInfo;
        if (consistentInfo == null) {
            synchronized (UserGrpc.class) {
                consistentInfo = UserGrpc.getConsistentInfo;
                if (consistentInfo == null) {
                    UserGrpc.getConsistentInfo = consistentInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetConsistentInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetConsistentInfoRes.getDefaultInstance()
                    )).build();
                }
            }
        }
        return consistentInfo;
    }

    /**
     * Returns early when the descriptor exists instead of nesting the check. Otherwise this has
     * the same double-checked behaviour as the accessors above.
     */
    public static MethodDescriptor<BatchGetLeastHeatUpRecordReq, BatchGetLeastHeatUpRecordRes> batchGetLeastHeatUpRecordDescriptor() {
        MethodDescriptor leastHeatUpRecord = UserGrpc.batchGetLeastHeatUpRecord;
        // This early return is the lock-free fast path. The second check under the lock below is
        // still required.
        if (leastHeatUpRecord != null) return leastHeatUpRecord;
        synchronized (UserGrpc.class) {
            // Re-read under the lock so that concurrent first callers end up with a single shared
            // instance.
            leastHeatUpRecord = UserGrpc.batchGetLeastHeatUpRecord;
            if (leastHeatUpRecord == null) {
                UserGrpc.batchGetLeastHeatUpRecord = leastHeatUpRecord = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "BatchGetLeastHeatUpRecord")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BatchGetLeastHeatUpRecordReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BatchGetLeastHeatUpRecordRes.getDefaultInstance()
                )).build();
            }
        }
        return leastHeatUpRecord;

    }

    /**
     * Same early-return form for "GetIntimacy". The field is volatile, so the unlocked read sees a
     * fully built descriptor.
     */
    public static MethodDescriptor<GetIntimacyReq, GetIntimacyRes> getIntimacyDescriptor() {
        MethodDescriptor intimacy = UserGrpc.getIntimacy;
        if (intimacy != null) return intimacy;
        synchronized (UserGrpc.class) {
            intimacy = UserGrpc.getIntimacy;
            if (intimacy == null) {
                UserGrpc.getIntimacy = intimacy = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetIntimacy")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetIntimacyReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetIntimacyRes.getDefaultInstance()
                )).build();
            }
        }
        return intimacy;

    }

    /**
     * Lazily builds the "IsBlocked" descriptor. Its name is a literal that must match
     * SERVICE_NAME.
     */
    public static MethodDescriptor<IsBlockedReq, IsBlockedRes> isBlockedDescriptor() {
        MethodDescriptor isBlocked = UserGrpc.isBlocked;
        if (isBlocked != null) return isBlocked;
        synchronized (UserGrpc.class) {
            isBlocked = UserGrpc.isBlocked;
            if (isBlocked == null) {
                UserGrpc.isBlocked = isBlocked = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "IsBlocked")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        IsBlockedReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        IsBlockedRes.getDefaultInstance()
                )).build();
            }
        }
        return isBlocked;

    }

    /**
     * The local is called msgSessionRead, but it holds the "MarkMsgSessionRead" descriptor.
     */
    public static MethodDescriptor<MarkMsgSessionReadReq, MarkMsgSessionReadRes> markMsgSessionReadDescriptor() {
        MethodDescriptor msgSessionRead = UserGrpc.markMsgSessionRead;
        if (msgSessionRead != null) return msgSessionRead;
        synchronized (UserGrpc.class) {
            msgSessionRead = UserGrpc.markMsgSessionRead;
            if (msgSessionRead == null) {
                UserGrpc.markMsgSessionRead = msgSessionRead = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "MarkMsgSessionRead")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        MarkMsgSessionReadReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        MarkMsgSessionReadRes.getDefaultInstance()
                )).build();
            }
        }
        return msgSessionRead;
    }

    /**
     * The local is called questionDescriptor, but it holds the "UpLoadQuestion" descriptor, not
     * "GetQuestion".
     */
    public static MethodDescriptor<UpLoadQuestionReq, UpLoadQuestionRes> upLoadQuestionDescriptor() {
        MethodDescriptor questionDescriptor = UserGrpc.upLoadQuestion;
        if (questionDescriptor != null) return questionDescriptor;
        synchronized (UserGrpc.class) {
            questionDescriptor = UserGrpc.upLoadQuestion;
            if (questionDescriptor == null) {
                UserGrpc.upLoadQuestion = questionDescriptor = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "UpLoadQuestion")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UpLoadQuestionReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UpLoadQuestionRes.getDefaultInstance()
                )).build();
            }
        }
        return questionDescriptor;

    }

    /**
     * Lazily builds the "UserLoginTimSync" descriptor with the same locking rules.
     */
    public static MethodDescriptor<UserLoginTimSyncReq, UserLoginTimSyncRes> userLoginTimSyncDescriptor() {
        MethodDescriptor timSyncDescriptor = UserGrpc.userLoginTimSync;
        if (timSyncDescriptor != null) return timSyncDescriptor;
        synchronized (UserGrpc.class) {
            timSyncDescriptor = UserGrpc.userLoginTimSync;
            if (timSyncDescriptor == null) {
                UserGrpc.userLoginTimSync = timSyncDescriptor = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "UserLoginTimSync")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserLoginTimSyncReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserLoginTimSyncRes.getDefaultInstance()
                )).build();
            }
        }
        return timSyncDescriptor;

    }

    /**
     * Lazily builds "VerifyBegin". It is separate from "VerifyRet", and each has its own field and
     * lock-guarded build.
     */
    public static MethodDescriptor<VerifyBeginReq, VerifyBeginRes> verifyBeginDescriptor() {
        MethodDescriptor verifyBegin = UserGrpc.verifyBegin;
        if (verifyBegin != null) return verifyBegin;
        synchronized (UserGrpc.class) {
            verifyBegin = UserGrpc.verifyBegin;
            if (verifyBegin == null) {
                UserGrpc.verifyBegin = verifyBegin = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "VerifyBegin")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        VerifyBeginReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        VerifyBeginRes.getDefaultInstance()
                )).build();
            }
        }
        return verifyBegin;
    }

    /**
     * Lazily builds the "VerifyRet" descriptor. The builder chain is only split over lines, not
     * changed.
     */
    public static MethodDescriptor<VerifyRetReq, VerifyRetRes> verifyRetDescriptor() {
        MethodDescriptor verifyRet = UserGrpc.verifyRet;
        if (verifyRet != null) return verifyRet;
        synchronized (UserGrpc.class) {
            verifyRet = UserGrpc.verifyRet;
            if (verifyRet == null) {
                UserGrpc.verifyRet = verifyRet = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.passport.User", "VerifyRet")).setSampledToLocalTracing(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                VerifyRetReq.getDefaultInstance()
                        )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                VerifyRetRes.getDefaultInstance()
                        )).build();
            }
        }
        return verifyRet;

    }

    /**
     * The request type is the nested UserOuterClass$BusyStatusDot$Req. The field generics, the
     * marshaller and the stub parameter must all name that same class.
     */
    public static MethodDescriptor<UserOuterClass$BusyStatusDot$Req, BusyStatusDotRes> busyStatusDotDescriptor() {
        MethodDescriptor busyStatusDot = UserGrpc.busyStatusDot;
        if (busyStatusDot != null) return busyStatusDot;
        synchronized (UserGrpc.class) {
            busyStatusDot = UserGrpc.busyStatusDot;
            if (busyStatusDot == null) {
                UserGrpc.busyStatusDot = busyStatusDot = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "BusyStatusDot")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserOuterClass$BusyStatusDot$Req.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BusyStatusDotRes.getDefaultInstance()
                )).build();
            }
        }
        return busyStatusDot;
    }

    /**
     * Lazily builds the "GetBlockList" descriptor using the GetBlockList request and response
     * types.
     */
    public static MethodDescriptor<GetBlockListReq, GetBlockListRes> getBlockListDescriptor() {
        MethodDescriptor blockList = UserGrpc.getBlockList;
        if (blockList != null) return blockList;
        synchronized (UserGrpc.class) {
            blockList = UserGrpc.getBlockList;
            if (blockList == null) {
                UserGrpc.getBlockList = blockList = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetBlockList")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetBlockListReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetBlockListRes.getDefaultInstance()
                )).build();
            }
        }
        return blockList;
    }

    /**
     * The response type is UserOuterClass$GetUserCardInfoRes, and the request is a plain
     * GetUserCardInfoReq. Keep the two in step with the field declaration.
     */
    public static MethodDescriptor<GetUserCardInfoReq, UserOuterClass$GetUserCardInfoRes> getUserCardInfoDescriptor() {
        MethodDescriptor userCardInfo = UserGrpc.getUserCardInfo;
        if (userCardInfo != null) return userCardInfo;
        synchronized (UserGrpc.class) {
            userCardInfo = UserGrpc.getUserCardInfo;
            if (userCardInfo == null) {
                UserGrpc.getUserCardInfo = userCardInfo = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetUserCardInfo")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetUserCardInfoReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserOuterClass$GetUserCardInfoRes.getDefaultInstance()
                )).build();
            }
        }
        return userCardInfo;
    }

    /**
     * Lazily builds the "GetUserOnlineStatus" descriptor in the same double-checked form.
     */
    public static MethodDescriptor<GetUserOnlineStatusReq, GetUserOnlineStatusRes> getUserOnlineStatusDescriptor() {
        MethodDescriptor userOnlineStatus = UserGrpc.getUserOnlineStatus;
        if (userOnlineStatus != null) return userOnlineStatus;
        synchronized (UserGrpc.class) {
            userOnlineStatus = UserGrpc.getUserOnlineStatus;
            if (userOnlineStatus == null) {
                UserGrpc.getUserOnlineStatus = userOnlineStatus = MethodDescriptor.newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetUserOnlineStatus")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetUserOnlineStatusReq.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetUserOnlineStatusRes.getDefaultInstance()
                )).build();
            }
        }
        return userOnlineStatus;
    }

    /**
     * Client-side async stub. Each method starts one unary call and delivers the result, or the
     * failure, to the given observer instead of returning it.
     */
    public static final class UserStub extends io.grpc.stub.AbstractAsyncStub<UserStub> {

        /**
         * Private so that instances come only from UserGrpc.newStub or from the library's factory.
         */
        private UserStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Each call gets a fresh call from the stub's channel using the shared descriptor and the
         * stub's current call options. A stub can therefore be reused for many requests.
         */
        public void balance(BalanceReq request, io.grpc.stub.StreamObserver<BalanceRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.balanceDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        /**
         * The request must be an app.common.proto.BackPackGetsRequest message, because the descriptor's marshaller is built
         * for that type.
         */
        public void cancelDisuse(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.cancelDisuseDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void syncLocation(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.syncLocationDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void getQuestion(GetQuestionReq request, io.grpc.stub.StreamObserver<GetQuestionRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getQuestionDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void getRandomNicknameByGender(GetRandomNicknameByGenderReq request, io.grpc.stub.StreamObserver<GetRandomNicknameByGenderRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getRandomNicknameByGenderDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void getRandomNickname(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<GetRandomNicknameRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getRandomNicknameDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void getUserInfo(GetUserInfoReq request, io.grpc.stub.StreamObserver<GetUserInfoRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getUserInfoDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void modifyUserInfo(ModifyUserInfoReq request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.modifyUserInfoDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void unsubscribe(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.unsubscribeDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void heatUpFree(HeatUpFreeReq request, io.grpc.stub.StreamObserver<HeatUpFreeRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.heatUpFreeDescriptor(), getCallOptions()), request, responseObserver);
        }

        public void startChatAndSetInfo(StartChatAndSetInfoReq request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.startChatAndSetInfoDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void upLoadQuestion(UpLoadQuestionReq request, io.grpc.stub.StreamObserver<UpLoadQuestionRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.upLoadQuestionDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void userLoginTimSync(UserLoginTimSyncReq request, io.grpc.stub.StreamObserver<UserLoginTimSyncRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.userLoginTimSyncDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void verifyBegin(VerifyBeginReq request, io.grpc.stub.StreamObserver<VerifyBeginRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.verifyBeginDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        public void verifyRet(VerifyRetReq request, io.grpc.stub.StreamObserver<VerifyRetRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.verifyRetDescriptor(), getCallOptions()
            ), request, responseObserver);
        }

        /**
         * The request must be the nested UserOuterClass$BusyStatusDot$Req type, matching
         * busyStatusDotDescriptor.
         */
        public void busyStatusDot(UserOuterClass$BusyStatusDot$Req request, io.grpc.stub.StreamObserver<BusyStatusDotRes> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.busyStatusDotDescriptor(), getCallOptions()
            ), request, responseObserver);
        }
    }

}
