package app.upload;

import center.obs.entity.AuthOuterClass$Auth;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import app.cache.proto.FileInfo;
import app.cache.proto.FileInfoOrBuilder;
import app.cache.proto.SceneConfig;

import com.google.protobuf.Internal;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class UploadRequest extends GeneratedMessageLite<UploadRequest, UploadRequest.Builder> {
    public static final int AUTH_FIELD_NUMBER = 1;
    public static final int CONFIG_FIELD_NUMBER = 3;

    private static final UploadRequest DEFAULT_INSTANCE = new UploadRequest();
    public static final int FILES_FIELD_NUMBER = 2;
    private static volatile Parser<UploadRequest> PARSER = null;
    private AuthOuterClass$Auth auth_;
    private SceneConfig config_;
    private Internal.ProtobufList<FileInfo> files_ = GeneratedMessageLite.emptyProtobufList();

    private UploadRequest() {
    }

    public boolean hasAuth() {
        return this.auth_ != null;
    }

    public AuthOuterClass$Auth getAuth() {
        AuthOuterClass$Auth authOuterClass$Auth = this.auth_;
        return authOuterClass$Auth == null ? AuthOuterClass$Auth.getDefaultInstance() : authOuterClass$Auth;
    }

    private void setAuth(AuthOuterClass$Auth value) {
        value.getClass();
        this.auth_ = value;
    }

    private void mergeAuth(AuthOuterClass$Auth value) {
        value.getClass();
        AuthOuterClass$Auth authOuterClass$Auth = this.auth_;
        if (authOuterClass$Auth == null || authOuterClass$Auth == AuthOuterClass$Auth.getDefaultInstance()) {
            this.auth_ = value;
        } else {
            this.auth_ = AuthOuterClass$Auth.newBuilder(this.auth_).mergeFrom(value).buildPartial();
        }
    }

    private void clearAuth() {
        this.auth_ = null;
    }

    public List<FileInfo> getFilesList() {
        return this.files_;
    }

    public List<? extends FileInfoOrBuilder> getFilesOrBuilderList() {
        return this.files_;
    }

    public int getFilesCount() {
        return this.files_.size();
    }

    public FileInfo getFiles(int index) {
        return this.files_.get(index);
    }

    public FileInfoOrBuilder getFilesOrBuilder(int index) {
        return this.files_.get(index);
    }

    private void ensureFilesIsMutable() {
        Internal.ProtobufList<FileInfo> tmp = this.files_;
        if (!tmp.isModifiable()) {
            this.files_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setFiles(int index, FileInfo value) {
        value.getClass();
        ensureFilesIsMutable();
        this.files_.set(index, value);
    }

    private void addFiles(FileInfo value) {
        value.getClass();
        ensureFilesIsMutable();
        this.files_.add(value);
    }

    private void addFiles(int index, FileInfo value) {
        value.getClass();
        ensureFilesIsMutable();
        this.files_.add(index, value);
    }

    private void addAllFiles(Iterable<? extends FileInfo> values) {
        ensureFilesIsMutable();
        AbstractMessageLite.addAll(values, this.files_);
    }

    private void clearFiles() {
        this.files_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void removeFiles(int index) {
        ensureFilesIsMutable();
        this.files_.remove(index);
    }

    public boolean hasConfig() {
        return this.config_ != null;
    }

    public SceneConfig getConfig() {
        SceneConfig sceneConfig = this.config_;
        return sceneConfig == null ? SceneConfig.getDefaultInstance() : sceneConfig;
    }

    private void setConfig(SceneConfig value) {
        value.getClass();
        this.config_ = value;
    }

    private void mergeConfig(SceneConfig value) {
        value.getClass();
        SceneConfig sceneConfig = this.config_;
        if (sceneConfig == null || sceneConfig == SceneConfig.getDefaultInstance()) {
            this.config_ = value;
        } else {
            this.config_ = SceneConfig.newBuilder(this.config_).mergeFrom(value).buildPartial();
        }
    }

    private void clearConfig() {
        this.config_ = null;
    }

    public static UploadRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UploadRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UploadRequest parseFrom(InputStream input) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UploadRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UploadRequest parseFrom(CodedInputStream input) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UploadRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UploadRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UploadRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UploadRequest, Builder> {
        private Builder() {
            super(UploadRequest.DEFAULT_INSTANCE);
        }

        public boolean hasAuth() {
            return ((UploadRequest) this.instance).hasAuth();
        }

        public AuthOuterClass$Auth getAuth() {
            return ((UploadRequest) this.instance).getAuth();
        }

        public Builder setAuth(AuthOuterClass$Auth value) {
            copyOnWrite();
            ((UploadRequest) this.instance).setAuth(value);
            return this;
        }

        public Builder setAuth(AuthOuterClass$Auth.AuthBuilder builderForValue) {
            copyOnWrite();
            ((UploadRequest) this.instance).setAuth(builderForValue.build());
            return this;
        }

        public Builder mergeAuth(AuthOuterClass$Auth value) {
            copyOnWrite();
            ((UploadRequest) this.instance).mergeAuth(value);
            return this;
        }

        public Builder clearAuth() {
            copyOnWrite();
            ((UploadRequest) this.instance).clearAuth();
            return this;
        }

        public List<FileInfo> getFilesList() {
            return Collections.unmodifiableList(((UploadRequest) this.instance).getFilesList());
        }

        public int getFilesCount() {
            return ((UploadRequest) this.instance).getFilesCount();
        }

        public FileInfo getFiles(int index) {
            return ((UploadRequest) this.instance).getFiles(index);
        }

        public Builder setFiles(int index, FileInfo value) {
            copyOnWrite();
            ((UploadRequest) this.instance).setFiles(index, value);
            return this;
        }

        public Builder setFiles(int index, FileInfo.Builder builderForValue) {
            copyOnWrite();
            ((UploadRequest) this.instance).setFiles(index, builderForValue.build());
            return this;
        }

        public Builder addFiles(FileInfo value) {
            copyOnWrite();
            ((UploadRequest) this.instance).addFiles(value);
            return this;
        }

        public Builder addFiles(int index, FileInfo value) {
            copyOnWrite();
            ((UploadRequest) this.instance).addFiles(index, value);
            return this;
        }

        public Builder addFiles(FileInfo.Builder builderForValue) {
            copyOnWrite();
            ((UploadRequest) this.instance).addFiles(builderForValue.build());
            return this;
        }

        public Builder addFiles(int index, FileInfo.Builder builderForValue) {
            copyOnWrite();
            ((UploadRequest) this.instance).addFiles(index, builderForValue.build());
            return this;
        }

        public Builder addAllFiles(Iterable<? extends FileInfo> values) {
            copyOnWrite();
            ((UploadRequest) this.instance).addAllFiles(values);
            return this;
        }

        public Builder clearFiles() {
            copyOnWrite();
            ((UploadRequest) this.instance).clearFiles();
            return this;
        }

        public Builder removeFiles(int index) {
            copyOnWrite();
            ((UploadRequest) this.instance).removeFiles(index);
            return this;
        }

        public boolean hasConfig() {
            return ((UploadRequest) this.instance).hasConfig();
        }

        public SceneConfig getConfig() {
            return ((UploadRequest) this.instance).getConfig();
        }

        public Builder setConfig(SceneConfig value) {
            copyOnWrite();
            ((UploadRequest) this.instance).setConfig(value);
            return this;
        }

        public Builder setConfig(SceneConfig.SceneConfigBuilder builderForValue) {
            copyOnWrite();
            ((UploadRequest) this.instance).setConfig(builderForValue.build());
            return this;
        }

        public Builder mergeConfig(SceneConfig value) {
            copyOnWrite();
            ((UploadRequest) this.instance).mergeConfig(value);
            return this;
        }

        public Builder clearConfig() {
            copyOnWrite();
            ((UploadRequest) this.instance).clearConfig();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UploadRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\t\u0002\u001b\u0003\t", new Object[]{"auth_", "files_", FileInfo.class, "config_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UploadRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (UploadRequest.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(UploadRequest.class, DEFAULT_INSTANCE);
    }

    public static UploadRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UploadRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
