package com.velneria.passport.resource;

import com.google.protobuf.GeneratedMessageLite;


import app.media.proto.MediaUrl;
import app.media.proto.PhotoItem;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ResourceOuterClass$AddPhotoReq extends GeneratedMessageLite<ResourceOuterClass$AddPhotoReq, ResourceOuterClass$AddPhotoReq.AddPhotoReqBuilder> {
    public static final int ADD_PHOTO_ITEM_FIELD_NUMBER = 1;
    public static final int ADD_VIDEO_ITEM_FIELD_NUMBER = 2;
    private static final ResourceOuterClass$AddPhotoReq DEFAULT_INSTANCE;
    private static volatile Parser<ResourceOuterClass$AddPhotoReq> PARSER;
    private Object content_;
    private int contentCase_ = 0;

    public enum ContentCase {
        ADD_PHOTO_ITEM(1),
        ADD_VIDEO_ITEM(2),
        CONTENT_NOT_SET(0);
        
        private final int value;

        private ContentCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ContentCase valueOf(int value) {
            return forNumber(value);
        }

        public static ContentCase forNumber(int value) {
            if (value == 0) {
                return CONTENT_NOT_SET;
            }
            if (value == 1) {
                return ADD_PHOTO_ITEM;
            }
            if (value != 2) {
                return null;
            }
            return ADD_VIDEO_ITEM;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class AddPhotoReqBuilder extends GeneratedMessageLite.Builder<ResourceOuterClass$AddPhotoReq, AddPhotoReqBuilder> {

        private AddPhotoReqBuilder() {
            super(ResourceOuterClass$AddPhotoReq.DEFAULT_INSTANCE);
        }

        public ContentCase getContentCase() {
            return this.instance.getContentCase();
        }

        public AddPhotoReqBuilder clearContent() {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).clearContent();
            return this;
        }

        public boolean hasAddPhotoItem() {
            return this.instance.hasAddPhotoItem();
        }

        public PhotoItem getAddPhotoItem() {
            return this.instance.getAddPhotoItem();
        }

        public AddPhotoReqBuilder setAddPhotoItem(PhotoItem value) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).setAddPhotoItem(value);
            return this;
        }

        public AddPhotoReqBuilder setAddPhotoItem(PhotoItem.PhotoItemBuilder builderForValue) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).setAddPhotoItem(builderForValue.build());
            return this;
        }

        public AddPhotoReqBuilder mergeAddPhotoItem(PhotoItem value) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).mergeAddPhotoItem(value);
            return this;
        }

        public AddPhotoReqBuilder clearAddPhotoItem() {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).clearAddPhotoItem();
            return this;
        }

        public boolean hasAddVideoItem() {
            return this.instance.hasAddVideoItem();
        }

        public MediaUrl getAddVideoItem() {
            return this.instance.getAddVideoItem();
        }

        public AddPhotoReqBuilder setAddVideoItem(MediaUrl value) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).setAddVideoItem(value);
            return this;
        }

        public AddPhotoReqBuilder setAddVideoItem(MediaUrl.MediaUrlBuilder builderForValue) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).setAddVideoItem(builderForValue.build());
            return this;
        }

        public AddPhotoReqBuilder mergeAddVideoItem(MediaUrl value) {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).mergeAddVideoItem(value);
            return this;
        }

        public AddPhotoReqBuilder clearAddVideoItem() {
            copyOnWrite();
            ((ResourceOuterClass$AddPhotoReq) this.instance).clearAddVideoItem();
            return this;
        }
    }

    private ResourceOuterClass$AddPhotoReq() {
    }

    public ContentCase getContentCase() {
        return ContentCase.forNumber(this.contentCase_);
    }

    private void clearContent() {
        this.contentCase_ = 0;
        this.content_ = null;
    }

    public boolean hasAddPhotoItem() {
        if (this.contentCase_ == 1) {
            return true;
        }
        return false;
    }

    public PhotoItem getAddPhotoItem() {
        if (this.contentCase_ == 1) {
            return (PhotoItem) this.content_;
        }
        return PhotoItem.getDefaultInstance();
    }

    private void setAddPhotoItem(PhotoItem value) {
        if (value != null) {
            this.content_ = value;
            this.contentCase_ = 1;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeAddPhotoItem(PhotoItem value) {
        if (value != null) {
            if (this.contentCase_ != 1 || this.content_ == PhotoItem.getDefaultInstance()) {
                this.content_ = value;
            } else {
                this.content_ = ((PhotoItem.PhotoItemBuilder) PhotoItem.newBuilder((PhotoItem) this.content_).mergeFrom(value)).buildPartial();
            }
            this.contentCase_ = 1;
            return;
        }
        throw new NullPointerException();
    }

    private void clearAddPhotoItem() {
        if (this.contentCase_ == 1) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasAddVideoItem() {
        if (this.contentCase_ == 2) {
            return true;
        }
        return false;
    }

    public MediaUrl getAddVideoItem() {
        if (this.contentCase_ == 2) {
            return (MediaUrl) this.content_;
        }
        return MediaUrl.getDefaultInstance();
    }

    private void setAddVideoItem(MediaUrl value) {
        if (value != null) {
            this.content_ = value;
            this.contentCase_ = 2;
            return;
        }
        throw new NullPointerException();
    }

    private void mergeAddVideoItem(MediaUrl value) {
        if (value != null) {
            if (this.contentCase_ != 2 || this.content_ == MediaUrl.getDefaultInstance()) {
                this.content_ = value;
            } else {
                this.content_ = ((MediaUrl.MediaUrlBuilder) MediaUrl.newBuilder((MediaUrl) this.content_).mergeFrom(value)).buildPartial();
            }
            this.contentCase_ = 2;
            return;
        }
        throw new NullPointerException();
    }

    private void clearAddVideoItem() {
        if (this.contentCase_ == 2) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$AddPhotoReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$AddPhotoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$AddPhotoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AddPhotoReqBuilder newBuilder() {
        return (AddPhotoReqBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static AddPhotoReqBuilder newBuilder(ResourceOuterClass$AddPhotoReq prototype) {
        return (AddPhotoReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourceOuterClass$AddPhotoReq();
            case NEW_BUILDER:
                return new AddPhotoReqBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\u0001\0\u0001\u0002\u0002\0\0\0\u0001<\0\u0002<\0", new Object[]{"content_", "contentCase_", PhotoItem.class, MediaUrl.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResourceOuterClass$AddPhotoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceOuterClass$AddPhotoReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        ResourceOuterClass$AddPhotoReq defaultInstance = new ResourceOuterClass$AddPhotoReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResourceOuterClass$AddPhotoReq.class, defaultInstance);
    }

    public static ResourceOuterClass$AddPhotoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResourceOuterClass$AddPhotoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
