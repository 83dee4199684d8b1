package app.proto.user;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.Parser;

import java.util.List;

/** Saves contact numbers: the keys name the fields of contact_info that are saved. key = 1, contact_info = 2. */
public final class ModifyContactInfoRequest extends GeneratedMessageLite<ModifyContactInfoRequest, ModifyContactInfoRequest.Builder> {
    private static final ModifyContactInfoRequest DEFAULT_INSTANCE;
    private static volatile Parser<ModifyContactInfoRequest> PARSER;
    private Internal.ProtobufList<String> key_ = GeneratedMessageLite.emptyProtobufList();
    private ContactInfo contactInfo_;

    static {
        ModifyContactInfoRequest defaultInstance = new ModifyContactInfoRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ModifyContactInfoRequest.class, defaultInstance);
    }

    private ModifyContactInfoRequest() {
    }

    public List<String> getKeyList() {
        return key_;
    }

    public ContactInfo getContactInfo() {
        return contactInfo_ == null ? ContactInfo.getDefaultInstance() : contactInfo_;
    }

    public static ModifyContactInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ModifyContactInfoRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"key_", "contactInfo_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u021a\u0002\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ModifyContactInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (ModifyContactInfoRequest.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ModifyContactInfoRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder addKey(String value) {
            copyOnWrite();
            if (!instance.key_.isModifiable()) instance.key_ = GeneratedMessageLite.mutableCopy(instance.key_);
            instance.key_.add(value);
            return this;
        }

        public Builder setContactInfo(ContactInfo value) {
            copyOnWrite();
            instance.contactInfo_ = value;
            return this;
        }
    }
}
