package link.message;

import center.link.entity.base.LinkStatusOuterClass$LinkStatusOrBuilder;
import center.link.entity.base.LinkStatusOuterClass$LinkStatus;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * 链路 ID 及其本端与远端链路状态
 */
public final class LinkStatusReport extends
        GeneratedMessageLite<LinkStatusReport, LinkStatusReport.Builder> {
    private static final LinkStatusReport DEFAULT_INSTANCE;
    public static final int LINK_ID_FIELD_NUMBER = 1;
    public static final int LOCAL_LINK_STATUS_FIELD_NUMBER = 2;
    private static volatile Parser<LinkStatusReport> PARSER = null;
    public static final int REMOTE_LINK_STATUS_FIELD_NUMBER = 3;
    private long linkId_;
    private LinkStatusOuterClass$LinkStatus localLinkStatus_;
    private Internal.ProtobufList<LinkStatusOuterClass$LinkStatus> remoteLinkStatus_ = GeneratedMessageLite.emptyProtobufList();

    public static final class Builder extends
            GeneratedMessageLite.Builder<LinkStatusReport, LinkStatusReport.Builder> {

        public Builder addAllRemoteLinkStatus(Iterable<? extends LinkStatusOuterClass$LinkStatus> values) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).addAllRemoteLinkStatus(values);
            return this;
        }

        public Builder addRemoteLinkStatus(LinkStatusOuterClass$LinkStatus value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).addRemoteLinkStatus(value);
            return this;
        }

        public Builder clearLinkId() {
            copyOnWrite();
            ((LinkStatusReport) this.instance).clearLinkId();
            return this;
        }

        public Builder clearLocalLinkStatus() {
            copyOnWrite();
            ((LinkStatusReport) this.instance).clearLocalLinkStatus();
            return this;
        }

        public Builder clearRemoteLinkStatus() {
            copyOnWrite();
            ((LinkStatusReport) this.instance).clearRemoteLinkStatus();
            return this;
        }

        public long getLinkId() {
            return ((LinkStatusReport) this.instance).getLinkId();
        }

        public LinkStatusOuterClass$LinkStatus getLocalLinkStatus() {
            return ((LinkStatusReport) this.instance).getLocalLinkStatus();
        }

        public LinkStatusOuterClass$LinkStatus getRemoteLinkStatus(int i) {
            return ((LinkStatusReport) this.instance).getRemoteLinkStatus(i);
        }

        public int getRemoteLinkStatusCount() {
            return ((LinkStatusReport) this.instance).getRemoteLinkStatusCount();
        }

        public List<LinkStatusOuterClass$LinkStatus> getRemoteLinkStatusList() {
            return Collections.unmodifiableList(((LinkStatusReport) this.instance).getRemoteLinkStatusList());
        }

        public boolean hasLocalLinkStatus() {
            return ((LinkStatusReport) this.instance).hasLocalLinkStatus();
        }

        public Builder mergeLocalLinkStatus(LinkStatusOuterClass$LinkStatus value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).mergeLocalLinkStatus(value);
            return this;
        }

        public Builder removeRemoteLinkStatus(int i) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).removeRemoteLinkStatus(i);
            return this;
        }

        public Builder setLinkId(long value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).setLinkId(value);
            return this;
        }

        public Builder setLocalLinkStatus(LinkStatusOuterClass$LinkStatus value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).setLocalLinkStatus(value);
            return this;
        }

        public Builder setRemoteLinkStatus(int i, LinkStatusOuterClass$LinkStatus value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).setRemoteLinkStatus(i, value);
            return this;
        }

        private Builder() {
            super(LinkStatusReport.DEFAULT_INSTANCE);
        }

        public Builder addRemoteLinkStatus(int i, LinkStatusOuterClass$LinkStatus value) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).addRemoteLinkStatus(i, value);
            return this;
        }

        public Builder setLocalLinkStatus(LinkStatusOuterClass$LinkStatus.Builder builderForValue) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).setLocalLinkStatus((LinkStatusOuterClass$LinkStatus) builderForValue.build());
            return this;
        }

        public Builder setRemoteLinkStatus(int i, LinkStatusOuterClass$LinkStatus.Builder builderForValue) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).setRemoteLinkStatus(i, (LinkStatusOuterClass$LinkStatus) builderForValue.build());
            return this;
        }

        public Builder addRemoteLinkStatus(LinkStatusOuterClass$LinkStatus.Builder builderForValue) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).addRemoteLinkStatus((LinkStatusOuterClass$LinkStatus) builderForValue.build());
            return this;
        }

        public Builder addRemoteLinkStatus(int i, LinkStatusOuterClass$LinkStatus.Builder builderForValue) {
            copyOnWrite();
            ((LinkStatusReport) this.instance).addRemoteLinkStatus(i, (LinkStatusOuterClass$LinkStatus) builderForValue.build());
            return this;
        }
    }

    static {
        LinkStatusReport linkStatusReport = new LinkStatusReport();
        DEFAULT_INSTANCE = linkStatusReport;
        GeneratedMessageLite.registerDefaultInstance(LinkStatusReport.class, linkStatusReport);
    }

    private LinkStatusReport() {
    }

    private void addAllRemoteLinkStatus(Iterable<? extends LinkStatusOuterClass$LinkStatus> values) {
        ensureRemoteLinkStatusIsMutable();
        AbstractMessageLite.addAll(values, this.remoteLinkStatus_);
    }

    private void addRemoteLinkStatus(LinkStatusOuterClass$LinkStatus value) {
        value.getClass();
        ensureRemoteLinkStatusIsMutable();
        this.remoteLinkStatus_.add(value);
    }

    private void clearLinkId() {
        this.linkId_ = 0;
    }

    private void clearLocalLinkStatus() {
        this.localLinkStatus_ = null;
    }

    private void clearRemoteLinkStatus() {
        this.remoteLinkStatus_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureRemoteLinkStatusIsMutable() {
        Internal.ProtobufList<LinkStatusOuterClass$LinkStatus> tmp = this.remoteLinkStatus_;
        if (!tmp.isModifiable()) {
            this.remoteLinkStatus_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static LinkStatusReport getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeLocalLinkStatus(LinkStatusOuterClass$LinkStatus value) {
        value.getClass();
        LinkStatusOuterClass$LinkStatus current = this.localLinkStatus_;
        if (current == null || current == LinkStatusOuterClass$LinkStatus.getDefaultInstance()) {
            this.localLinkStatus_ = value;
        } else {
            this.localLinkStatus_ = (LinkStatusOuterClass$LinkStatus) LinkStatusOuterClass$LinkStatus.newBuilder(this.localLinkStatus_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkStatusReport parseDelimitedFrom(InputStream input) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkStatusReport parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static com.google.protobuf.Parser<LinkStatusReport> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeRemoteLinkStatus(int index) {
        ensureRemoteLinkStatusIsMutable();
        this.remoteLinkStatus_.remove(index);
    }

    private void setLinkId(long value) {
        this.linkId_ = value;
    }

    private void setLocalLinkStatus(LinkStatusOuterClass$LinkStatus value) {
        value.getClass();
        this.localLinkStatus_ = value;
    }

    private void setRemoteLinkStatus(int index, LinkStatusOuterClass$LinkStatus value) {
        value.getClass();
        ensureRemoteLinkStatusIsMutable();
        this.remoteLinkStatus_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkStatusReport();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0003\u0002\t\u0003\u001b", new Object[]{"linkId_", "localLinkStatus_", "remoteLinkStatus_", LinkStatusOuterClass$LinkStatus.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.Parser<LinkStatusReport> tmp = PARSER;
                if (tmp == null) {
                    synchronized (LinkStatusReport.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            GeneratedMessageLite.DefaultInstanceBasedParser<LinkStatusReport> defaultParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            tmp = defaultParser;
                            PARSER = defaultParser;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getLinkId() {
        return this.linkId_;
    }

    public LinkStatusOuterClass$LinkStatus getLocalLinkStatus() {
        LinkStatusOuterClass$LinkStatus tmp = this.localLinkStatus_;
        return tmp == null ? LinkStatusOuterClass$LinkStatus.getDefaultInstance() : tmp;
    }

    public LinkStatusOuterClass$LinkStatus getRemoteLinkStatus(int index) {
        return this.remoteLinkStatus_.get(index);
    }

    public int getRemoteLinkStatusCount() {
        return this.remoteLinkStatus_.size();
    }

    public List<LinkStatusOuterClass$LinkStatus> getRemoteLinkStatusList() {
        return this.remoteLinkStatus_;
    }

    public LinkStatusOuterClass$LinkStatusOrBuilder getRemoteLinkStatusOrBuilder(int index) {
        return this.remoteLinkStatus_.get(index);
    }

    public List<? extends LinkStatusOuterClass$LinkStatusOrBuilder> getRemoteLinkStatusOrBuilderList() {
        return this.remoteLinkStatus_;
    }

    public boolean hasLocalLinkStatus() {
        return this.localLinkStatus_ != null;
    }

    public static Builder newBuilder(LinkStatusReport prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LinkStatusReport parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkStatusReport parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkStatusReport parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    private void addRemoteLinkStatus(int index, LinkStatusOuterClass$LinkStatus value) {
        value.getClass();
        ensureRemoteLinkStatusIsMutable();
        this.remoteLinkStatus_.add(index, value);
    }

    public static LinkStatusReport parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkStatusReport parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkStatusReport parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkStatusReport parseFrom(InputStream input) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkStatusReport parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkStatusReport parseFrom(CodedInputStream input) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkStatusReport parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkStatusReport) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
