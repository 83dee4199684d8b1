package app.proto.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** A user's contact numbers, as the contact page sends them: phone = 1, qq = 2. */
public final class ContactInfo extends GeneratedMessageLite<ContactInfo, ContactInfo.Builder> {
    private static final ContactInfo DEFAULT_INSTANCE;
    private static volatile Parser<ContactInfo> PARSER;
    private String phone_ = "";
    private String qq_ = "";

    static {
        ContactInfo defaultInstance = new ContactInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ContactInfo.class, defaultInstance);
    }

    private ContactInfo() {
    }

    public String getPhone() {
        return phone_;
    }

    public String getQq() {
        return qq_;
    }

    public static ContactInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ContactInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"phone_", "qq_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ContactInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (ContactInfo.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ContactInfo, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setPhone(String value) {
            copyOnWrite();
            instance.phone_ = value;
            return this;
        }

        public Builder setQq(String value) {
            copyOnWrite();
            instance.qq_ = value;
            return this;
        }
    }
}
