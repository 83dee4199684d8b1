package app.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.velneria.gift.GiftOuterClass$EnumGiftSendScene;

import java.nio.ByteBuffer;

public final class SendGiftRequest extends
        GeneratedMessageLite<SendGiftRequest, SendGiftRequest.Builder> {
    private SendGiftRequest() {
    }

    public static final int SENDER_ID_FIELD_NUMBER = 1;
    private long senderId_;

    /**
     * <pre>
     *送礼者ID
     * </pre>
     *
     * @return The senderId.
     */
    public long getSenderId() {
        return senderId_;
    }

    /**
     * <pre>
     *送礼者ID
     * </pre>
     *
     * @param value The senderId to set.
     */
    private void setSenderId(long value) {

        senderId_ = value;
    }

    /**
     * <pre>
     *送礼者ID
     * </pre>
     */
    private void clearSenderId() {

        senderId_ = 0L;
    }

    public static final int SENDER_APP_ID_FIELD_NUMBER = 2;
    private long senderAppId_;

    /**
     * <pre>
     *送礼者AppID
     * </pre>
     *
     * @return The senderAppId.
     */
    public long getSenderAppId() {
        return senderAppId_;
    }

    /**
     * <pre>
     *送礼者AppID
     * </pre>
     *
     * @param value The senderAppId to set.
     */
    private void setSenderAppId(long value) {

        senderAppId_ = value;
    }

    /**
     * <pre>
     *送礼者AppID
     * </pre>
     */
    private void clearSenderAppId() {

        senderAppId_ = 0L;
    }

    public static final int RECEIVER_ID_FIELD_NUMBER = 3;
    private long receiverId_;

    /**
     * <pre>
     *收礼者ID
     * </pre>
     *
     * @return The receiverId.
     */
    public long getReceiverId() {
        return receiverId_;
    }

    /**
     * <pre>
     *收礼者ID
     * </pre>
     *
     * @param value The receiverId to set.
     */
    private void setReceiverId(long value) {

        receiverId_ = value;
    }

    /**
     * <pre>
     *收礼者ID
     * </pre>
     */
    private void clearReceiverId() {

        receiverId_ = 0L;
    }

    public static final int RECEIVER_APP_ID_FIELD_NUMBER = 4;
    private long receiverAppId_;

    /**
     * <pre>
     *收礼者AppID
     * </pre>
     *
     * @return The receiverAppId.
     */
    public long getReceiverAppId() {
        return receiverAppId_;
    }

    /**
     * <pre>
     *收礼者AppID
     * </pre>
     *
     * @param value The receiverAppId to set.
     */
    private void setReceiverAppId(long value) {

        receiverAppId_ = value;
    }

    /**
     * <pre>
     *收礼者AppID
     * </pre>
     */
    private void clearReceiverAppId() {

        receiverAppId_ = 0L;
    }

    public static final int GIFT_ID_FIELD_NUMBER = 5;
    private long giftId_;

    /**
     * <pre>
     *礼物ID
     * </pre>
     *
     * @return The giftId.
     */
    public long getGiftId() {
        return giftId_;
    }

    /**
     * <pre>
     *礼物ID
     * </pre>
     *
     * @param value The giftId to set.
     */
    private void setGiftId(long value) {

        giftId_ = value;
    }

    /**
     * <pre>
     *礼物ID
     * </pre>
     */
    private void clearGiftId() {

        giftId_ = 0L;
    }

    public static final int GIFT_NUM_FIELD_NUMBER = 6;
    private long giftNum_;

    /**
     * <pre>
     *礼物数量
     * </pre>
     *
     * @return The giftNum.
     */
    public long getGiftNum() {
        return giftNum_;
    }

    /**
     * <pre>
     *礼物数量
     * </pre>
     *
     * @param value The giftNum to set.
     */
    private void setGiftNum(long value) {

        giftNum_ = value;
    }

    /**
     * <pre>
     *礼物数量
     * </pre>
     */
    private void clearGiftNum() {

        giftNum_ = 0L;
    }

    public static final int ENUM_GIFT_SEND_SCENE_FIELD_NUMBER = 7;
    private int enumGiftSendScene_;

    /**
     * <pre>
     *发送场景
     * </pre>
     *
     * @return The enum numeric value on the wire for enumGiftSendScene.
     */
    public int getEnumGiftSendSceneValue() {
        return enumGiftSendScene_;
    }

    /**
     * <pre>
     *发送场景
     * </pre>
     *
     * @return The enumGiftSendScene.
     */
    public GiftOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
        GiftOuterClass$EnumGiftSendScene result = GiftOuterClass$EnumGiftSendScene.forNumber(enumGiftSendScene_);
        return result == null ? GiftOuterClass$EnumGiftSendScene.UNRECOGNIZED : result;
    }

    /**
     * <pre>
     *发送场景
     * </pre>
     *
     * @param value The enum numeric value on the wire for enumGiftSendScene to set.
     */
    private void setEnumGiftSendSceneValue(int value) {
        enumGiftSendScene_ = value;
    }

    /**
     * <pre>
     *发送场景
     * </pre>
     *
     * @param value The enumGiftSendScene to set.
     */
    private void setEnumGiftSendScene(GiftOuterClass$EnumGiftSendScene value) {
        enumGiftSendScene_ = value.getNumber();

    }

    /**
     * <pre>
     *发送场景
     * </pre>
     */
    private void clearEnumGiftSendScene() {

        enumGiftSendScene_ = 0;
    }

    public static final int LINK_ID_FIELD_NUMBER = 8;
    private long linkId_;

    /**
     * @return The linkId.
     */
    public long getLinkId() {
        return linkId_;
    }

    /**
     * @param value The linkId to set.
     */
    private void setLinkId(long value) {

        linkId_ = value;
    }

    private void clearLinkId() {

        linkId_ = 0L;
    }

    public static app.gift.SendGiftRequest parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.gift.SendGiftRequest parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.gift.SendGiftRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.gift.SendGiftRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.gift.SendGiftRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static app.gift.SendGiftRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static app.gift.SendGiftRequest parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static app.gift.SendGiftRequest parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static app.gift.SendGiftRequest parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static app.gift.SendGiftRequest parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static app.gift.SendGiftRequest parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static app.gift.SendGiftRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(app.gift.SendGiftRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    app.gift.SendGiftRequest, Builder> {
        // Construct using app.gift.SendGiftRequest.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <pre>
         *送礼者ID
         * </pre>
         *
         * @return The senderId.
         */
        public long getSenderId() {
            return instance.getSenderId();
        }

        /**
         * <pre>
         *送礼者ID
         * </pre>
         *
         * @param value The senderId to set.
         * @return This builder for chaining.
         */
        public Builder setSenderId(long value) {
            copyOnWrite();
            instance.setSenderId(value);
            return this;
        }

        /**
         * <pre>
         *送礼者ID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearSenderId() {
            copyOnWrite();
            instance.clearSenderId();
            return this;
        }

        /**
         * <pre>
         *送礼者AppID
         * </pre>
         *
         * @return The senderAppId.
         */
        public long getSenderAppId() {
            return instance.getSenderAppId();
        }

        /**
         * <pre>
         *送礼者AppID
         * </pre>
         *
         * @param value The senderAppId to set.
         * @return This builder for chaining.
         */
        public Builder setSenderAppId(long value) {
            copyOnWrite();
            instance.setSenderAppId(value);
            return this;
        }

        /**
         * <pre>
         *送礼者AppID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearSenderAppId() {
            copyOnWrite();
            instance.clearSenderAppId();
            return this;
        }

        /**
         * <pre>
         *收礼者ID
         * </pre>
         *
         * @return The receiverId.
         */
        public long getReceiverId() {
            return instance.getReceiverId();
        }

        /**
         * <pre>
         *收礼者ID
         * </pre>
         *
         * @param value The receiverId to set.
         * @return This builder for chaining.
         */
        public Builder setReceiverId(long value) {
            copyOnWrite();
            instance.setReceiverId(value);
            return this;
        }

        /**
         * <pre>
         *收礼者ID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearReceiverId() {
            copyOnWrite();
            instance.clearReceiverId();
            return this;
        }

        /**
         * <pre>
         *收礼者AppID
         * </pre>
         *
         * @return The receiverAppId.
         */
        public long getReceiverAppId() {
            return instance.getReceiverAppId();
        }

        /**
         * <pre>
         *收礼者AppID
         * </pre>
         *
         * @param value The receiverAppId to set.
         * @return This builder for chaining.
         */
        public Builder setReceiverAppId(long value) {
            copyOnWrite();
            instance.setReceiverAppId(value);
            return this;
        }

        /**
         * <pre>
         *收礼者AppID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearReceiverAppId() {
            copyOnWrite();
            instance.clearReceiverAppId();
            return this;
        }

        /**
         * <pre>
         *礼物ID
         * </pre>
         *
         * @return The giftId.
         */
        public long getGiftId() {
            return instance.getGiftId();
        }

        /**
         * <pre>
         *礼物ID
         * </pre>
         *
         * @param value The giftId to set.
         * @return This builder for chaining.
         */
        public Builder setGiftId(long value) {
            copyOnWrite();
            instance.setGiftId(value);
            return this;
        }

        /**
         * <pre>
         *礼物ID
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearGiftId() {
            copyOnWrite();
            instance.clearGiftId();
            return this;
        }

        /**
         * <pre>
         *礼物数量
         * </pre>
         *
         * @return The giftNum.
         */
        public long getGiftNum() {
            return instance.getGiftNum();
        }

        /**
         * <pre>
         *礼物数量
         * </pre>
         *
         * @param value The giftNum to set.
         * @return This builder for chaining.
         */
        public Builder setGiftNum(long value) {
            copyOnWrite();
            instance.setGiftNum(value);
            return this;
        }

        /**
         * <pre>
         *礼物数量
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearGiftNum() {
            copyOnWrite();
            instance.clearGiftNum();
            return this;
        }

        /**
         * <pre>
         *发送场景
         * </pre>
         *
         * @return The enum numeric value on the wire for enumGiftSendScene.
         */
        public int getEnumGiftSendSceneValue() {
            return instance.getEnumGiftSendSceneValue();
        }

        /**
         * <pre>
         *发送场景
         * </pre>
         *
         * @param value The enum numeric value on the wire for enumGiftSendScene to set.
         * @return This builder for chaining.
         */
        public Builder setEnumGiftSendSceneValue(int value) {
            copyOnWrite();
            instance.setEnumGiftSendSceneValue(value);
            return this;
        }

        /**
         * <pre>
         *发送场景
         * </pre>
         *
         * @return The enumGiftSendScene.
         */
        public GiftOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
            return instance.getEnumGiftSendScene();
        }

        /**
         * <pre>
         *发送场景
         * </pre>
         *
         * @param value The enumGiftSendScene to set.
         * @return This builder for chaining.
         */
        public Builder setEnumGiftSendScene(GiftOuterClass$EnumGiftSendScene value) {
            copyOnWrite();
            instance.setEnumGiftSendScene(value);
            return this;
        }

        /**
         * <pre>
         *发送场景
         * </pre>
         *
         * @return This builder for chaining.
         */
        public Builder clearEnumGiftSendScene() {
            copyOnWrite();
            instance.clearEnumGiftSendScene();
            return this;
        }

        /**
         * @return The linkId.
         */
        public long getLinkId() {
            return instance.getLinkId();
        }

        /**
         * @param value The linkId to set.
         * @return This builder for chaining.
         */
        public Builder setLinkId(long value) {
            copyOnWrite();
            instance.setLinkId(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearLinkId() {
            copyOnWrite();
            instance.clearLinkId();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new SendGiftRequest();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "senderId_",
                        "senderAppId_",
                        "receiverId_",
                        "receiverAppId_",
                        "giftId_",
                        "giftNum_",
                        "enumGiftSendScene_",
                        "linkId_",
                };
                String info =
                        "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003" +
                                "\u0004\u0003\u0005\u0003\u0006\u0003\u0007\f\b\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<app.gift.SendGiftRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (app.gift.SendGiftRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<app.gift.SendGiftRequest>(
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


    private static final app.gift.SendGiftRequest DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new SendGiftRequest();
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                SendGiftRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * @return the default instance
     */
    public static SendGiftRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<SendGiftRequest> PARSER;

    /**
     * @return the parser
     */
    public static com.google.protobuf.Parser<SendGiftRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
