package app.link.messages;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import java.util.Collections;
import java.util.List;

/**
 * The Link service's GetRecord answer: the user's call records.
 */
public final class RecordList extends GeneratedMessageLite<RecordList, RecordList.Builder> {
    private static final RecordList DEFAULT_INSTANCE;
    private static volatile Parser<RecordList> PARSER;

    private RecordList() {
    }

    private Internal.ProtobufList<com.velneria.link.RecordOuterClass$Record> records_ = GeneratedMessageLite.emptyProtobufList();

    public List<com.velneria.link.RecordOuterClass$Record> getRecordsList() {
        return Collections.unmodifiableList(records_);
    }

    public int getRecordsCount() {
        return records_.size();
    }

    public com.velneria.link.RecordOuterClass$Record getRecords(int index) {
        return records_.get(index);
    }

    private void addRecords(com.velneria.link.RecordOuterClass$Record value) {
        value.getClass();
        if (!records_.isModifiable()) {
            records_ = GeneratedMessageLite.mutableCopy(records_);
        }
        records_.add(value);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RecordList, Builder> {
        private Builder() {
            super(RecordList.DEFAULT_INSTANCE);
        }

        public Builder addRecords(com.velneria.link.RecordOuterClass$Record value) {
            copyOnWrite();
            instance.addRecords(value);
            return this;
        }
    }

    public static RecordList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RecordList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", new Object[]{"records_", com.velneria.link.RecordOuterClass$Record.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RecordList> parser = PARSER;
                if (parser == null) {
                    synchronized (RecordList.class) {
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

    public static RecordList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RecordList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        RecordList defaultInstance = new RecordList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RecordList.class, defaultInstance);
    }
}
