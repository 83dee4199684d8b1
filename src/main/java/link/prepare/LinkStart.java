package link.prepare;

import center.link.entity.LinkOuterClass$Link$MODE;
import center.link.entity.LinkOuterClass$StartType;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import common.SimpleUser$SimpleUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkStart extends
        GeneratedMessageLite<LinkStart, LinkStart.Builder> {
    private LinkStart() {
    }
    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    private long linkPrepareId_;
    /**
     * @return The linkPrepareId.
     */
    public long getLinkPrepareId() {
        return linkPrepareId_;
    }
    /**
     * @param value The linkPrepareId to set.
     */
    private void setLinkPrepareId(long value) {
        
        linkPrepareId_ = value;
    }
    private void clearLinkPrepareId() {
        
        linkPrepareId_ = 0L;
    }

    public static final int MODE_FIELD_NUMBER = 2;
    private int mode_;
    /**
     * @return The enum numeric value on the wire for mode.
     */
    public int getModeValue() {
        return mode_;
    }
    /**
     * @return The mode.
     */
    public LinkOuterClass$Link$MODE getMode() {
        LinkOuterClass$Link$MODE result = LinkOuterClass$Link$MODE.forNumber(mode_);
        return result == null ? LinkOuterClass$Link$MODE.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for mode to set.
     */
    private void setModeValue(int value) {
        mode_ = value;
    }
    /**
     * @param value The mode to set.
     */
    private void setMode(LinkOuterClass$Link$MODE value) {
        mode_ = value.getNumber();
        
    }
    private void clearMode() {
        
        mode_ = 0;
    }

    public static final int ANCHOR_FIELD_NUMBER = 3;
    private center.link.entity.msg.Customer anchor_;
    public boolean hasAnchor() {
        return anchor_ != null;
    }
    /**
     * @return The anchor.
     */
    public center.link.entity.msg.Customer getAnchor() {
        return anchor_ == null ? center.link.entity.msg.Customer.getDefaultInstance() : anchor_;
    }
    private void setAnchor(center.link.entity.msg.Customer value) {
        value.getClass();
  anchor_ = value;
        
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeAnchor(center.link.entity.msg.Customer value) {
        value.getClass();
  if (anchor_ != null &&
        anchor_ != center.link.entity.msg.Customer.getDefaultInstance()) {
      anchor_ =
        center.link.entity.msg.Customer.newBuilder(anchor_).mergeFrom(value).buildPartial();
    } else {
      anchor_ = value;
    }
    
    }
    private void clearAnchor() {  anchor_ = null;
        
    }

    public static final int USER_INFO_FIELD_NUMBER = 4;
    private SimpleUser$SimpleUserInfo userInfo_;
    public boolean hasUserInfo() {
        return userInfo_ != null;
    }
    /**
     * @return The userInfo.
     */
    public SimpleUser$SimpleUserInfo getUserInfo() {
        return userInfo_ == null ? SimpleUser$SimpleUserInfo.getDefaultInstance() : userInfo_;
    }
    private void setUserInfo(SimpleUser$SimpleUserInfo value) {
        value.getClass();
  userInfo_ = value;
        
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergeUserInfo(SimpleUser$SimpleUserInfo value) {
        value.getClass();
  if (userInfo_ != null &&
        userInfo_ != SimpleUser$SimpleUserInfo.getDefaultInstance()) {
      userInfo_ =
        SimpleUser$SimpleUserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
    } else {
      userInfo_ = value;
    }
    
    }
    private void clearUserInfo() {  userInfo_ = null;
        
    }

    public static final int PRICE_FIELD_NUMBER = 5;
    private center.link.entity.msg.CurrencyAmount price_;
    public boolean hasPrice() {
        return price_ != null;
    }
    /**
     * @return The price.
     */
    public center.link.entity.msg.CurrencyAmount getPrice() {
        return price_ == null ? center.link.entity.msg.CurrencyAmount.getDefaultInstance() : price_;
    }
    private void setPrice(center.link.entity.msg.CurrencyAmount value) {
        value.getClass();
  price_ = value;
        
    }
    @SuppressWarnings("ReferenceEquality")
    private void mergePrice(center.link.entity.msg.CurrencyAmount value) {
        value.getClass();
  if (price_ != null &&
        price_ != center.link.entity.msg.CurrencyAmount.getDefaultInstance()) {
      price_ =
        center.link.entity.msg.CurrencyAmount.newBuilder(price_).mergeFrom(value).buildPartial();
    } else {
      price_ = value;
    }
    
    }
    private void clearPrice() {  price_ = null;
        
    }

    public static final int SYSTEM_START_FIELD_NUMBER = 6;
    private boolean systemStart_;
    /**
     * @return The systemStart.
     */
    public boolean getSystemStart() {
        return systemStart_;
    }
    /**
     * @param value The systemStart to set.
     */
    private void setSystemStart(boolean value) {
        
        systemStart_ = value;
    }
    private void clearSystemStart() {
        
        systemStart_ = false;
    }

    public static final int START_TYPE_FIELD_NUMBER = 7;
    private int startType_;
    /**
     * @return The enum numeric value on the wire for startType.
     */
    public int getStartTypeValue() {
        return startType_;
    }
    /**
     * @return The startType.
     */
    public LinkOuterClass$StartType getStartType() {
        LinkOuterClass$StartType result = LinkOuterClass$StartType.forNumber(startType_);
        return result == null ? LinkOuterClass$StartType.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for startType to set.
     */
    private void setStartTypeValue(int value) {
        startType_ = value;
    }
    /**
     * @param value The startType to set.
     */
    private void setStartType(LinkOuterClass$StartType value) {
        startType_ = value.getNumber();
        
    }
    private void clearStartType() {
        
        startType_ = 0;
    }

    public static LinkStart parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStart parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStart parseFrom(ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStart parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStart parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkStart parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkStart parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkStart parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkStart parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkStart parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkStart parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkStart parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LinkStart prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LinkStart, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The linkPrepareId.
         */
        public long getLinkPrepareId() {
            return instance.getLinkPrepareId();
        }
        /**
         * @param value The linkPrepareId to set.
         * @return This builder for chaining.
         */
        public Builder setLinkPrepareId(long value) {
            copyOnWrite();
            instance.setLinkPrepareId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearLinkPrepareId() {
            copyOnWrite();
            instance.clearLinkPrepareId();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for mode.
         */
        public int getModeValue() {
            return instance.getModeValue();
        }
        /**
         * @param value The enum numeric value on the wire for mode to set.
         * @return This builder for chaining.
         */
        public Builder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }
        /**
         * @return The mode.
         */
        public LinkOuterClass$Link$MODE getMode() {
            return instance.getMode();
        }
        /**
         * @param value The mode to set.
         * @return This builder for chaining.
         */
        public Builder setMode(LinkOuterClass$Link$MODE value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }

        public boolean hasAnchor() {
            return instance.hasAnchor();
        }
        /**
         * @return The anchor.
         */
        public center.link.entity.msg.Customer getAnchor() {
            return instance.getAnchor();
        }
        public Builder setAnchor(center.link.entity.msg.Customer value) {
            copyOnWrite();
            instance.setAnchor(value);
            return this;
            }
        public Builder setAnchor(
                center.link.entity.msg.Customer.LinkAnchorBuilder builderForValue) {
            copyOnWrite();
            instance.setAnchor(builderForValue.build());
            return this;
        }
        public Builder mergeAnchor(center.link.entity.msg.Customer value) {
            copyOnWrite();
            instance.mergeAnchor(value);
            return this;
        }
        public Builder clearAnchor() {  copyOnWrite();
            instance.clearAnchor();
            return this;
        }

        public boolean hasUserInfo() {
            return instance.hasUserInfo();
        }
        /**
         * @return The userInfo.
         */
        public SimpleUser$SimpleUserInfo getUserInfo() {
            return instance.getUserInfo();
        }
        public Builder setUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            instance.setUserInfo(value);
            return this;
            }
        public Builder setUserInfo(
                SimpleUser$SimpleUserInfo.SimpleUserInfoBuilder builderForValue) {
            copyOnWrite();
            instance.setUserInfo(builderForValue.build());
            return this;
        }
        public Builder mergeUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            instance.mergeUserInfo(value);
            return this;
        }
        public Builder clearUserInfo() {  copyOnWrite();
            instance.clearUserInfo();
            return this;
        }

        public boolean hasPrice() {
            return instance.hasPrice();
        }
        /**
         * @return The price.
         */
        public center.link.entity.msg.CurrencyAmount getPrice() {
            return instance.getPrice();
        }
        public Builder setPrice(center.link.entity.msg.CurrencyAmount value) {
            copyOnWrite();
            instance.setPrice(value);
            return this;
            }
        public Builder setPrice(
                center.link.entity.msg.CurrencyAmount.Builder builderForValue) {
            copyOnWrite();
            instance.setPrice(builderForValue.build());
            return this;
        }
        public Builder mergePrice(center.link.entity.msg.CurrencyAmount value) {
            copyOnWrite();
            instance.mergePrice(value);
            return this;
        }
        public Builder clearPrice() {  copyOnWrite();
            instance.clearPrice();
            return this;
        }

        /**
         * @return The systemStart.
         */
        public boolean getSystemStart() {
            return instance.getSystemStart();
        }
        /**
         * @param value The systemStart to set.
         * @return This builder for chaining.
         */
        public Builder setSystemStart(boolean value) {
            copyOnWrite();
            instance.setSystemStart(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearSystemStart() {
            copyOnWrite();
            instance.clearSystemStart();
            return this;
        }

        /**
         * @return The enum numeric value on the wire for startType.
         */
        public int getStartTypeValue() {
            return instance.getStartTypeValue();
        }
        /**
         * @param value The enum numeric value on the wire for startType to set.
         * @return This builder for chaining.
         */
        public Builder setStartTypeValue(int value) {
            copyOnWrite();
            instance.setStartTypeValue(value);
            return this;
        }
        /**
         * @return The startType.
         */
        public LinkOuterClass$StartType getStartType() {
            return instance.getStartType();
        }
        /**
         * @param value The startType to set.
         * @return This builder for chaining.
         */
        public Builder setStartType(LinkOuterClass$StartType value) {
            copyOnWrite();
            instance.setStartType(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearStartType() {
            copyOnWrite();
            instance.clearStartType();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkStart();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "linkPrepareId_",
                        "mode_",
                        "anchor_",
                        "userInfo_",
                        "price_",
                        "systemStart_",
                        "startType_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\f\u0003\t\u0004\t\u0005\t\u0006\u0007\u0007\f";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkStart> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkStart.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            LinkStart>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LinkStart DEFAULT_INSTANCE;
    static {
        LinkStart defaultInstance = new LinkStart();


        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkStart.class, defaultInstance);
    }

    public static LinkStart getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkStart> PARSER;

    public static Parser<LinkStart> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
