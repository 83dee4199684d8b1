package app.media.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * A photo added to the user's resources: its address.
 */
public final class PhotoItem extends GeneratedMessageLite<PhotoItem, PhotoItem.PhotoItemBuilder> {
    private static final PhotoItem DEFAULT_INSTANCE;
    private static volatile Parser<PhotoItem> PARSER;

    private PhotoItem() {
    }

    private String url_ = "";

    public String getUrl() {
        return url_;
    }

    private void setUrl(String value) {
        value.getClass();
        url_ = value;
    }

    public static final class PhotoItemBuilder extends GeneratedMessageLite.Builder<PhotoItem, PhotoItemBuilder> {
        private PhotoItemBuilder() {
            super(PhotoItem.DEFAULT_INSTANCE);
        }

        public PhotoItemBuilder setUrl(String value) {
            copyOnWrite();
            instance.setUrl(value);
            return this;
        }
    }

    public static PhotoItem parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PhotoItemBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PhotoItemBuilder newBuilder(PhotoItem prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PhotoItem();
            case NEW_BUILDER:
                return new PhotoItemBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PhotoItem> parser = PARSER;
                if (parser == null) {
                    synchronized (PhotoItem.class) {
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

    public static PhotoItem getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PhotoItem> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        PhotoItem defaultInstance = new PhotoItem();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PhotoItem.class, defaultInstance);
    }
}
