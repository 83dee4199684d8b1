package app.upload;

import center.obs.entity.ObsConfigOuterClass$ObsConfig;
import com.google.protobuf.GeneratedMessageLite;

import app.cache.proto.SourceConfig;
import app.cache.proto.SourceConfigOrBuilder;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class PrepareUploadRequest extends GeneratedMessageLite<PrepareUploadRequest, PrepareUploadRequest.Builder> {
    public static final int CONFIG_FIELD_NUMBER = 1;
    private static final PrepareUploadRequest DEFAULT_INSTANCE = new PrepareUploadRequest();
    private static volatile Parser<PrepareUploadRequest> PARSER = null;
    public static final int REMOTE_FILES_FIELD_NUMBER = 2;
    private ObsConfigOuterClass$ObsConfig config_;
    private Internal.ProtobufList<SourceConfig> remoteFiles_ = GeneratedMessageLite.emptyProtobufList();

    // Lets the protobuf runtime look up the default instance by class.
    static {
        GeneratedMessageLite.registerDefaultInstance(PrepareUploadRequest.class, DEFAULT_INSTANCE);
    }

    private PrepareUploadRequest() {
    }

    private void addAllRemoteFiles(Iterable<? extends SourceConfig> iterable) {
        ensureRemoteFilesIsMutable();
        AbstractMessageLite.addAll(iterable, this.remoteFiles_);
    }

    private void addRemoteFiles(SourceConfig sourceConfig) {
        sourceConfig.getClass();
        ensureRemoteFilesIsMutable();
        this.remoteFiles_.add(sourceConfig);
    }

    private void clearConfig() {
        this.config_ = null;
    }

    private void clearRemoteFiles() {
        this.remoteFiles_ = emptyProtobufList();
    }

    private void ensureRemoteFilesIsMutable() {
        Internal.ProtobufList<SourceConfig> protobufList = this.remoteFiles_;
        if (!protobufList.isModifiable()) {
            this.remoteFiles_ = GeneratedMessageLite.mutableCopy(protobufList);
        }
    }

    public static PrepareUploadRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeConfig(ObsConfigOuterClass$ObsConfig obsConfig) {
        obsConfig.getClass();
        ObsConfigOuterClass$ObsConfig currentConfig = this.config_;
        if (currentConfig == null || currentConfig == ObsConfigOuterClass$ObsConfig.getDefaultInstance()) {
            this.config_ = obsConfig;
        } else {
            this.config_ = ObsConfigOuterClass$ObsConfig.newBuilder(this.config_).mergeFrom(obsConfig).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PrepareUploadRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrepareUploadRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<PrepareUploadRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRemoteFiles(int index) {
        ensureRemoteFilesIsMutable();
        this.remoteFiles_.remove(index);
    }

    private void setConfig(ObsConfigOuterClass$ObsConfig obsConfig) {
        obsConfig.getClass();
        this.config_ = obsConfig;
    }

    private void setRemoteFiles(int index, SourceConfig sourceConfig) {
        sourceConfig.getClass();
        ensureRemoteFilesIsMutable();
        this.remoteFiles_.set(index, sourceConfig);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new PrepareUploadRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\t\u0002\u001b", new Object[]{"config_", "remoteFiles_", SourceConfig.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrepareUploadRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PrepareUploadRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public ObsConfigOuterClass$ObsConfig getConfig() {
        ObsConfigOuterClass$ObsConfig obsConfig = this.config_;
        return obsConfig == null ? ObsConfigOuterClass$ObsConfig.getDefaultInstance() : obsConfig;
    }

    public SourceConfig getRemoteFiles(int index) {
        return this.remoteFiles_.get(index);
    }

    public int getRemoteFilesCount() {
        return this.remoteFiles_.size();
    }

    public List<SourceConfig> getRemoteFilesList() {
        return this.remoteFiles_;
    }

    public SourceConfigOrBuilder getRemoteFilesOrBuilder(int index) {
        return this.remoteFiles_.get(index);
    }

    public List<? extends SourceConfigOrBuilder> getRemoteFilesOrBuilderList() {
        return this.remoteFiles_;
    }

    public boolean hasConfig() {
        return this.config_ != null;
    }

    private void addRemoteFiles(int index, SourceConfig sourceConfig) {
        sourceConfig.getClass();
        ensureRemoteFilesIsMutable();
        this.remoteFiles_.add(index, sourceConfig);
    }

    public static Builder newBuilder(PrepareUploadRequest prepareUploadRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prepareUploadRequest);
    }

    public static PrepareUploadRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrepareUploadRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static PrepareUploadRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static PrepareUploadRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static PrepareUploadRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static PrepareUploadRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static PrepareUploadRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static PrepareUploadRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static PrepareUploadRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static PrepareUploadRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PrepareUploadRequest, Builder> {
        private Builder() {
            super(PrepareUploadRequest.DEFAULT_INSTANCE);
        }

        public Builder addAllRemoteFiles(Iterable<? extends SourceConfig> iterable) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).addAllRemoteFiles(iterable);
            return this;
        }

        public Builder addRemoteFiles(SourceConfig sourceConfig) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).addRemoteFiles(sourceConfig);
            return this;
        }

        public Builder clearConfig() {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).clearConfig();
            return this;
        }

        public Builder clearRemoteFiles() {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).clearRemoteFiles();
            return this;
        }

        public ObsConfigOuterClass$ObsConfig getConfig() {
            return this.instance.getConfig();
        }

        public SourceConfig getRemoteFiles(int index) {
            return this.instance.getRemoteFiles(index);
        }

        public int getRemoteFilesCount() {
            return this.instance.getRemoteFilesCount();
        }

        public List<SourceConfig> getRemoteFilesList() {
            return Collections.unmodifiableList(((PrepareUploadRequest) this.instance).getRemoteFilesList());
        }

        public boolean hasConfig() {
            return this.instance.hasConfig();
        }

        public Builder mergeConfig(ObsConfigOuterClass$ObsConfig obsConfig) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).mergeConfig(obsConfig);
            return this;
        }

        public Builder removeRemoteFiles(int index) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).removeRemoteFiles(index);
            return this;
        }

        public Builder setConfig(ObsConfigOuterClass$ObsConfig obsConfig) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).setConfig(obsConfig);
            return this;
        }

        public Builder setRemoteFiles(int index, SourceConfig sourceConfig) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).setRemoteFiles(index, sourceConfig);
            return this;
        }

        // Used by dynamicMethod to create a builder from outside this class.

        public Builder addRemoteFiles(int index, SourceConfig sourceConfig) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).addRemoteFiles(index, sourceConfig);
            return this;
        }

        public Builder setConfig(ObsConfigOuterClass$ObsConfig.ObsConfigBuilder obsConfigBuilder) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).setConfig(obsConfigBuilder.build());
            return this;
        }

        public Builder setRemoteFiles(int index, SourceConfig.Builder sourceConfigBuilder) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).setRemoteFiles(index, sourceConfigBuilder.build());
            return this;
        }

        public Builder addRemoteFiles(SourceConfig.Builder sourceConfigBuilder) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).addRemoteFiles(sourceConfigBuilder.build());
            return this;
        }

        public Builder addRemoteFiles(int index, SourceConfig.Builder sourceConfigBuilder) {
            copyOnWrite();
            ((PrepareUploadRequest) this.instance).addRemoteFiles(index, sourceConfigBuilder.build());
            return this;
        }
    }
}
