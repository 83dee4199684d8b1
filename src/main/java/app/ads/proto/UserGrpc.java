package app.ads.proto;

import com.velneria.passport.UserOuterClass$BusyStatusDot$Req;
import com.velneria.passport.UserOuterClass$GetUserCardInfoRes;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;
import j.a.d_2;
import j.a.j1.a.b_2;
import j.a.k1.a;
import j.a.k1.f_2;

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
     * Methods whose request or response type is h.f0.d.q use that same type on both ends where it
     * appears. For those methods the field and accessor generics must stay in step with the
     * marshaller built from its default instance.
     */
    public static volatile MethodDescriptor<BlockReq, h.f0.d.q> block;
    public static volatile MethodDescriptor<UserOuterClass$BusyStatusDot$Req, BusyStatusDotRes> busyStatusDot;

    public static volatile MethodDescriptor<h.f0.d.q, h.f0.d.q> cancelDisuse;

    public static volatile MethodDescriptor<GetBlockListReq, GetBlockListRes> getBlockList;

    public static volatile MethodDescriptor<h.f0.d.q, GetCertifyInfoRes> getCertifyInfo;

    public static volatile MethodDescriptor<h.f0.d.q, GetConsistentInfoRes> getConsistentInfo;

    public static volatile MethodDescriptor<GetIntimacyListReq, GetIntimacyListRes> getIntimacyList;

    public static volatile MethodDescriptor<GetIntimacyReq, GetIntimacyRes> getIntimacy;

    public static volatile MethodDescriptor<GetQuestionReq, GetQuestionRes> getQuestion;

    public static volatile MethodDescriptor<GetRandomNicknameByGenderReq, GetRandomNicknameByGenderRes> getRandomNicknameByGender;

    public static volatile MethodDescriptor<h.f0.d.q, GetRandomNicknameRes> getRandomNickname;

    public static volatile MethodDescriptor<GetUserCardInfoReq, UserOuterClass$GetUserCardInfoRes> getUserCardInfo;

    public static volatile MethodDescriptor<GetUserInfoReq, GetUserInfoRes> getUserInfo;

    public static volatile MethodDescriptor<GetUserOnlineStatusReq, GetUserOnlineStatusRes> getUserOnlineStatus;

    public static volatile MethodDescriptor<HeatUpFreeReq, HeatUpFreeRes> heatUpFree;

    public static volatile MethodDescriptor<IsBlockedReq, IsBlockedRes> isBlocked;

    public static volatile MethodDescriptor<MarkMsgSessionReadReq, MarkMsgSessionReadRes> markMsgSessionRead;

    public static volatile MethodDescriptor<ModifyUserInfoReq, h.f0.d.q> modifyUserInfo;

    public static volatile MethodDescriptor<StartChatAndSetInfoReq, h.f0.d.q> startChatAndSetInfo;
    public static volatile MethodDescriptor<h.f0.d.q, h.f0.d.q> syncLocation;

    public static volatile MethodDescriptor<h.f0.d.q, h.f0.d.q> unsubscribe;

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
                    balance = UserGrpc.balance = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "Balance")).e(true).c(b_2.b(
                            BalanceReq.getDefaultInstance())).d(b_2.b(
                            BalanceRes.getDefaultInstance())).a();
                }
            }
        }
        // After the first successful build this is always the same instance, so callers may
        // compare or cache it.
        return balance;
    }

    /**
     * Request and response are both h.f0.d.q here. The call therefore carries that message type on
     * both ends, not a method-specific message.
     */
    public static MethodDescriptor<h.f0.d.q, h.f0.d.q> cancelDisuseDescriptor() {
        MethodDescriptor cancelDisuse = UserGrpc.cancelDisuse;
        if (cancelDisuse == null) {
            synchronized (UserGrpc.class) {
                cancelDisuse = UserGrpc.cancelDisuse;
                if (cancelDisuse == null) {
                    UserGrpc.cancelDisuse = cancelDisuse = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b("com.velneria.passport.User", "CancelDisuse")).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance())).d(b_2.b(
                            h.f0.d.q.getDefaultInstance())).a();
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
                    UserGrpc.getQuestion = qu = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetQuestion")).e(true).c(b_2.b(
                            GetQuestionReq.getDefaultInstance())).d(b_2.b(
                            GetQuestionRes.getDefaultInstance())).a();
                }
            }
        }
        return qu;
    }

    /**
     * The request is h.f0.d.q instead of a dedicated request type. Only GetRandomNicknameByGender
     * takes its own request message.
     */
    public static MethodDescriptor<h.f0.d.q, GetRandomNicknameRes> getRandomNicknameDescriptor() {
        MethodDescriptor randomNickname = UserGrpc.getRandomNickname;
        if (randomNickname == null) {
            synchronized (UserGrpc.class) {
                randomNickname = UserGrpc.getRandomNickname;
                if (randomNickname == null) {
                    UserGrpc.getRandomNickname = randomNickname = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetRandomNickname")
                    ).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).d(b_2.b(
                            GetRandomNicknameRes.getDefaultInstance()
                    )).a();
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
                    UserGrpc.getRandomNicknameByGender = randomNicknameByGender = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetRandomNicknameByGender")).e(true).c(b_2.b(
                            GetRandomNicknameByGenderReq.getDefaultInstance())).d(b_2.b(
                            GetRandomNicknameByGenderRes.getDefaultInstance())).a();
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
                    UserGrpc.getUserInfo = userInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            "com.velneria.passport.User", "GetUserInfo")).e(true).c(b_2.b(
                            GetUserInfoReq.getDefaultInstance())).d(b_2.b(
                            GetUserInfoRes.getDefaultInstance())).a();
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
                    UserGrpc.heatUpFree = heatUpFree = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "HeatUpFree")
                    ).e(true).c(b_2.b(
                            HeatUpFreeReq.getDefaultInstance()
                    )).d(b_2.b(
                            HeatUpFreeRes.getDefaultInstance()
                    )).a();
                }
            }
        }
        return heatUpFree;
    }

    /**
     * The response is h.f0.d.q, so callers get back that type rather than a
     * ModifyUserInfo-specific result.
     */
    public static MethodDescriptor<ModifyUserInfoReq, h.f0.d.q> modifyUserInfoDescriptor() {
        MethodDescriptor modifyUserInfo = UserGrpc.modifyUserInfo;
        if (modifyUserInfo == null) {
            synchronized (UserGrpc.class) {
                modifyUserInfo = UserGrpc.modifyUserInfo;
                if (modifyUserInfo == null) {
                    UserGrpc.modifyUserInfo = modifyUserInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "ModifyUserInfo")).e(true).c(b_2.b(
                            ModifyUserInfoReq.getDefaultInstance())).d(b_2.b(
                            h.f0.d.q.getDefaultInstance())).a();
                }
            }
        }
        return modifyUserInfo;


    }

    public static MethodDescriptor<StartChatAndSetInfoReq, h.f0.d.q> startChatAndSetInfoDescriptor() {
        MethodDescriptor startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
        if (startChatAndSetInfo == null) {
            synchronized (UserGrpc.class) {
                startChatAndSetInfo = UserGrpc.startChatAndSetInfo;
                if (startChatAndSetInfo == null) {
                    UserGrpc.startChatAndSetInfo = startChatAndSetInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "StartChatAndSetInfo")
                    ).e(true).c(b_2.b(
                            StartChatAndSetInfoReq.getDefaultInstance()
                    )).d(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).a();
                }
            }
        }
        return startChatAndSetInfo;
    }

    /**
     * Both ends use h.f0.d.q, as CancelDisuse and Unsubscribe do.
     */
    public static MethodDescriptor<h.f0.d.q, h.f0.d.q> syncLocationDescriptor() {
        MethodDescriptor syncLocation = UserGrpc.syncLocation;
        if (syncLocation == null) {
            synchronized (UserGrpc.class) {
                syncLocation = UserGrpc.syncLocation;
                if (syncLocation == null) {
                    UserGrpc.syncLocation = syncLocation = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "SyncLocation")
                    ).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).d(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).a();
                }
            }
        }
        return syncLocation;
    }

    /**
     * Built lazily the same way. Both request and response use the h.f0.d.q marshaller.
     */
    public static MethodDescriptor<h.f0.d.q, h.f0.d.q> unsubscribeDescriptor() {
        MethodDescriptor unsubscribe = UserGrpc.unsubscribe;
        if (unsubscribe == null) {
            synchronized (UserGrpc.class) {
                unsubscribe = UserGrpc.unsubscribe;
                if (unsubscribe == null) {
                    UserGrpc.unsubscribe = unsubscribe = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "Unsubscribe")
                    ).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).d(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).a();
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
                    UserGrpc.getIntimacyList = intimacyList = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetIntimacyList")
                    ).e(true).c(b_2.b(
                            GetIntimacyListReq.getDefaultInstance()
                    )).d(b_2.b(
                            GetIntimacyListRes.getDefaultInstance()
                    )).a();
                }
            }
        }
        return intimacyList;
    }

    /**
     * Creates a new async stub for the service
     */
    public static UserStub newStub(j.a.e_2 channel) {
        // The anonymous factory tells the library how to create a UserStub from a channel and call
        // options. The library may use it again to derive stubs with changed options.
        return j.a.k1.a.c(new j.a.k1.b_2.a<UserStub>() {
            @Override
            public UserStub a(j.a.e_2 channel,
                                 j.a.d_2 callOptions) {
                // The UserStub constructor is private, so this factory is the only way code
                // outside UserStub gets an instance.
                return new UserStub(channel, callOptions);
            }
        }, channel);
    }


    /**
     * The request is h.f0.d.q. The response is the certify-specific message.
     */
    public static MethodDescriptor<h.f0.d.q, GetCertifyInfoRes> getCertifyInfoDescriptor() {
        MethodDescriptor certifyInfo = UserGrpc.getCertifyInfo;
        if (certifyInfo == null) {
            synchronized (UserGrpc.class) {
                certifyInfo = UserGrpc.getCertifyInfo;
                if (certifyInfo == null) {
                    UserGrpc.getCertifyInfo = certifyInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetCertifyInfo")
                    ).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).d(b_2.b(
                            GetCertifyInfoRes.getDefaultInstance()
                    )).a();
                }
            }
        }
        return certifyInfo;
    }

    /**
     * The response is h.f0.d.q, like ModifyUserInfo and StartChatAndSetInfo.
     */
    public static MethodDescriptor<BlockReq, h.f0.d.q> blockDescriptor() {
        MethodDescriptor block = UserGrpc.block;
        if (block == null) {
            synchronized (UserGrpc.class) {
                block = UserGrpc.block;
                if (block == null) {
                    UserGrpc.block = block = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "Block")
                    ).e(true).c(b_2.b(
                            BlockReq.getDefaultInstance()
                    )).d(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).a();
                }
            }
        }
        return block;
    }

    public static MethodDescriptor<h.f0.d.q, GetConsistentInfoRes> getConsistentInfoDescriptor() {
        MethodDescriptor consistentInfo = UserGrpc.getConsistentInfo;
        if (consistentInfo == null) {
            synchronized (UserGrpc.class) {
                consistentInfo = UserGrpc.getConsistentInfo;
                if (consistentInfo == null) {
                    UserGrpc.getConsistentInfo = consistentInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                            SERVICE_NAME, "GetConsistentInfo")
                    ).e(true).c(b_2.b(
                            h.f0.d.q.getDefaultInstance()
                    )).d(b_2.b(
                            GetConsistentInfoRes.getDefaultInstance()
                    )).a();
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
                UserGrpc.batchGetLeastHeatUpRecord = leastHeatUpRecord = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "BatchGetLeastHeatUpRecord")
                ).e(true).c(b_2.b(
                        BatchGetLeastHeatUpRecordReq.getDefaultInstance()
                )).d(b_2.b(
                        BatchGetLeastHeatUpRecordRes.getDefaultInstance()
                )).a();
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
                UserGrpc.getIntimacy = intimacy = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "GetIntimacy")
                ).e(true).c(b_2.b(
                        GetIntimacyReq.getDefaultInstance()
                )).d(b_2.b(
                        GetIntimacyRes.getDefaultInstance()
                )).a();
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
                UserGrpc.isBlocked = isBlocked = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "IsBlocked")
                ).e(true).c(b_2.b(
                        IsBlockedReq.getDefaultInstance()
                )).d(b_2.b(
                        IsBlockedRes.getDefaultInstance()
                )).a();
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
                UserGrpc.markMsgSessionRead = msgSessionRead = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "MarkMsgSessionRead")
                ).e(true).c(b_2.b(
                        MarkMsgSessionReadReq.getDefaultInstance()
                )).d(b_2.b(
                        MarkMsgSessionReadRes.getDefaultInstance()
                )).a();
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
                UserGrpc.upLoadQuestion = questionDescriptor = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "UpLoadQuestion")
                ).e(true).c(b_2.b(
                        UpLoadQuestionReq.getDefaultInstance()
                )).d(b_2.b(
                        UpLoadQuestionRes.getDefaultInstance()
                )).a();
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
                UserGrpc.userLoginTimSync = timSyncDescriptor = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "UserLoginTimSync")
                ).e(true).c(b_2.b(
                        UserLoginTimSyncReq.getDefaultInstance()
                )).d(b_2.b(
                        UserLoginTimSyncRes.getDefaultInstance()
                )).a();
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
                UserGrpc.verifyBegin = verifyBegin = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "VerifyBegin")
                ).e(true).c(b_2.b(
                        VerifyBeginReq.getDefaultInstance()
                )).d(b_2.b(
                        VerifyBeginRes.getDefaultInstance()
                )).a();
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
                UserGrpc.verifyRet = verifyRet = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY)
                        .b(MethodDescriptor.b("com.velneria.passport.User", "VerifyRet")).e(true)
                        .c(b_2.b(
                                VerifyRetReq.getDefaultInstance()
                        )).d(b_2.b(
                                VerifyRetRes.getDefaultInstance()
                        )).a();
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
                UserGrpc.busyStatusDot = busyStatusDot = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "BusyStatusDot")).e(true).c(b_2.b(
                        UserOuterClass$BusyStatusDot$Req.getDefaultInstance()
                )).d(b_2.b(
                        BusyStatusDotRes.getDefaultInstance()
                )).a();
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
                UserGrpc.getBlockList = blockList = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "GetBlockList")
                ).e(true).c(b_2.b(
                        GetBlockListReq.getDefaultInstance()
                )).d(b_2.b(
                        GetBlockListRes.getDefaultInstance()
                )).a();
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
                UserGrpc.getUserCardInfo = userCardInfo = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "GetUserCardInfo")
                ).e(true).c(b_2.b(
                        GetUserCardInfoReq.getDefaultInstance()
                )).d(b_2.b(
                        UserOuterClass$GetUserCardInfoRes.getDefaultInstance()
                )).a();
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
                UserGrpc.getUserOnlineStatus = userOnlineStatus = MethodDescriptor.g().f(MethodDescriptor.MethodType.UNARY).b(MethodDescriptor.b(
                        "com.velneria.passport.User", "GetUserOnlineStatus")
                ).e(true).c(b_2.b(
                        GetUserOnlineStatusReq.getDefaultInstance()
                )).d(b_2.b(
                        GetUserOnlineStatusRes.getDefaultInstance()
                )).a();
            }
        }
        return userOnlineStatus;
    }

    /**
     * Client-side async stub. Each method starts one unary call and delivers the result, or the
     * failure, to the given observer instead of returning it.
     */
    public static final class UserStub extends a<UserStub> {

        /**
         * Private so that instances come only from UserGrpc.newStub or from the library's factory.
         */
        private UserStub(j.a.e_2 channel, d_2 callOptions) {
            super(channel, callOptions);
        }

        /**
         * Each call gets a fresh call from the stub's channel using the shared descriptor and the
         * stub's current call options. A stub can therefore be reused for many requests.
         */
        public void balance(BalanceReq request, f_2<BalanceRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.balanceDescriptor(), a()
            ), request, responseObserver);
        }

        /**
         * The request must be an h.f0.d.q message, because the descriptor's marshaller is built
         * for that type.
         */
        public void cancelDisuse(h.f0.d.q request, f_2<h.f0.d.q> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.cancelDisuseDescriptor(), a()
            ), request, responseObserver);
        }

        public void syncLocation(h.f0.d.q request, f_2<h.f0.d.q> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.syncLocationDescriptor(), a()
            ), request, responseObserver);
        }

        public void getQuestion(GetQuestionReq request, f_2<GetQuestionRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.getQuestionDescriptor(), a()
            ), request, responseObserver);
        }

        public void getRandomNicknameByGender(GetRandomNicknameByGenderReq request, f_2<GetRandomNicknameByGenderRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.getRandomNicknameByGenderDescriptor(), a()
            ), request, responseObserver);
        }

        public void getRandomNickname(h.f0.d.q request, f_2<GetRandomNicknameRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.getRandomNicknameDescriptor(), a()
            ), request, responseObserver);
        }

        public void getUserInfo(GetUserInfoReq request, f_2<GetUserInfoRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.getUserInfoDescriptor(), a()
            ), request, responseObserver);
        }

        public void modifyUserInfo(ModifyUserInfoReq request, f_2<h.f0.d.q> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.modifyUserInfoDescriptor(), a()
            ), request, responseObserver);
        }

        public void unsubscribe(h.f0.d.q request, f_2<h.f0.d.q> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.unsubscribeDescriptor(), a()
            ), request, responseObserver);
        }

        public void heatUpFree(HeatUpFreeReq request, f_2<HeatUpFreeRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.heatUpFreeDescriptor(), a()), request, responseObserver);
        }

        public void startChatAndSetInfo(StartChatAndSetInfoReq request, f_2<h.f0.d.q> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.startChatAndSetInfoDescriptor(), a()
            ), request, responseObserver);
        }

        public void upLoadQuestion(UpLoadQuestionReq request, f_2<UpLoadQuestionRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.upLoadQuestionDescriptor(), a()
            ), request, responseObserver);
        }

        public void userLoginTimSync(UserLoginTimSyncReq request, f_2<UserLoginTimSyncRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.userLoginTimSyncDescriptor(), a()
            ), request, responseObserver);
        }

        public void verifyBegin(VerifyBeginReq request, f_2<VerifyBeginRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.verifyBeginDescriptor(), a()
            ), request, responseObserver);
        }

        public void verifyRet(VerifyRetReq request, f_2<VerifyRetRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.verifyRetDescriptor(), a()
            ), request, responseObserver);
        }

        /**
         * The request must be the nested UserOuterClass$BusyStatusDot$Req type, matching
         * busyStatusDotDescriptor.
         */
        public void busyStatusDot(UserOuterClass$BusyStatusDot$Req request, f_2<BusyStatusDotRes> responseObserver) {
            ClientCalls.a(b().h(UserGrpc.busyStatusDotDescriptor(), a()
            ), request, responseObserver);
        }
    }

}
