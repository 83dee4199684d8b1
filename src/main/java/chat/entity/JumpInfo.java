package chat.entity;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * Where an official message leads when tapped (field jump_info of OfficalMessage). No caller reads its
 * fields; whatever the server sends in it is kept as unknown fields and written back unchanged.
 */
public final class JumpInfo extends GeneratedMessageLite<JumpInfo, JumpInfo.Builder> {
    private static final JumpInfo DEFAULT_INSTANCE;
    private static volatile Parser<JumpInfo> PARSER;

    static {
        JumpInfo defaultInstance = new JumpInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(JumpInfo.class, defaultInstance);
    }

    private JumpInfo() {
    }

    public static JumpInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(JumpInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<JumpInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new JumpInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<JumpInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (JumpInfo.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<JumpInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
