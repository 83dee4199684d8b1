package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.velneria.passport.SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum;

/**
 * The sub banner's speed-pair request: the kind of call (video or voice) to be paired for.
 */
public final class MarginalPairRequest extends GeneratedMessageLite<MarginalPairRequest, MarginalPairRequest.Builder> {
    private static final MarginalPairRequest DEFAULT_INSTANCE;
    private static volatile Parser<MarginalPairRequest> PARSER;

    private int pairType_;

    private MarginalPairRequest() {
    }

    public int getPairTypeValue() {
        return pairType_;
    }

    public SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum getPairType() {
        SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum result = SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum.forNumber(pairType_);
        return result == null ? SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum.UNRECOGNIZED : result;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MarginalPairRequest, Builder> {
        private Builder() {
            super(MarginalPairRequest.DEFAULT_INSTANCE);
        }

        public Builder setPairType(SubBannerOuterClass$GetSpeedPairReq$pairTypeEnum value) {
            copyOnWrite();
            instance.pairType_ = value.getNumber();
            return this;
        }

        public Builder setPairTypeValue(int value) {
            copyOnWrite();
            instance.pairType_ = value;
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MarginalPairRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"pairType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MarginalPairRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MarginalPairRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static MarginalPairRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        MarginalPairRequest defaultInstance = new MarginalPairRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MarginalPairRequest.class, defaultInstance);
    }
}
