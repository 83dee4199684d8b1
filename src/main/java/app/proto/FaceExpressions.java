package app.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Internal;

/** A tracked face for the 3D scene engine: its expression weights (express = 1) and the left eye's rotation (eye_l_rotation = 2). */
public final class FaceExpressions extends GeneratedMessageLite<FaceExpressions, FaceExpressions.Builder> {
    private static final FaceExpressions DEFAULT_INSTANCE;
    private static volatile Parser<FaceExpressions> PARSER;
    private Internal.FloatList express_;
    private Quaternion eyeLRotation_;

    static {
        FaceExpressions defaultInstance = new FaceExpressions();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FaceExpressions.class, defaultInstance);
    }

    private FaceExpressions() {
        express_ = emptyFloatList();
    }

    public static FaceExpressions getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static FaceExpressions parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public java.util.List<Float> getExpressList() {
        return express_;
    }

    public boolean hasEyeLRotation() {
        return eyeLRotation_ != null;
    }

    public Quaternion getEyeLRotation() {
        return eyeLRotation_ == null ? Quaternion.getDefaultInstance() : eyeLRotation_;
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaceExpressions();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"express_", "eyeLRotation_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001$\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<FaceExpressions> parser = PARSER;
                if (parser == null) {
                    synchronized (FaceExpressions.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<FaceExpressions, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addExpress(float value) {
            copyOnWrite();
            if (!instance.express_.isModifiable()) {
                instance.express_ = GeneratedMessageLite.mutableCopy(instance.express_);
            }
            instance.express_.addFloat(value);
            return this;
        }

        public Builder setEyeLRotation(Quaternion.Builder value) {
            copyOnWrite();
            instance.eyeLRotation_ = value.build();
            return this;
        }
    }
}
