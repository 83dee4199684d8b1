package com.velneria.anchor;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class Client$PriceSetInfoRes extends
        GeneratedMessageLite<
                Client$PriceSetInfoRes, Client$PriceSetInfoRes.PriceSetInfoResBuilder> {
  public static final int VIDEO_LEVEL_DETAIL_TODAY_FIELD_NUMBER = 1;
  private Client$PriceSetInfoRes.VideoLevelDetail videoLevelDetailToday_;

  public boolean hasVideoLevelDetailToday() {
    return videoLevelDetailToday_ != null;
  }

  public Client$PriceSetInfoRes.VideoLevelDetail getVideoLevelDetailToday() {
    return videoLevelDetailToday_ == null ? Client$PriceSetInfoRes.VideoLevelDetail.getDefaultInstance() : videoLevelDetailToday_;
  }

  private void setVideoLevelDetailToday(Client$PriceSetInfoRes.VideoLevelDetail value) {
    value.getClass();
    videoLevelDetailToday_ = value;
  }

  private void clearVideoLevelDetailToday() {
    videoLevelDetailToday_ = null;
  }

  private void mergeVideoLevelDetailToday(Client$PriceSetInfoRes.VideoLevelDetail value) {
    value.getClass();
    if (videoLevelDetailToday_ != null &&
            videoLevelDetailToday_ != Client$PriceSetInfoRes.VideoLevelDetail.getDefaultInstance()) {
      videoLevelDetailToday_ =
              Client$PriceSetInfoRes.VideoLevelDetail.newBuilder(videoLevelDetailToday_).mergeFrom(value).buildPartial();
    } else {
      videoLevelDetailToday_ = value;
    }
  }


  public static final int VIDEO_LEVEL_DETAIL_YESTERDAY_FIELD_NUMBER = 2;
  private Client$PriceSetInfoRes.VideoLevelDetail videoLevelDetailYesterday_;

  public boolean hasVideoLevelDetailYesterday() {
    return videoLevelDetailYesterday_ != null;
  }

  public Client$PriceSetInfoRes.VideoLevelDetail getVideoLevelDetailYesterday() {
    return videoLevelDetailYesterday_ == null ? Client$PriceSetInfoRes.VideoLevelDetail.getDefaultInstance() : videoLevelDetailYesterday_;
  }

  private void setVideoLevelDetailYesterday(Client$PriceSetInfoRes.VideoLevelDetail value) {
    value.getClass();
    videoLevelDetailYesterday_ = value;
  }

  private void clearVideoLevelDetailYesterday() {
    videoLevelDetailYesterday_ = null;
  }

  private void mergeVideoLevelDetailYesterday(Client$PriceSetInfoRes.VideoLevelDetail value) {
    value.getClass();
    if (videoLevelDetailYesterday_ != null &&
            videoLevelDetailYesterday_ != Client$PriceSetInfoRes.VideoLevelDetail.getDefaultInstance()) {
      videoLevelDetailYesterday_ =
              Client$PriceSetInfoRes.VideoLevelDetail.newBuilder(videoLevelDetailYesterday_).mergeFrom(value).buildPartial();
    } else {
      videoLevelDetailYesterday_ = value;
    }
  }


  public static final int MSG_PRICE_FIELD_NUMBER = 3;
  private long msgPrice_;

  public long getMsgPrice() {
    return msgPrice_;
  }

  private void setMsgPrice(long value) {

    msgPrice_ = value;
  }

  private void clearMsgPrice() {

    msgPrice_ = 0L;
  }

  public static final int VIDEO_PRICE_FIELD_NUMBER = 4;
  private long videoPrice_;

  public long getVideoPrice() {
    return videoPrice_;
  }

  private void setVideoPrice(long value) {

    videoPrice_ = value;
  }

  private void clearVideoPrice() {

    videoPrice_ = 0L;
  }

  public static final int AUDIO_PRICE_FIELD_NUMBER = 5;
  private long audioPrice_;

  public long getAudioPrice() {
    return audioPrice_;
  }

  private void setAudioPrice(long value) {

    audioPrice_ = value;
  }

  private void clearAudioPrice() {

    audioPrice_ = 0L;
  }

  public static final int VIDEO_PRICE_OPTIONS_FIELD_NUMBER = 6;
  private Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> videoPriceOptions_ =
          emptyProtobufList();

  public static final int AUDIO_PRICE_OPTIONS_FIELD_NUMBER = 7;
  private Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> audioPriceOptions_ =
          emptyProtobufList();

  public static final int MSG_PRICE_OPTIONS_FIELD_NUMBER = 8;
  private Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> msgPriceOptions_ =
          emptyProtobufList();

  public static final int DISPLAY_STYLE_FIELD_NUMBER = 9;
  private int displayStyle_;


  private void ensureVideoPriceOptionsIsMutable() {
    Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> tmp = videoPriceOptions_;
    if (!tmp.isModifiable()) {
      videoPriceOptions_ =
              GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public List<Client$PriceSetInfoRes.PriceOption> getVideoPriceOptionsList() {
    return videoPriceOptions_;
  }

  public List<? extends Client$PriceSetInfoRes.PriceOptionOrBuilder>
  getVideoPriceOptionsOrBuilderList() {
    return videoPriceOptions_;
  }

  public int getVideoPriceOptionsCount() {
    return videoPriceOptions_.size();
  }

  public Client$PriceSetInfoRes.PriceOption getVideoPriceOptions(int index) {
    return videoPriceOptions_.get(index);
  }

  public Client$PriceSetInfoRes.PriceOptionOrBuilder getVideoPriceOptionsOrBuilder(
          int index) {
    return videoPriceOptions_.get(index);
  }

  private void setVideoPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureVideoPriceOptionsIsMutable();
    videoPriceOptions_.set(index, value);
  }

  private void addVideoPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureVideoPriceOptionsIsMutable();
    videoPriceOptions_.add(value);
  }

  private void addVideoPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureVideoPriceOptionsIsMutable();
    videoPriceOptions_.add(index, value);
  }

  private void addAllVideoPriceOptions(
          Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
    ensureVideoPriceOptionsIsMutable();
    AbstractMessageLite.addAll(
            values, videoPriceOptions_);
  }

  private void clearVideoPriceOptions() {
    videoPriceOptions_ = emptyProtobufList();
  }

  private void removeVideoPriceOptions(int index) {
    ensureVideoPriceOptionsIsMutable();
    videoPriceOptions_.remove(index);
  }

  private void ensureAudioPriceOptionsIsMutable() {
    Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> tmp = audioPriceOptions_;
    if (!tmp.isModifiable()) {
      audioPriceOptions_ =
              GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public List<Client$PriceSetInfoRes.PriceOption> getAudioPriceOptionsList() {
    return audioPriceOptions_;
  }

  public List<? extends Client$PriceSetInfoRes.PriceOptionOrBuilder>
  getAudioPriceOptionsOrBuilderList() {
    return audioPriceOptions_;
  }

  public int getAudioPriceOptionsCount() {
    return audioPriceOptions_.size();
  }

  public Client$PriceSetInfoRes.PriceOption getAudioPriceOptions(int index) {
    return audioPriceOptions_.get(index);
  }

  public Client$PriceSetInfoRes.PriceOptionOrBuilder getAudioPriceOptionsOrBuilder(
          int index) {
    return audioPriceOptions_.get(index);
  }

  private void setAudioPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureAudioPriceOptionsIsMutable();
    audioPriceOptions_.set(index, value);
  }

  private void addAudioPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureAudioPriceOptionsIsMutable();
    audioPriceOptions_.add(value);
  }

  private void addAudioPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureAudioPriceOptionsIsMutable();
    audioPriceOptions_.add(index, value);
  }

  private void addAllAudioPriceOptions(
          Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
    ensureAudioPriceOptionsIsMutable();
    AbstractMessageLite.addAll(
            values, audioPriceOptions_);
  }

  private void clearAudioPriceOptions() {
    audioPriceOptions_ = emptyProtobufList();
  }

  private void removeAudioPriceOptions(int index) {
    ensureAudioPriceOptionsIsMutable();
    audioPriceOptions_.remove(index);
  }

  private void ensureMsgPriceOptionsIsMutable() {
    Internal.ProtobufList<Client$PriceSetInfoRes.PriceOption> tmp = msgPriceOptions_;
    if (!tmp.isModifiable()) {
      msgPriceOptions_ =
              GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  public List<Client$PriceSetInfoRes.PriceOption> getMsgPriceOptionsList() {
    return msgPriceOptions_;
  }

  public List<? extends Client$PriceSetInfoRes.PriceOptionOrBuilder>
  getMsgPriceOptionsOrBuilderList() {
    return msgPriceOptions_;
  }

  public int getMsgPriceOptionsCount() {
    return msgPriceOptions_.size();
  }

  public Client$PriceSetInfoRes.PriceOption getMsgPriceOptions(int index) {
    return msgPriceOptions_.get(index);
  }

  public Client$PriceSetInfoRes.PriceOptionOrBuilder getMsgPriceOptionsOrBuilder(
          int index) {
    return msgPriceOptions_.get(index);
  }

  private void setMsgPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureMsgPriceOptionsIsMutable();
    msgPriceOptions_.set(index, value);
  }

  private void addMsgPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureMsgPriceOptionsIsMutable();
    msgPriceOptions_.add(value);
  }

  private void addMsgPriceOptions(
          int index, Client$PriceSetInfoRes.PriceOption value) {
    value.getClass();
    ensureMsgPriceOptionsIsMutable();
    msgPriceOptions_.add(index, value);
  }

  private void addAllMsgPriceOptions(
          Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
    ensureMsgPriceOptionsIsMutable();
    AbstractMessageLite.addAll(
            values, msgPriceOptions_);
  }

  private void clearMsgPriceOptions() {
    msgPriceOptions_ = emptyProtobufList();
  }

  private void removeMsgPriceOptions(int index) {
    ensureMsgPriceOptionsIsMutable();
    msgPriceOptions_.remove(index);
  }

  public int getDisplayStyleValue() {
    return displayStyle_;
  }

  public DisplayStyle getDisplayStyle() {
    DisplayStyle result = DisplayStyle.forNumber(displayStyle_);
    return result == null ? DisplayStyle.UNRECOGNIZED : result;
  }

  private void setDisplayStyleValue(int value) {
    displayStyle_ = value;
  }

  private void setDisplayStyle(DisplayStyle value) {
    displayStyle_ = value.getNumber();

  }

  private void clearDisplayStyle() {

    displayStyle_ = 0;
  }

  public static Client$PriceSetInfoRes parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetInfoRes parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetInfoRes parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetInfoRes parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetInfoRes parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Client$PriceSetInfoRes parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Client$PriceSetInfoRes parseFrom(InputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetInfoRes parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Client$PriceSetInfoRes parseDelimitedFrom(InputStream input)
          throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetInfoRes parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Client$PriceSetInfoRes parseFrom(CodedInputStream input)
          throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Client$PriceSetInfoRes parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static PriceSetInfoResBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static PriceSetInfoResBuilder newBuilder(Client$PriceSetInfoRes prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class PriceSetInfoResBuilder extends
          GeneratedMessageLite.Builder<
                  Client$PriceSetInfoRes, PriceSetInfoResBuilder>  {
    private PriceSetInfoResBuilder() {
      super(DEFAULT_INSTANCE);
    }


    public boolean hasVideoLevelDetailToday() {
      return instance.hasVideoLevelDetailToday();
    }

    public Client$PriceSetInfoRes.VideoLevelDetail getVideoLevelDetailToday() {
      return instance.getVideoLevelDetailToday();
    }

    public PriceSetInfoResBuilder setVideoLevelDetailToday(Client$PriceSetInfoRes.VideoLevelDetail value) {
      copyOnWrite();
      instance.setVideoLevelDetailToday(value);
      return this;
    }

    public PriceSetInfoResBuilder setVideoLevelDetailToday(Client$PriceSetInfoRes.VideoLevelDetail.VideoLevelDetailBuilder builderForValue) {
      copyOnWrite();
      instance.setVideoLevelDetailToday(builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder mergeVideoLevelDetailToday(Client$PriceSetInfoRes.VideoLevelDetail value) {
      copyOnWrite();
      instance.mergeVideoLevelDetailToday(value);
      return this;
    }

    public PriceSetInfoResBuilder clearVideoLevelDetailToday() {  copyOnWrite();
      instance.clearVideoLevelDetailToday();
      return this;
    }


    public boolean hasVideoLevelDetailYesterday() {
      return instance.hasVideoLevelDetailYesterday();
    }

    public Client$PriceSetInfoRes.VideoLevelDetail getVideoLevelDetailYesterday() {
      return instance.getVideoLevelDetailYesterday();
    }

    public PriceSetInfoResBuilder setVideoLevelDetailYesterday(Client$PriceSetInfoRes.VideoLevelDetail value) {
      copyOnWrite();
      instance.setVideoLevelDetailYesterday(value);
      return this;
    }

    public PriceSetInfoResBuilder setVideoLevelDetailYesterday(Client$PriceSetInfoRes.VideoLevelDetail.VideoLevelDetailBuilder builderForValue) {
      copyOnWrite();
      instance.setVideoLevelDetailYesterday(builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder mergeVideoLevelDetailYesterday(Client$PriceSetInfoRes.VideoLevelDetail value) {
      copyOnWrite();
      instance.mergeVideoLevelDetailYesterday(value);
      return this;
    }

    public PriceSetInfoResBuilder clearVideoLevelDetailYesterday() {  copyOnWrite();
      instance.clearVideoLevelDetailYesterday();
      return this;
    }


    public long getMsgPrice() {
      return instance.getMsgPrice();
    }

    public PriceSetInfoResBuilder setMsgPrice(long value) {
      copyOnWrite();
      instance.setMsgPrice(value);
      return this;
    }

    public PriceSetInfoResBuilder clearMsgPrice() {  copyOnWrite();
      instance.clearMsgPrice();
      return this;
    }


    public long getVideoPrice() {
      return instance.getVideoPrice();
    }

    public PriceSetInfoResBuilder setVideoPrice(long value) {
      copyOnWrite();
      instance.setVideoPrice(value);
      return this;
    }

    public PriceSetInfoResBuilder clearVideoPrice() {  copyOnWrite();
      instance.clearVideoPrice();
      return this;
    }


    public long getAudioPrice() {
      return instance.getAudioPrice();
    }

    public PriceSetInfoResBuilder setAudioPrice(long value) {
      copyOnWrite();
      instance.setAudioPrice(value);
      return this;
    }

    public PriceSetInfoResBuilder clearAudioPrice() {  copyOnWrite();
      instance.clearAudioPrice();
      return this;
    }


    public List<Client$PriceSetInfoRes.PriceOption> getVideoPriceOptionsList() {
      return java.util.Collections.unmodifiableList(
              instance.getVideoPriceOptionsList());
    }

    public int getVideoPriceOptionsCount() {
      return instance.getVideoPriceOptionsCount();
    }

    public Client$PriceSetInfoRes.PriceOption getVideoPriceOptions(int index) {
      return instance.getVideoPriceOptions(index);
    }

    public PriceSetInfoResBuilder setVideoPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.setVideoPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder setVideoPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.setVideoPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addVideoPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addVideoPriceOptions(value);
      return this;
    }

    public PriceSetInfoResBuilder addVideoPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addVideoPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder addVideoPriceOptions(
            Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addVideoPriceOptions(builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addVideoPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addVideoPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addAllVideoPriceOptions(
            Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
      copyOnWrite();
      instance.addAllVideoPriceOptions(values);
      return this;
    }

    public PriceSetInfoResBuilder clearVideoPriceOptions() {
      copyOnWrite();
      instance.clearVideoPriceOptions();
      return this;
    }

    public PriceSetInfoResBuilder removeVideoPriceOptions(int index) {
      copyOnWrite();
      instance.removeVideoPriceOptions(index);
      return this;
    }


    public List<Client$PriceSetInfoRes.PriceOption> getAudioPriceOptionsList() {
      return java.util.Collections.unmodifiableList(
              instance.getAudioPriceOptionsList());
    }

    public int getAudioPriceOptionsCount() {
      return instance.getAudioPriceOptionsCount();
    }

    public Client$PriceSetInfoRes.PriceOption getAudioPriceOptions(int index) {
      return instance.getAudioPriceOptions(index);
    }

    public PriceSetInfoResBuilder setAudioPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.setAudioPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder setAudioPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.setAudioPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addAudioPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addAudioPriceOptions(value);
      return this;
    }

    public PriceSetInfoResBuilder addAudioPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addAudioPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder addAudioPriceOptions(
            Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addAudioPriceOptions(builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addAudioPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addAudioPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addAllAudioPriceOptions(
            Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
      copyOnWrite();
      instance.addAllAudioPriceOptions(values);
      return this;
    }

    public PriceSetInfoResBuilder clearAudioPriceOptions() {
      copyOnWrite();
      instance.clearAudioPriceOptions();
      return this;
    }

    public PriceSetInfoResBuilder removeAudioPriceOptions(int index) {
      copyOnWrite();
      instance.removeAudioPriceOptions(index);
      return this;
    }


    public List<Client$PriceSetInfoRes.PriceOption> getMsgPriceOptionsList() {
      return java.util.Collections.unmodifiableList(
              instance.getMsgPriceOptionsList());
    }

    public int getMsgPriceOptionsCount() {
      return instance.getMsgPriceOptionsCount();
    }

    public Client$PriceSetInfoRes.PriceOption getMsgPriceOptions(int index) {
      return instance.getMsgPriceOptions(index);
    }

    public PriceSetInfoResBuilder setMsgPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.setMsgPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder setMsgPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.setMsgPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addMsgPriceOptions(Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addMsgPriceOptions(value);
      return this;
    }

    public PriceSetInfoResBuilder addMsgPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption value) {
      copyOnWrite();
      instance.addMsgPriceOptions(index, value);
      return this;
    }

    public PriceSetInfoResBuilder addMsgPriceOptions(
            Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addMsgPriceOptions(builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addMsgPriceOptions(
            int index, Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder builderForValue) {
      copyOnWrite();
      instance.addMsgPriceOptions(index, builderForValue.build());
      return this;
    }

    public PriceSetInfoResBuilder addAllMsgPriceOptions(
            Iterable<? extends Client$PriceSetInfoRes.PriceOption> values) {
      copyOnWrite();
      instance.addAllMsgPriceOptions(values);
      return this;
    }

    public PriceSetInfoResBuilder clearMsgPriceOptions() {
      copyOnWrite();
      instance.clearMsgPriceOptions();
      return this;
    }

    public PriceSetInfoResBuilder removeMsgPriceOptions(int index) {
      copyOnWrite();
      instance.removeMsgPriceOptions(index);
      return this;
    }


    public int getDisplayStyleValue() {
      return instance.getDisplayStyleValue();
    }

    public PriceSetInfoResBuilder setDisplayStyleValue(int value) {
      copyOnWrite();
      instance.setDisplayStyleValue(value);
      return this;
    }

    public DisplayStyle getDisplayStyle() {
      return instance.getDisplayStyle();
    }

    public PriceSetInfoResBuilder setDisplayStyle(DisplayStyle value) {
      copyOnWrite();
      instance.setDisplayStyle(value);
      return this;
    }

    public PriceSetInfoResBuilder clearDisplayStyle() {  copyOnWrite();
      instance.clearDisplayStyle();
      return this;
    }
  }
  @Override
  public final Object dynamicMethod(
          MethodToInvoke method,
          Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Client$PriceSetInfoRes();
      }
      case NEW_BUILDER: {
        return new PriceSetInfoResBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
                "videoLevelDetailToday_",
                "videoLevelDetailYesterday_",
                "msgPrice_",
                "videoPrice_",
                "audioPrice_",
                "videoPriceOptions_",
                Client$PriceSetInfoRes.PriceOption.class,
                "audioPriceOptions_",
                Client$PriceSetInfoRes.PriceOption.class,
                "msgPriceOptions_",
                Client$PriceSetInfoRes.PriceOption.class,
                "displayStyle_",
        };
        String info =
                "\0\t\0\0\u0001\t\t\0\u0003\0\u0001\t\u0002\t\u0003\u0003\u0004\u0003\u0005\u0003\u0006\u001b\u0007\u001b\b\u001b\t\f";
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Client$PriceSetInfoRes> parser = PARSER;
        if (parser == null) {
          synchronized (Client$PriceSetInfoRes.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<Client$PriceSetInfoRes>(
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



  private static final Client$PriceSetInfoRes DEFAULT_INSTANCE;
  static {
    Client$PriceSetInfoRes defaultInstance = new Client$PriceSetInfoRes();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
            Client$PriceSetInfoRes.class, defaultInstance);
  }

  public static Client$PriceSetInfoRes getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Client$PriceSetInfoRes> PARSER;

  public static Parser<Client$PriceSetInfoRes> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public static final class PriceOption extends
          GeneratedMessageLite<
                  PriceOption, PriceOption.PriceOptionBuilder> implements
          Client$PriceSetInfoRes.PriceOptionOrBuilder {
    public static final int PRICE_FIELD_NUMBER = 1;
    private long price_;

    @Override
    public long getPrice() {
      return price_;
    }

    private void setPrice(long value) {

      price_ = value;
    }

    private void clearPrice() {

      price_ = 0L;
    }
    public static final int PRICE_STR_FIELD_NUMBER = 2;
    private String priceStr_ = "";

    @Override
    public String getPriceStr() {
      return priceStr_;
    }

    @Override
    public ByteString
    getPriceStrBytes() {
      return ByteString.copyFromUtf8(priceStr_);
    }

    private void setPriceStr(
            String value) {
      value.getClass();

      priceStr_ = value;
    }

    private void clearPriceStr() {

      priceStr_ = getDefaultInstance().getPriceStr();
    }

    private void setPriceStrBytes(
            ByteString value) {
      checkByteStringIsUtf8(value);

      priceStr_ = value.toStringUtf8();
    }

    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.PriceOption parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.PriceOption parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.PriceOption parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder newBuilder(Client$PriceSetInfoRes.PriceOption prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class PriceOptionBuilder extends
            GeneratedMessageLite.Builder<
                    Client$PriceSetInfoRes.PriceOption, PriceOptionBuilder> implements
            Client$PriceSetInfoRes.PriceOptionOrBuilder {
      private PriceOptionBuilder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public long getPrice() {
        return instance.getPrice();
      }

      public PriceOptionBuilder setPrice(long value) {
        copyOnWrite();
        instance.setPrice(value);
        return this;
      }

      public PriceOptionBuilder clearPrice() {  copyOnWrite();
        instance.clearPrice();
        return this;
      }


      @Override
      public String getPriceStr() {
        return instance.getPriceStr();
      }

      @Override
      public ByteString
      getPriceStrBytes() {
        return instance.getPriceStrBytes();
      }

      public PriceOptionBuilder setPriceStr(
              String value) {
        copyOnWrite();
        instance.setPriceStr(value);
        return this;
      }

      public PriceOptionBuilder clearPriceStr() {  copyOnWrite();
        instance.clearPriceStr();
        return this;
      }

      public PriceOptionBuilder setPriceStrBytes(
              ByteString value) {
        copyOnWrite();
        instance.setPriceStrBytes(value);
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Client$PriceSetInfoRes.PriceOption();
        }
        case NEW_BUILDER: {
          return new Client$PriceSetInfoRes.PriceOption.PriceOptionBuilder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "price_",
                  "priceStr_",
          };
          String info =
                  "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\u0208";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Client$PriceSetInfoRes.PriceOption> parser = PARSER;
          if (parser == null) {
            synchronized (Client$PriceSetInfoRes.PriceOption.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<Client$PriceSetInfoRes.PriceOption>(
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


    private static final Client$PriceSetInfoRes.PriceOption DEFAULT_INSTANCE;
    static {
      Client$PriceSetInfoRes.PriceOption defaultInstance = new Client$PriceSetInfoRes.PriceOption();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              Client$PriceSetInfoRes.PriceOption.class, defaultInstance);
    }

    public static Client$PriceSetInfoRes.PriceOption getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Client$PriceSetInfoRes.PriceOption> PARSER;

    public static Parser<Client$PriceSetInfoRes.PriceOption> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  public interface PriceOptionOrBuilder {

    MessageLite getDefaultInstanceForType();

    long getPrice();

    String getPriceStr();

    ByteString
    getPriceStrBytes();

    boolean isInitialized();
  }
  public static final class VideoLevelDetail extends
          GeneratedMessageLite<
                  VideoLevelDetail, VideoLevelDetail.VideoLevelDetailBuilder> {
    public static final int LEVEL_FIELD_NUMBER = 1;
    private int level_;

    public int getLevel() {
      return level_;
    }

    private void setLevel(int value) {

      level_ = value;
    }

    private void clearLevel() {

      level_ = 0;
    }

    public static final int DURATION_FIELD_NUMBER = 2;
    private int duration_;

    public int getDuration() {
      return duration_;
    }

    private void setDuration(int value) {

      duration_ = value;
    }

    private void clearDuration() {

      duration_ = 0;
    }

    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(InputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseDelimitedFrom(InputStream input)
            throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return parseDelimitedFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(CodedInputStream input)
            throws IOException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
      return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Client$PriceSetInfoRes.VideoLevelDetail.VideoLevelDetailBuilder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Client$PriceSetInfoRes.VideoLevelDetail.VideoLevelDetailBuilder newBuilder(Client$PriceSetInfoRes.VideoLevelDetail prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class VideoLevelDetailBuilder extends
            GeneratedMessageLite.Builder<
                    Client$PriceSetInfoRes.VideoLevelDetail, VideoLevelDetailBuilder>  {
      private VideoLevelDetailBuilder() {
        super(DEFAULT_INSTANCE);
      }


      public int getLevel() {
        return instance.getLevel();
      }

      public VideoLevelDetailBuilder setLevel(int value) {
        copyOnWrite();
        instance.setLevel(value);
        return this;
      }

      public VideoLevelDetailBuilder clearLevel() {  copyOnWrite();
        instance.clearLevel();
        return this;
      }


      public int getDuration() {
        return instance.getDuration();
      }

      public VideoLevelDetailBuilder setDuration(int value) {
        copyOnWrite();
        instance.setDuration(value);
        return this;
      }

      public VideoLevelDetailBuilder clearDuration() {  copyOnWrite();
        instance.clearDuration();
        return this;
      }
    }
    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new Client$PriceSetInfoRes.VideoLevelDetail();
        }
        case NEW_BUILDER: {
          return new VideoLevelDetailBuilder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
                  "level_",
                  "duration_",
          };
          String info =
                  "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u000b";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Client$PriceSetInfoRes.VideoLevelDetail> parser = PARSER;
          if (parser == null) {
            synchronized (Client$PriceSetInfoRes.VideoLevelDetail.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new GeneratedMessageLite.DefaultInstanceBasedParser<Client$PriceSetInfoRes.VideoLevelDetail>(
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


    private static final Client$PriceSetInfoRes.VideoLevelDetail DEFAULT_INSTANCE;
    static {
      Client$PriceSetInfoRes.VideoLevelDetail defaultInstance = new Client$PriceSetInfoRes.VideoLevelDetail();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
              Client$PriceSetInfoRes.VideoLevelDetail.class, defaultInstance);
    }

    public static Client$PriceSetInfoRes.VideoLevelDetail getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<Client$PriceSetInfoRes.VideoLevelDetail> PARSER;

    public static Parser<Client$PriceSetInfoRes.VideoLevelDetail> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum DisplayStyle implements Internal.EnumLite {
    /**
     * <code>DISPLAY_STYLE_UNSPECIFIED = 0;</code>
     */
    DISPLAY_STYLE_UNSPECIFIED(0),
    /**
     * <code>DISPLAY_STYLE_V1 = 1;</code>
     */
    DISPLAY_STYLE_V1(1),
    /**
     * <code>DISPLAY_STYLE_V2 = 2;</code>
     */
    DISPLAY_STYLE_V2(2),
    UNRECOGNIZED(-1),
    ;

    public static final int DISPLAY_STYLE_UNSPECIFIED_VALUE = 0;
    public static final int DISPLAY_STYLE_V1_VALUE = 1;
    public static final int DISPLAY_STYLE_V2_VALUE = 2;


    @Override
    public final int getNumber() {
      if (this == UNRECOGNIZED) {
        throw new IllegalArgumentException(
                "Can't get the number of an unknown enum value.");
      }
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static DisplayStyle valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static DisplayStyle forNumber(int value) {
      switch (value) {
        case 0: return DISPLAY_STYLE_UNSPECIFIED;
        case 1: return DISPLAY_STYLE_V1;
        case 2: return DISPLAY_STYLE_V2;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<DisplayStyle>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final Internal.EnumLiteMap<
            DisplayStyle> internalValueMap =
            new Internal.EnumLiteMap<DisplayStyle>() {
              @Override
              public DisplayStyle findValueByNumber(int number) {
                return DisplayStyle.forNumber(number);
              }
            };

    public static Internal.EnumVerifier
    internalGetVerifier() {
      return DisplayStyleVerifier.INSTANCE;
    }

    public static final class DisplayStyleVerifier implements
            Internal.EnumVerifier {
      public static final Internal.EnumVerifier
              INSTANCE = new DisplayStyleVerifier();
      private DisplayStyleVerifier() {}
      @Override
      public boolean isInRange(int number) {
        return DisplayStyle.forNumber(number) != null;
      }
    }

    private final int value;

    private DisplayStyle(int value) {
      this.value = value;
    }
  }
}
