package app.media.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class PhotoVideoSet extends
      GeneratedMessageLite<PhotoVideoSet, PhotoVideoSet.Builder> {
  private PhotoVideoSet() {
    photos_ = emptyProtobufList();
    videos_ = emptyProtobufList();
  }
  public static final int PHOTOS_FIELD_NUMBER = 1;
  private Internal.ProtobufList<ResourceInfo2> photos_;
  public List<ResourceInfo2> getPhotosList() {
    return photos_;
  }
  public List<? extends ResourceInfoOrBuilder2> 
      getPhotosOrBuilderList() {
    return photos_;
  }
  public int getPhotosCount() {
    return photos_.size();
  }
  public ResourceInfo2 getPhotos(int index) {
    return photos_.get(index);
  }
  public ResourceInfoOrBuilder2 getPhotosOrBuilder(
      int index) {
    return photos_.get(index);
  }
  private void ensurePhotosIsMutable() {
    Internal.ProtobufList<ResourceInfo2> tmp = photos_;
    if (!tmp.isModifiable()) {
      photos_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setPhotos(
      int index, ResourceInfo2 value) {
    value.getClass();
  ensurePhotosIsMutable();
    photos_.set(index, value);
  }
  private void addPhotos(ResourceInfo2 value) {
    value.getClass();
  ensurePhotosIsMutable();
    photos_.add(value);
  }
  private void addPhotos(
      int index, ResourceInfo2 value) {
    value.getClass();
  ensurePhotosIsMutable();
    photos_.add(index, value);
  }
  private void addAllPhotos(
      Iterable<? extends ResourceInfo2> values) {
    ensurePhotosIsMutable();
    AbstractMessageLite.addAll(values, photos_);
  }
  private void clearPhotos() {
    photos_ = emptyProtobufList();
  }
  private void removePhotos(int index) {
    ensurePhotosIsMutable();
    photos_.remove(index);
  }

  public static final int VIDEOS_FIELD_NUMBER = 2;
  private Internal.ProtobufList<Video> videos_;
  public List<Video> getVideosList() {
    return videos_;
  }
  public List<? extends VideoOrBuilder> 
      getVideosOrBuilderList() {
    return videos_;
  }
  public int getVideosCount() {
    return videos_.size();
  }
  public Video getVideos(int index) {
    return videos_.get(index);
  }
  public VideoOrBuilder getVideosOrBuilder(
      int index) {
    return videos_.get(index);
  }
  private void ensureVideosIsMutable() {
    Internal.ProtobufList<Video> tmp = videos_;
    if (!tmp.isModifiable()) {
      videos_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  private void setVideos(
      int index, Video value) {
    value.getClass();
  ensureVideosIsMutable();
    videos_.set(index, value);
  }
  private void addVideos(Video value) {
    value.getClass();
  ensureVideosIsMutable();
    videos_.add(value);
  }
  private void addVideos(
      int index, Video value) {
    value.getClass();
  ensureVideosIsMutable();
    videos_.add(index, value);
  }
  private void addAllVideos(
      Iterable<? extends Video> values) {
    ensureVideosIsMutable();
    AbstractMessageLite.addAll(values, videos_);
  }
  private void clearVideos() {
    videos_ = emptyProtobufList();
  }
  private void removeVideos(int index) {
    ensureVideosIsMutable();
    videos_.remove(index);
  }

  public static PhotoVideoSet parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhotoVideoSet parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhotoVideoSet parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhotoVideoSet parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhotoVideoSet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PhotoVideoSet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PhotoVideoSet parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PhotoVideoSet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PhotoVideoSet parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PhotoVideoSet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PhotoVideoSet parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PhotoVideoSet parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PhotoVideoSet prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
          PhotoVideoSet, Builder> {
    // Construct using app.media.proto.PhotoVideoSet.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    public List<ResourceInfo2> getPhotosList() {
      return java.util.Collections.unmodifiableList(
          instance.getPhotosList());
    }
    public int getPhotosCount() {
      return instance.getPhotosCount();
    }
    public ResourceInfo2 getPhotos(int index) {
      return instance.getPhotos(index);
    }
    public Builder setPhotos(
        int index, ResourceInfo2 value) {
      copyOnWrite();
      instance.setPhotos(index, value);
      return this;
    }
    public Builder setPhotos(
        int index, ResourceInfo2.Builder builderForValue) {
      copyOnWrite();
      instance.setPhotos(index, builderForValue.build());
      return this;
    }
    public Builder addPhotos(ResourceInfo2 value) {
      copyOnWrite();
      instance.addPhotos(value);
      return this;
    }
    public Builder addPhotos(
        int index, ResourceInfo2 value) {
      copyOnWrite();
      instance.addPhotos(index, value);
      return this;
    }
    public Builder addPhotos(
        ResourceInfo2.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotos(builderForValue.build());
      return this;
    }
    public Builder addPhotos(
        int index, ResourceInfo2.Builder builderForValue) {
      copyOnWrite();
      instance.addPhotos(index, builderForValue.build());
      return this;
    }
    public Builder addAllPhotos(
        Iterable<? extends ResourceInfo2> values) {
      copyOnWrite();
      instance.addAllPhotos(values);
      return this;
    }
    public Builder clearPhotos() {
      copyOnWrite();
      instance.clearPhotos();
      return this;
    }
    public Builder removePhotos(int index) {
      copyOnWrite();
      instance.removePhotos(index);
      return this;
    }

    public List<Video> getVideosList() {
      return java.util.Collections.unmodifiableList(
          instance.getVideosList());
    }
    public int getVideosCount() {
      return instance.getVideosCount();
    }
    public Video getVideos(int index) {
      return instance.getVideos(index);
    }
    public Builder setVideos(
        int index, Video value) {
      copyOnWrite();
      instance.setVideos(index, value);
      return this;
    }
    public Builder setVideos(
        int index, Video.Builder builderForValue) {
      copyOnWrite();
      instance.setVideos(index, builderForValue.build());
      return this;
    }
    public Builder addVideos(Video value) {
      copyOnWrite();
      instance.addVideos(value);
      return this;
    }
    public Builder addVideos(
        int index, Video value) {
      copyOnWrite();
      instance.addVideos(index, value);
      return this;
    }
    public Builder addVideos(
        Video.Builder builderForValue) {
      copyOnWrite();
      instance.addVideos(builderForValue.build());
      return this;
    }
    public Builder addVideos(
        int index, Video.Builder builderForValue) {
      copyOnWrite();
      instance.addVideos(index, builderForValue.build());
      return this;
    }
    public Builder addAllVideos(
        Iterable<? extends Video> values) {
      copyOnWrite();
      instance.addAllVideos(values);
      return this;
    }
    public Builder clearVideos() {
      copyOnWrite();
      instance.clearVideos();
      return this;
    }
    public Builder removeVideos(int index) {
      copyOnWrite();
      instance.removeVideos(index);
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
        return new PhotoVideoSet();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "photos_",
            ResourceInfo2.class,
            "videos_",
            Video.class,
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0002\u0000\u0001\u001b" +
              "\u0002\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PhotoVideoSet> parser = PARSER;
        if (parser == null) {
          synchronized (PhotoVideoSet.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PhotoVideoSet>(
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


  private static final PhotoVideoSet DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new PhotoVideoSet();
    GeneratedMessageLite.registerDefaultInstance(
      PhotoVideoSet.class, DEFAULT_INSTANCE);
  }

  public static PhotoVideoSet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PhotoVideoSet> PARSER;

  public static com.google.protobuf.Parser<PhotoVideoSet> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
