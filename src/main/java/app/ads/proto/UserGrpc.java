/*
 * Describes the unary remote methods of one user service and starts asynchronous client calls to
 * it. Each public static volatile field caches one MethodDescriptor. Its matching get...Method
 * getter builds that descriptor on first use under the UserGrpc class lock and returns it
 * unchanged afterwards. UserStub methods fetch a descriptor through those getters, open a call on
 * the stub's channel with the stub's CallOptions, and hand the request and a StreamObserver to
 * ClientCalls.asyncUnaryCall. Descriptors need no channel and can be read at any time; calls need
 * a stub, which newStub creates from an existing channel.
 */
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
     * Service part of the full method names built from it. generateFullMethodName joins it and a
     * method name with a slash, so the Balance descriptor is named SERVICE_NAME, then a slash,
     * then Balance. The server routes calls by that exact string, so changing it changes where
     * every descriptor built from this constant sends its calls.
     */
    public static final String SERVICE_NAME = "com.velneria.passport.User";
    /**
     * Cache for the Balance descriptor, null until getBalanceMethod first runs. Volatile means
     * that threads reading the field without the lock see a descriptor stored under the class lock
     * fully built. The field is public and non-final, so it can be assigned from outside, and the
     * getter then returns whatever non-null value it holds.
     */
    public static volatile MethodDescriptor<WithItemMessage, BalanceSnapshot> balance;

    /**
     * Cache for BatchGetLeastHeatUpRecord. getBatchGetLeastHeatUpRecordMethod returns it directly
     * once it is non-null and builds it otherwise.
     */
    public static volatile MethodDescriptor<BatchGetLeastHeatUpRecordRequest, BatchGetLeastHeatUpRecordResponse> batchGetLeastHeatUpRecord;

    /**
     * Methods whose request or response type is app.common.proto.BackPackGetsRequest use that same type on both ends where it
     * appears. For those methods the field and accessor generics must stay in step with the
     * marshaller built from its default instance.
     */
    public static volatile MethodDescriptor<BlockRequest, app.common.proto.BackPackGetsRequest> block;
    /**
     * Cache for BusyStatusDot. The request type is the nested Req class of the imported
     * UserOuterClass, so the request marshaller parses with that class's default instance as its
     * prototype, not with a class from this package.
     */
    public static volatile MethodDescriptor<UserOuterClass$BusyStatusDot$Req, BusyStatusDotResponse> busyStatusDot;

    /**
     * Cache for CancelDisuse, filled by getCancelDisuseMethod. The stub's cancelDisuse,
     * syncLocation and unsubscribe all take and return the same message type, so only the
     * descriptor each one uses, not its Java signature, tells these calls apart.
     */
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> cancelDisuse;

    /**
     * Cache for GetBlockList. Each field is the method name with a lowercase first letter. Its
     * getter wraps the capitalized name in get and Method, which gives getGetBlockListMethod here.
     */
    public static volatile MethodDescriptor<GetBlockListRequest, UserListPage> getBlockList;

    /**
     * Cache for GetCertifyInfo, whose replies are parsed as IdentityInfo.
     */
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, IdentityInfo> getCertifyInfo;

    /**
     * Cache for GetConsistentInfo; getGetConsistentInfoMethod builds it with a
     * GetConsistentInfoResponse reply marshaller.
     */
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, GetConsistentInfoResponse> getConsistentInfo;

    /**
     * Cache for GetIntimacyList, separate from the getIntimacy cache below: the list method
     * replies with an IntimacyPage, the single lookup with a GetIntimacyResponse.
     */
    public static volatile MethodDescriptor<GetIntimacyListRequest, IntimacyPage> getIntimacyList;

    public static volatile MethodDescriptor<GetIntimacyRequest, GetIntimacyResponse> getIntimacy;

    /**
     * Cache for GetQuestion; its getter holds it in a local named qu.
     */
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, QuestionList> getQuestion;

    /**
     * Cache for GetRandomNicknameByGender. Its reply type Nicknames differs from the
     * NicknameMessage that GetRandomNickname returns, so the two reply marshallers are not
     * interchangeable.
     */
    public static volatile MethodDescriptor<Gender, Nicknames> getRandomNicknameByGender;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, NicknameMessage> getRandomNickname;

    /**
     * Cache for GetUserCardInfo; the reply class comes from the imported UserOuterClass.
     */
    public static volatile MethodDescriptor<GetUserCardInfoRequest, UserOuterClass$GetUserCardInfoRes> getUserCardInfo;

    /**
     * Cache for GetUserInfo, whose request is a SessionRequest.
     */
    public static volatile MethodDescriptor<SessionRequest, GetUserInfoResponse> getUserInfo;

    public static volatile MethodDescriptor<GetUserOnlineStatusRequest, UserStatusList> getUserOnlineStatus;

    /**
     * Cache for HeatUpFree. StartChatAndSetInfo takes the same PeerUidRequest, so the two differ
     * only in method name and reply marshaller.
     */
    public static volatile MethodDescriptor<PeerUidRequest, UidHeatUp> heatUpFree;

    public static volatile MethodDescriptor<IsBlockedRequest, BlackListResult> isBlocked;

    /**
     * Cache for MarkMsgSessionRead, which replies with EmptyResponse. UserLoginTimSync replies
     * with EmptyResponse2, and each marshaller parses only its own type.
     */
    public static volatile MethodDescriptor<MarkMsgSessionReadRequest, EmptyResponse> markMsgSessionRead;

    /**
     * Cache for ModifyUserInfo, whose request is a ProfileRequest.
     */
    public static volatile MethodDescriptor<ProfileRequest, app.common.proto.BackPackGetsRequest> modifyUserInfo;

    public static volatile MethodDescriptor<PeerUidRequest, app.common.proto.BackPackGetsRequest> startChatAndSetInfo;
    /**
     * Cache for SyncLocation, filled by getSyncLocationMethod.
     */
    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> syncLocation;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> unsubscribe;

    /**
     * Cache for UpLoadQuestion. The capital L appears in the field, the getter and the full method
     * name string, and the string must match the server's method name exactly.
     */
    public static volatile MethodDescriptor<UploadQuestions, app.common.proto.BackPackGetsRequest> upLoadQuestion;

    public static volatile MethodDescriptor<app.common.proto.BackPackGetsRequest, EmptyResponse2> userLoginTimSync;

    /**
     * Cache for VerifyBegin. VerifyRet below is a separate descriptor with its own request and
     * reply types.
     */
    public static volatile MethodDescriptor<VerifyBeginRequest, VerifyBeginResponse> verifyBegin;

    public static volatile MethodDescriptor<OrderNoMessage, VerifyRetResponse> verifyRet;

    /**
     * Returns the Balance descriptor, building it on the first call and returning the cached one
     * afterwards. UserStub.balance calls this every time it starts a call, so once the descriptor
     * exists each call costs one volatile read.
     */
    public static MethodDescriptor<WithItemMessage, BalanceSnapshot> getBalanceMethod() {
        // Reads the volatile field once into a local so that the null check and the return use the
        // same value. The local is a raw MethodDescriptor, so returning it relies on an unchecked
        // conversion. The compiler does not compare the raw local with the return type, so the
        // builder's type arguments and the field's must be kept the same by hand.
        MethodDescriptor balance = UserGrpc.balance;
        // Null means no descriptor has been stored yet. Once one is stored, later calls skip the
        // lock.
        if (balance == null) {
            // The lock is the UserGrpc class object, and every getter in this class uses it.
            // First-time builds of different descriptors therefore wait for each other, but once a
            // descriptor exists its getter no longer takes the lock.
            synchronized (UserGrpc.class) {
                // Re-read under the lock, because another thread may have built and stored the
                // descriptor between the unlocked check and entering this block. Without this read
                // both threads would build, the second would overwrite the field, and callers
                // could hold two different descriptor objects for the same method.
                balance = UserGrpc.balance;
                // Still null under the lock, so this thread builds. A thread waiting on the lock
                // will find the stored value at its own re-read.
                if (balance == null) {
                    // Builds a UNARY descriptor, meaning one request message and one response
                    // message per call. ProtoLiteUtils.marshaller uses each default instance as
                    // the prototype whose parser reads incoming bytes, so the message types passed
                    // here must match the type arguments. setSampledToLocalTracing(true) makes the
                    // method eligible for sampling by gRPC's local tracing. The chained assignment
                    // sets the field and the local to the same object before the lock is released.
                    balance = UserGrpc.balance = MethodDescriptor.<WithItemMessage, BalanceSnapshot>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "Balance")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            WithItemMessage.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BalanceSnapshot.getDefaultInstance())).build();
                }
            }
        }
        // Returns the local rather than re-reading the field, so the caller gets exactly the
        // descriptor this thread saw or built.
        return balance;
    }

    /**
     * Request and response are both app.common.proto.BackPackGetsRequest here. The call therefore carries that message type on
     * both ends, not a method-specific message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> getCancelDisuseMethod() {
        // Same double-checked build as getBalanceMethod, here for CancelDisuse: one volatile read
        // on the fast path, then a locked re-read before building.
        MethodDescriptor cancelDisuse = UserGrpc.cancelDisuse;
        if (cancelDisuse == null) {
            synchronized (UserGrpc.class) {
                // The locked re-read again keeps two threads from each storing their own
                // CancelDisuse descriptor.
                cancelDisuse = UserGrpc.cancelDisuse;
                if (cancelDisuse == null) {
                    // The service part here is a string literal rather than SERVICE_NAME. Both
                    // currently spell the same name and must stay identical, because a different
                    // literal would send this method's calls to another service path. Both
                    // marshallers take the same default instance, so one message class describes
                    // both directions.
                    UserGrpc.cancelDisuse = cancelDisuse = MethodDescriptor.<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.passport.User", "CancelDisuse")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).build();
                }
            }
        }
        // Holds this thread's view of the cached descriptor, whether found or just built.
        return cancelDisuse;
    }

    /**
     * Descriptor for GetQuestion: the request uses the shared BackPackGetsRequest message and the
     * reply is parsed as a QuestionList. UserStub.getQuestion starts calls with it.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, QuestionList> getGetQuestionMethod() {
        MethodDescriptor qu = UserGrpc.getQuestion;
        if (qu == null) {
            synchronized (UserGrpc.class) {
                // Locked re-read of the GetQuestion cache before deciding whether to build.
                qu = UserGrpc.getQuestion;
                if (qu == null) {
                    // The full method name here is SERVICE_NAME, a slash, then GetQuestion.
                    UserGrpc.getQuestion = qu = MethodDescriptor.<app.common.proto.BackPackGetsRequest, QuestionList>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetQuestion")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            QuestionList.getDefaultInstance())).build();
                }
            }
        }
        // Either the descriptor found in the field or the one just built.
        return qu;
    }

    /**
     * The request is app.common.proto.BackPackGetsRequest instead of a dedicated request type. Only GetRandomNicknameByGender
     * takes its own request message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, NicknameMessage> getGetRandomNicknameMethod() {
        // Double-checked load of the GetRandomNickname cache. It is independent of the
        // GetRandomNicknameByGender cache, and the two never share a descriptor.
        MethodDescriptor randomNickname = UserGrpc.getRandomNickname;
        if (randomNickname == null) {
            synchronized (UserGrpc.class) {
                randomNickname = UserGrpc.getRandomNickname;
                if (randomNickname == null) {
                    // Replies for this method are parsed as NicknameMessage, while the request
                    // side uses the shared message type.
                    UserGrpc.getRandomNickname = randomNickname = MethodDescriptor.<app.common.proto.BackPackGetsRequest, NicknameMessage>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetRandomNickname")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            NicknameMessage.getDefaultInstance()
                    )).build();
                }
            }
        }
        // Returned after the lock is released, so callers never hold the class lock while they use
        // the descriptor.
        return randomNickname;


    }

    /**
     * Descriptor for GetRandomNicknameByGender, built once and then cached.
     * UserStub.getRandomNicknameByGender sends a Gender request and expects Nicknames back.
     */
    public static MethodDescriptor<Gender, Nicknames> getGetRandomNicknameByGenderMethod() {
        MethodDescriptor randomNicknameByGender = UserGrpc.getRandomNicknameByGender;
        if (randomNicknameByGender == null) {
            synchronized (UserGrpc.class) {
                // Re-read inside the lock, as in the other getters.
                randomNicknameByGender = UserGrpc.getRandomNicknameByGender;
                if (randomNicknameByGender == null) {
                    // The Gender message is the whole request, and its default instance is the
                    // parsing prototype for the request marshaller.
                    UserGrpc.getRandomNicknameByGender = randomNicknameByGender = MethodDescriptor.<Gender, Nicknames>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetRandomNicknameByGender")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Gender.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            Nicknames.getDefaultInstance())).build();
                }
            }
        }
        return randomNicknameByGender;
    }

    /**
     * Descriptor for GetUserInfo, which sends a SessionRequest and parses the reply as
     * GetUserInfoResponse; UserStub.getUserInfo uses it.
     */
    public static MethodDescriptor<SessionRequest, GetUserInfoResponse> getGetUserInfoMethod() {
        MethodDescriptor userInfo = UserGrpc.getUserInfo;
        if (userInfo == null) {
            synchronized (UserGrpc.class) {
                userInfo = UserGrpc.getUserInfo;
                if (userInfo == null) {
                    // The service part is spelled as a literal instead of SERVICE_NAME. Keep the
                    // two equal so that this method stays under the same service path as the rest.
                    UserGrpc.getUserInfo = userInfo = MethodDescriptor.<SessionRequest, GetUserInfoResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            "com.velneria.passport.User", "GetUserInfo")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            SessionRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetUserInfoResponse.getDefaultInstance())).build();
                }
            }
        }
        return userInfo;
    }

    /**
     * Descriptor for HeatUpFree, used by UserStub.heatUpFree. StartChatAndSetInfo below takes the
     * same request type but has its own descriptor and reply type.
     */
    public static MethodDescriptor<PeerUidRequest, UidHeatUp> getHeatUpFreeMethod() {
        MethodDescriptor heatUpFree = UserGrpc.heatUpFree;
        if (heatUpFree == null) {
            synchronized (UserGrpc.class) {
                heatUpFree = UserGrpc.heatUpFree;
                if (heatUpFree == null) {
                    // The reply marshaller parses UidHeatUp. The PeerUidRequest request marshaller
                    // is built here separately from the one StartChatAndSetInfo builds.
                    UserGrpc.heatUpFree = heatUpFree = MethodDescriptor.<PeerUidRequest, UidHeatUp>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "HeatUpFree")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            PeerUidRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            UidHeatUp.getDefaultInstance()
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
    public static MethodDescriptor<ProfileRequest, app.common.proto.BackPackGetsRequest> getModifyUserInfoMethod() {
        // Double-checked load of the ModifyUserInfo cache.
        MethodDescriptor modifyUserInfo = UserGrpc.modifyUserInfo;
        if (modifyUserInfo == null) {
            synchronized (UserGrpc.class) {
                modifyUserInfo = UserGrpc.modifyUserInfo;
                if (modifyUserInfo == null) {
                    // ProfileRequest's default instance is the request prototype; the full name
                    // ends in ModifyUserInfo.
                    UserGrpc.modifyUserInfo = modifyUserInfo = MethodDescriptor.<ProfileRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "ModifyUserInfo")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            ProfileRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance())).build();
                }
            }
        }
        return modifyUserInfo;


    }

    /**
     * Descriptor for StartChatAndSetInfo, cached in its own field and used by
     * UserStub.startChatAndSetInfo.
     */
    public static MethodDescriptor<PeerUidRequest, app.common.proto.BackPackGetsRequest> getStartChatAndSetInfoMethod() {
        MethodDescriptor startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
        if (startChatAndSetInfo == null) {
            synchronized (UserGrpc.class) {
                startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
                if (startChatAndSetInfo == null) {
                    // The full method name is SERVICE_NAME, a slash, then StartChatAndSetInfo. On
                    // the wire, only this string separates the call from HeatUpFree, which sends
                    // the same request type.
                    UserGrpc.startChatAndSetInfo = startChatAndSetInfo = MethodDescriptor.<PeerUidRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "StartChatAndSetInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            PeerUidRequest.getDefaultInstance()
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
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> getSyncLocationMethod() {
        // Double-checked load of the SyncLocation cache. It is independent of the CancelDisuse and
        // Unsubscribe caches, even though all three use the same message type.
        MethodDescriptor syncLocation = UserGrpc.syncLocation;
        if (syncLocation == null) {
            synchronized (UserGrpc.class) {
                syncLocation = UserGrpc.syncLocation;
                if (syncLocation == null) {
                    // The full name ends in SyncLocation, and that suffix is all that separates
                    // this call from CancelDisuse and Unsubscribe on the wire.
                    UserGrpc.syncLocation = syncLocation = MethodDescriptor.<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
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
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest> getUnsubscribeMethod() {
        // Unsubscribe's own cache read, null until this getter first builds it.
        MethodDescriptor unsubscribe = UserGrpc.unsubscribe;
        if (unsubscribe == null) {
            synchronized (UserGrpc.class) {
                unsubscribe = UserGrpc.unsubscribe;
                if (unsubscribe == null) {
                    // Builds with SERVICE_NAME, so this descriptor follows any change to that
                    // constant.
                    UserGrpc.unsubscribe = unsubscribe = MethodDescriptor.<app.common.proto.BackPackGetsRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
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
     * Descriptor for GetIntimacyList, whose replies are IntimacyPage messages. It is kept apart
     * from the single-lookup GetIntimacy descriptor.
     */
    public static MethodDescriptor<GetIntimacyListRequest, IntimacyPage> getGetIntimacyListMethod() {
        MethodDescriptor intimacyList = UserGrpc.getIntimacyList;
        if (intimacyList == null) {
            synchronized (UserGrpc.class) {
                intimacyList = UserGrpc.getIntimacyList;
                if (intimacyList == null) {
                    // The request prototype is GetIntimacyListRequest and the full name ends in
                    // GetIntimacyList.
                    UserGrpc.getIntimacyList = intimacyList = MethodDescriptor.<GetIntimacyListRequest, IntimacyPage>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetIntimacyList")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetIntimacyListRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            IntimacyPage.getDefaultInstance()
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
        // AbstractAsyncStub.newStub passes this channel and default CallOptions to the factory,
        // and the anonymous factory builds the concrete UserStub type. Each call returns a new
        // stub. UserStub declares no fields of its own, so one stub can start many calls.
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<UserStub>() {
            @Override
            public UserStub newStub(io.grpc.Channel channel,
                                 io.grpc.CallOptions callOptions) {
                // Calls the private UserStub constructor, which code outside UserGrpc cannot call
                // directly.
                return new UserStub(channel, callOptions);
            }
        }, channel);
    }


    /**
     * The request is app.common.proto.BackPackGetsRequest. The response is the certify-specific message.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, IdentityInfo> getGetCertifyInfoMethod() {
        // Double-checked load of the GetCertifyInfo cache.
        MethodDescriptor certifyInfo = UserGrpc.getCertifyInfo;
        if (certifyInfo == null) {
            synchronized (UserGrpc.class) {
                certifyInfo = UserGrpc.getCertifyInfo;
                if (certifyInfo == null) {
                    // The reply marshaller parses IdentityInfo; the request side uses the shared
                    // message type.
                    UserGrpc.getCertifyInfo = certifyInfo = MethodDescriptor.<app.common.proto.BackPackGetsRequest, IdentityInfo>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetCertifyInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            IdentityInfo.getDefaultInstance()
                    )).build();
                }
            }
        }
        return certifyInfo;
    }

    /**
     * The response is app.common.proto.BackPackGetsRequest, like ModifyUserInfo and StartChatAndSetInfo.
     */
    public static MethodDescriptor<BlockRequest, app.common.proto.BackPackGetsRequest> getBlockMethod() {
        // Double-checked load of the Block cache. Several methods share this reply type, so only
        // the full name identifies this one.
        MethodDescriptor block = UserGrpc.block;
        if (block == null) {
            synchronized (UserGrpc.class) {
                block = UserGrpc.block;
                if (block == null) {
                    // The full name is SERVICE_NAME, a slash, then Block; BlockRequest's default
                    // instance is the request prototype.
                    UserGrpc.block = block = MethodDescriptor.<BlockRequest, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "Block")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            BlockRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).build();
                }
            }
        }
        return block;
    }

    /**
     * Descriptor for GetConsistentInfo: the request is the shared BackPackGetsRequest message and
     * the reply is a GetConsistentInfoResponse.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, GetConsistentInfoResponse> getGetConsistentInfoMethod() {
        MethodDescriptor consistentInfo = UserGrpc.getConsistentInfo;
        if (consistentInfo == null) {
            synchronized (UserGrpc.class) {
                consistentInfo = UserGrpc.getConsistentInfo;
                if (consistentInfo == null) {
                    // Replies are parsed with the GetConsistentInfoResponse default instance as
                    // prototype.
                    UserGrpc.getConsistentInfo = consistentInfo = MethodDescriptor.<app.common.proto.BackPackGetsRequest, GetConsistentInfoResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                            SERVICE_NAME, "GetConsistentInfo")
                    ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            app.common.proto.BackPackGetsRequest.getDefaultInstance()
                    )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                            GetConsistentInfoResponse.getDefaultInstance()
                    )).build();
                }
            }
        }
        return consistentInfo;
    }

    /**
     * Descriptor for BatchGetLeastHeatUpRecord. This getter and the ones after it put the fast
     * path first: a non-null cached value is returned at once, and only a null one leads into the
     * synchronized block. The result matches the nested form used above.
     */
    public static MethodDescriptor<BatchGetLeastHeatUpRecordRequest, BatchGetLeastHeatUpRecordResponse> getBatchGetLeastHeatUpRecordMethod() {
        MethodDescriptor leastHeatUpRecord = UserGrpc.batchGetLeastHeatUpRecord;
        // The early return keeps the common case free of locking.
        if (leastHeatUpRecord != null) return leastHeatUpRecord;
        synchronized (UserGrpc.class) {
            // Locked re-read, because another thread may have stored the descriptor after the
            // early check.
            leastHeatUpRecord = UserGrpc.batchGetLeastHeatUpRecord;
            if (leastHeatUpRecord == null) {
                // Uses the literal service string, as every getter from here to the end of the
                // class does. It must stay equal to SERVICE_NAME.
                UserGrpc.batchGetLeastHeatUpRecord = leastHeatUpRecord = MethodDescriptor.<BatchGetLeastHeatUpRecordRequest, BatchGetLeastHeatUpRecordResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "BatchGetLeastHeatUpRecord")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BatchGetLeastHeatUpRecordRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BatchGetLeastHeatUpRecordResponse.getDefaultInstance()
                )).build();
            }
        }
        // Returns whichever descriptor the field held or this thread built.
        return leastHeatUpRecord;

    }

    /**
     * Descriptor for GetIntimacy: GetIntimacyRequest in, GetIntimacyResponse out.
     */
    public static MethodDescriptor<GetIntimacyRequest, GetIntimacyResponse> getGetIntimacyMethod() {
        MethodDescriptor intimacy = UserGrpc.getIntimacy;
        if (intimacy != null) return intimacy;
        synchronized (UserGrpc.class) {
            intimacy = UserGrpc.getIntimacy;
            if (intimacy == null) {
                // Both marshallers take the default instances of this method's own request and
                // reply classes.
                UserGrpc.getIntimacy = intimacy = MethodDescriptor.<GetIntimacyRequest, GetIntimacyResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetIntimacy")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetIntimacyRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetIntimacyResponse.getDefaultInstance()
                )).build();
            }
        }
        return intimacy;

    }

    /**
     * Descriptor for IsBlocked, whose reply is a BlackListResult. Block and GetBlockList have
     * their own caches and descriptors.
     */
    public static MethodDescriptor<IsBlockedRequest, BlackListResult> getIsBlockedMethod() {
        MethodDescriptor isBlocked = UserGrpc.isBlocked;
        if (isBlocked != null) return isBlocked;
        synchronized (UserGrpc.class) {
            isBlocked = UserGrpc.isBlocked;
            if (isBlocked == null) {
                // The full name ends in IsBlocked; IsBlockedRequest is the request prototype.
                UserGrpc.isBlocked = isBlocked = MethodDescriptor.<IsBlockedRequest, BlackListResult>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "IsBlocked")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        IsBlockedRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BlackListResult.getDefaultInstance()
                )).build();
            }
        }
        return isBlocked;

    }

    /**
     * Descriptor for MarkMsgSessionRead. The reply marshaller uses EmptyResponse, not
     * EmptyResponse2.
     */
    public static MethodDescriptor<MarkMsgSessionReadRequest, EmptyResponse> getMarkMsgSessionReadMethod() {
        MethodDescriptor msgSessionRead = UserGrpc.markMsgSessionRead;
        if (msgSessionRead != null) return msgSessionRead;
        synchronized (UserGrpc.class) {
            msgSessionRead = UserGrpc.markMsgSessionRead;
            if (msgSessionRead == null) {
                // The request prototype is MarkMsgSessionReadRequest.
                UserGrpc.markMsgSessionRead = msgSessionRead = MethodDescriptor.<MarkMsgSessionReadRequest, EmptyResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "MarkMsgSessionRead")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        MarkMsgSessionReadRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        EmptyResponse.getDefaultInstance()
                )).build();
            }
        }
        return msgSessionRead;
    }

    /**
     * Descriptor for UpLoadQuestion: an UploadQuestions request, with the reply parsed as
     * BackPackGetsRequest.
     */
    public static MethodDescriptor<UploadQuestions, app.common.proto.BackPackGetsRequest> getUpLoadQuestionMethod() {
        MethodDescriptor questionDescriptor = UserGrpc.upLoadQuestion;
        if (questionDescriptor != null) return questionDescriptor;
        synchronized (UserGrpc.class) {
            questionDescriptor = UserGrpc.upLoadQuestion;
            if (questionDescriptor == null) {
                // The full name ends in UpLoadQuestion with that capitalization; a different
                // spelling would name a different remote method.
                UserGrpc.upLoadQuestion = questionDescriptor = MethodDescriptor.<UploadQuestions, app.common.proto.BackPackGetsRequest>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "UpLoadQuestion")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UploadQuestions.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        app.common.proto.BackPackGetsRequest.getDefaultInstance()
                )).build();
            }
        }
        return questionDescriptor;

    }

    /**
     * Descriptor for UserLoginTimSync, which replies with EmptyResponse2.
     */
    public static MethodDescriptor<app.common.proto.BackPackGetsRequest, EmptyResponse2> getUserLoginTimSyncMethod() {
        MethodDescriptor timSyncDescriptor = UserGrpc.userLoginTimSync;
        if (timSyncDescriptor != null) return timSyncDescriptor;
        synchronized (UserGrpc.class) {
            timSyncDescriptor = UserGrpc.userLoginTimSync;
            if (timSyncDescriptor == null) {
                // The request side uses the shared message type's default instance.
                UserGrpc.userLoginTimSync = timSyncDescriptor = MethodDescriptor.<app.common.proto.BackPackGetsRequest, EmptyResponse2>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "UserLoginTimSync")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        app.common.proto.BackPackGetsRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        EmptyResponse2.getDefaultInstance()
                )).build();
            }
        }
        return timSyncDescriptor;

    }

    /**
     * Descriptor for VerifyBegin; UserStub.verifyBegin starts calls with it.
     */
    public static MethodDescriptor<VerifyBeginRequest, VerifyBeginResponse> getVerifyBeginMethod() {
        MethodDescriptor verifyBegin = UserGrpc.verifyBegin;
        if (verifyBegin != null) return verifyBegin;
        synchronized (UserGrpc.class) {
            verifyBegin = UserGrpc.verifyBegin;
            if (verifyBegin == null) {
                // VerifyBeginRequest and VerifyBeginResponse default instances serve as the two
                // parsing prototypes.
                UserGrpc.verifyBegin = verifyBegin = MethodDescriptor.<VerifyBeginRequest, VerifyBeginResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "VerifyBegin")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        VerifyBeginRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        VerifyBeginResponse.getDefaultInstance()
                )).build();
            }
        }
        return verifyBegin;
    }

    /**
     * Descriptor for VerifyRet, sent as an OrderNoMessage and parsed as a VerifyRetResponse.
     */
    public static MethodDescriptor<OrderNoMessage, VerifyRetResponse> getVerifyRetMethod() {
        MethodDescriptor verifyRet = UserGrpc.verifyRet;
        if (verifyRet != null) return verifyRet;
        synchronized (UserGrpc.class) {
            verifyRet = UserGrpc.verifyRet;
            if (verifyRet == null) {
                // Same builder chain as the others, split across lines: UNARY type, full name,
                // tracing flag, then request and reply marshallers.
                UserGrpc.verifyRet = verifyRet = MethodDescriptor.<OrderNoMessage, VerifyRetResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.passport.User", "VerifyRet")).setSampledToLocalTracing(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                OrderNoMessage.getDefaultInstance()
                        )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                                VerifyRetResponse.getDefaultInstance()
                        )).build();
            }
        }
        return verifyRet;

    }

    /**
     * Descriptor for BusyStatusDot, whose request class comes from the imported UserOuterClass.
     */
    public static MethodDescriptor<UserOuterClass$BusyStatusDot$Req, BusyStatusDotResponse> getBusyStatusDotMethod() {
        MethodDescriptor busyStatusDot = UserGrpc.busyStatusDot;
        if (busyStatusDot != null) return busyStatusDot;
        synchronized (UserGrpc.class) {
            busyStatusDot = UserGrpc.busyStatusDot;
            if (busyStatusDot == null) {
                // The full name ends in BusyStatusDot, and the nested Req default instance is the
                // request prototype.
                UserGrpc.busyStatusDot = busyStatusDot = MethodDescriptor.<UserOuterClass$BusyStatusDot$Req, BusyStatusDotResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "BusyStatusDot")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserOuterClass$BusyStatusDot$Req.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        BusyStatusDotResponse.getDefaultInstance()
                )).build();
            }
        }
        return busyStatusDot;
    }

    /**
     * Descriptor for GetBlockList, whose reply is a UserListPage.
     */
    public static MethodDescriptor<GetBlockListRequest, UserListPage> getGetBlockListMethod() {
        MethodDescriptor blockList = UserGrpc.getBlockList;
        if (blockList != null) return blockList;
        synchronized (UserGrpc.class) {
            blockList = UserGrpc.getBlockList;
            if (blockList == null) {
                // GetBlockListRequest is the request prototype.
                UserGrpc.getBlockList = blockList = MethodDescriptor.<GetBlockListRequest, UserListPage>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetBlockList")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetBlockListRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserListPage.getDefaultInstance()
                )).build();
            }
        }
        return blockList;
    }

    /**
     * The response type is UserOuterClass$GetUserCardInfoRes, and the request is a plain
     * GetUserCardInfoRequest. Keep the two in step with the field declaration.
     */
    public static MethodDescriptor<GetUserCardInfoRequest, UserOuterClass$GetUserCardInfoRes> getGetUserCardInfoMethod() {
        // Fast path for the GetUserCardInfo cache.
        MethodDescriptor userCardInfo = UserGrpc.getUserCardInfo;
        if (userCardInfo != null) return userCardInfo;
        synchronized (UserGrpc.class) {
            userCardInfo = UserGrpc.getUserCardInfo;
            if (userCardInfo == null) {
                // The full name ends in GetUserCardInfo, and the reply prototype is the imported
                // outer class's nested response.
                UserGrpc.getUserCardInfo = userCardInfo = MethodDescriptor.<GetUserCardInfoRequest, UserOuterClass$GetUserCardInfoRes>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetUserCardInfo")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetUserCardInfoRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserOuterClass$GetUserCardInfoRes.getDefaultInstance()
                )).build();
            }
        }
        return userCardInfo;
    }

    /**
     * Descriptor for GetUserOnlineStatus, whose reply is a UserStatusList.
     */
    public static MethodDescriptor<GetUserOnlineStatusRequest, UserStatusList> getGetUserOnlineStatusMethod() {
        MethodDescriptor userOnlineStatus = UserGrpc.getUserOnlineStatus;
        if (userOnlineStatus != null) return userOnlineStatus;
        synchronized (UserGrpc.class) {
            userOnlineStatus = UserGrpc.getUserOnlineStatus;
            if (userOnlineStatus == null) {
                // GetUserOnlineStatusRequest is the request prototype.
                UserGrpc.getUserOnlineStatus = userOnlineStatus = MethodDescriptor.<GetUserOnlineStatusRequest, UserStatusList>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                        "com.velneria.passport.User", "GetUserOnlineStatus")
                ).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        GetUserOnlineStatusRequest.getDefaultInstance()
                )).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                        UserStatusList.getDefaultInstance()
                )).build();
            }
        }
        return userOnlineStatus;
    }

    /**
     * Asynchronous client for the service. Each method starts one unary call and returns before
     * any reply, and the outcome reaches the given StreamObserver. The with... methods inherited
     * from AbstractStub return new stubs through build instead of changing this one.
     */
    public static final class UserStub extends io.grpc.stub.AbstractAsyncStub<UserStub> {

        /**
         * Private, so stubs come only from newStub or from build on an existing stub.
         */
        private UserStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // The base class keeps the channel and options that getChannel and getCallOptions
            // later return.
            super(channel, callOptions);
        }

        /**
         * AbstractStub calls build when it needs a copy with changed options, such as a deadline.
         * It must return a UserStub so that chained calls keep this class's methods.
         */
        @Override
        protected UserStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new UserStub(channel, callOptions);
        }

        /**
         * Starts a Balance call with a WithItemMessage request.
         */
        public void balance(WithItemMessage request, io.grpc.stub.StreamObserver<BalanceSnapshot> responseObserver) {
            // newCall creates a fresh ClientCall from the stub's channel and call options each
            // time. asyncUnaryCall then starts it, sends the request and half-closes it. A
            // successful reply arrives as onNext followed by onCompleted, and a failure as
            // onError.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getBalanceMethod(), getCallOptions()
            ), request, responseObserver);
        }

        /**
         * The request must be an app.common.proto.BackPackGetsRequest message, because the descriptor's marshaller is built
         * for that type.
         */
        public void cancelDisuse(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // The call is typed by getCancelDisuseMethod, so the CancelDisuse method name, not the
            // parameter type, selects the server method.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getCancelDisuseMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void syncLocation(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // SyncLocation is selected by its descriptor; the request class is the same one
            // cancelDisuse and unsubscribe take.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getSyncLocationMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void getQuestion(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<QuestionList> responseObserver) {
            // Uses the GetQuestion descriptor, so the reply is parsed as a QuestionList.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getGetQuestionMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void getRandomNicknameByGender(Gender request, io.grpc.stub.StreamObserver<Nicknames> responseObserver) {
            // The Gender request goes out through the GetRandomNicknameByGender descriptor's
            // marshaller.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getGetRandomNicknameByGenderMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void getRandomNickname(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<NicknameMessage> responseObserver) {
            // Uses the GetRandomNickname descriptor, not the by-gender one, so replies are
            // NicknameMessage.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getGetRandomNicknameMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void getUserInfo(SessionRequest request, io.grpc.stub.StreamObserver<GetUserInfoResponse> responseObserver) {
            // The SessionRequest is serialized by the GetUserInfo descriptor's request marshaller.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getGetUserInfoMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void modifyUserInfo(ProfileRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // Replies to ModifyUserInfo are parsed with the shared message type's prototype.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getModifyUserInfoMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void unsubscribe(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // Unsubscribe is selected only by its descriptor's full name.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getUnsubscribeMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void heatUpFree(PeerUidRequest request, io.grpc.stub.StreamObserver<UidHeatUp> responseObserver) {
            // Same call steps as the other methods, written on one line.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getHeatUpFreeMethod(), getCallOptions()), request, responseObserver);
        }

        public void startChatAndSetInfo(PeerUidRequest request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // Shares the PeerUidRequest request type with heatUpFree, but the descriptor sends the
            // call to StartChatAndSetInfo.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getStartChatAndSetInfoMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void upLoadQuestion(UploadQuestions request, io.grpc.stub.StreamObserver<app.common.proto.BackPackGetsRequest> responseObserver) {
            // The UploadQuestions request goes out under the UpLoadQuestion name.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getUpLoadQuestionMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void userLoginTimSync(app.common.proto.BackPackGetsRequest request, io.grpc.stub.StreamObserver<EmptyResponse2> responseObserver) {
            // The reply is parsed as EmptyResponse2.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getUserLoginTimSyncMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void verifyBegin(VerifyBeginRequest request, io.grpc.stub.StreamObserver<VerifyBeginResponse> responseObserver) {
            // Starts VerifyBegin; the observer receives a VerifyBeginResponse.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getVerifyBeginMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void verifyRet(OrderNoMessage request, io.grpc.stub.StreamObserver<VerifyRetResponse> responseObserver) {
            // Starts VerifyRet with an OrderNoMessage request.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getVerifyRetMethod(), getCallOptions()
            ), request, responseObserver);
        }

        public void busyStatusDot(UserOuterClass$BusyStatusDot$Req request, io.grpc.stub.StreamObserver<BusyStatusDotResponse> responseObserver) {
            // The request is the nested Req class from the imported outer class, serialized by the
            // BusyStatusDot request marshaller.
            ClientCalls.asyncUnaryCall(getChannel().newCall(UserGrpc.getBusyStatusDotMethod(), getCallOptions()
            ), request, responseObserver);
        }
    }

}
