package app.gift;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class GiftResourceList extends GeneratedMessageLite<GiftResourceList, GiftResourceList.Builder> {
    private static final GiftResourceList DEFAULT_INSTANCE = new GiftResourceList();
    public static final int NEED_LOAD_FIELD_NUMBER = 3;
    private static volatile Parser<GiftResourceList> PARSER = null;
    public static final int RESOURCE_INFOS_FIELD_NUMBER = 1;
    private boolean needLoad_;
    private ProtobufList<GiftResource> resourceInfos_ = emptyProtobufList();

    public static final class Builder extends GeneratedMessageLite.Builder<GiftResourceList, GiftResourceList.Builder> {

        public Builder addAllResourceInfos(Iterable<? extends GiftResource> values) {
            copyOnWrite();
            ((GiftResourceList) this.instance).addAllResourceInfos(values);
            return this;
        }

        public Builder addResourceInfos(GiftResource value) {
            copyOnWrite();
            ((GiftResourceList) this.instance).addResourceInfos(value);
            return this;
        }

        public Builder addResourceInfos(int index, GiftResource value) {
            copyOnWrite();
            ((GiftResourceList) this.instance).addResourceInfos(index, value);
            return this;
        }

        public Builder addResourceInfos(int index, GiftResource.Builder builderForValue) {
            copyOnWrite();
            ((GiftResourceList) this.instance).addResourceInfos(index, (GiftResource) builderForValue.build());
            return this;
        }

        public Builder addResourceInfos(GiftResource.Builder builderForValue) {
            copyOnWrite();
            ((GiftResourceList) this.instance).addResourceInfos((GiftResource) builderForValue.build());
            return this;
        }

        public Builder clearNeedLoad() {
            copyOnWrite();
            ((GiftResourceList) this.instance).clearNeedLoad();
            return this;
        }

        public Builder clearResourceInfos() {
            copyOnWrite();
            ((GiftResourceList) this.instance).clearResourceInfos();
            return this;
        }

        public boolean getNeedLoad() {
            return ((GiftResourceList) this.instance).getNeedLoad();
        }

        public GiftResource getResourceInfos(int index) {
            return ((GiftResourceList) this.instance).getResourceInfos(index);
        }

        public int getResourceInfosCount() {
            return ((GiftResourceList) this.instance).getResourceInfosCount();
        }

        public List<GiftResource> getResourceInfosList() {
            return Collections.unmodifiableList(((GiftResourceList) this.instance).getResourceInfosList());
        }

        public Builder removeResourceInfos(int index) {
            copyOnWrite();
            ((GiftResourceList) this.instance).removeResourceInfos(index);
            return this;
        }

        public Builder setNeedLoad(boolean value) {
            copyOnWrite();
            ((GiftResourceList) this.instance).setNeedLoad(value);
            return this;
        }

        public Builder setResourceInfos(int index, GiftResource value) {
            copyOnWrite();
            ((GiftResourceList) this.instance).setResourceInfos(index, value);
            return this;
        }

        public Builder setResourceInfos(int index, GiftResource.Builder builderForValue) {
            copyOnWrite();
            ((GiftResourceList) this.instance).setResourceInfos(index, (GiftResource) builderForValue.build());
            return this;
        }

        private Builder() {
            super(GiftResourceList.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftResourceList.class, DEFAULT_INSTANCE);
    }

    private GiftResourceList() {
    }

    private void addAllResourceInfos(Iterable<? extends GiftResource> values) {
        ensureResourceInfosIsMutable();
        AbstractMessageLite.addAll(values, this.resourceInfos_);
    }

    private void addResourceInfos(GiftResource value) {
        if (value != null) {
            ensureResourceInfosIsMutable();
            this.resourceInfos_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addResourceInfos(int index, GiftResource value) {
        if (value != null) {
            ensureResourceInfosIsMutable();
            this.resourceInfos_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void clearNeedLoad() {
        this.needLoad_ = false;
    }

    private void clearResourceInfos() {
        this.resourceInfos_ = emptyProtobufList();
    }

    private void ensureResourceInfosIsMutable() {
        if (!this.resourceInfos_.isModifiable()) {
            this.resourceInfos_ = GeneratedMessageLite.mutableCopy(this.resourceInfos_);
        }
    }

    public static GiftResourceList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftResourceList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GiftResourceList parseDelimitedFrom(InputStream input) throws IOException {
        return (GiftResourceList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResourceList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResourceList) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResourceList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResourceList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftResourceList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResourceList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftResourceList parseFrom(CodedInputStream input) throws IOException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResourceList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResourceList parseFrom(InputStream input) throws IOException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResourceList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResourceList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResourceList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResourceList) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<GiftResourceList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeResourceInfos(int index) {
        ensureResourceInfosIsMutable();
        this.resourceInfos_.remove(index);
    }

    private void setNeedLoad(boolean value) {
        this.needLoad_ = value;
    }

    private void setResourceInfos(int index, GiftResource value) {
        if (value != null) {
            ensureResourceInfosIsMutable();
            this.resourceInfos_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftResourceList();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0003\u0002\0\u0001\0\u0001\u001b\u0003\u0007", new Object[]{"resourceInfos_", GiftResource.class, "needLoad_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftResourceList> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftResourceList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_BUILDER:
                return new Builder();
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw new UnsupportedOperationException();
        }
    }

    public boolean getNeedLoad() {
        return this.needLoad_;
    }

    public GiftResource getResourceInfos(int index) {
        return (GiftResource) this.resourceInfos_.get(index);
    }

    public int getResourceInfosCount() {
        return this.resourceInfos_.size();
    }

    public List<GiftResource> getResourceInfosList() {
        return this.resourceInfos_;
    }

    public GiftResourceOrBuilder getResourceInfosOrBuilder(int index) {
        return (GiftResourceOrBuilder) this.resourceInfos_.get(index);
    }

    public List<? extends GiftResourceOrBuilder> getResourceInfosOrBuilderList() {
        return this.resourceInfos_;
    }
}
