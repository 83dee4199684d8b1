package app.link.config;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkPrepare extends GeneratedMessageLite<LinkPrepare, LinkPrepare.LinkPrepareBuilder> {
  private static final LinkPrepare DEFAULT_INSTANCE;

  private static volatile Parser<LinkPrepare> PARSER;

  public static final int LINK_ID_FIELD_NUMBER = 1;

  private long linkId_;

  public static final int PREPARE_ID_FIELD_NUMBER = 8;

  private long prepareId_;

  public static final int FORBIDDEN_USER_FIELD_NUMBER = 9;

  private ForbiddenUser forbiddenUser_;

  private LinkPrepare() {
  }

  public long getLinkId() {
    return this.linkId_;
  }

  private void clearLinkId() {
    this.linkId_ = 0L;
  }

  private void setLinkId(long value) {
    this.linkId_ = value;
  }

  public long getPrepareId() {
    return this.prepareId_;
  }

  private void clearPrepareId() {
    this.prepareId_ = 0L;
  }

  private void setPrepareId(long value) {
    this.prepareId_ = value;
  }

  public ForbiddenUser getForbiddenUser() {
    return this.forbiddenUser_ == null ? ForbiddenUser.getDefaultInstance() : this.forbiddenUser_;
  }

  public boolean hasForbiddenUser() {
    return this.forbiddenUser_ != null;
  }

  private void clearForbiddenUser() {
    this.forbiddenUser_ = null;
  }

  private void setForbiddenUser(ForbiddenUser value) {
    value.getClass();
    this.forbiddenUser_ = value;
  }

  private void mergeForbiddenUser(ForbiddenUser value) {
    value.getClass();
    if ((this.forbiddenUser_ != null) && (this.forbiddenUser_ != ForbiddenUser.getDefaultInstance()))
      this.forbiddenUser_ = ((ForbiddenUser)ForbiddenUser.newBuilder(this.forbiddenUser_).mergeFrom(value).buildPartial());
    else
      this.forbiddenUser_ = value;
  }

  public static LinkPrepare parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LinkPrepare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LinkPrepare parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LinkPrepare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LinkPrepare parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static LinkPrepare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static LinkPrepare parseFrom(InputStream input)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input);
  }

  public static LinkPrepare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkPrepare parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static LinkPrepare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkPrepare parseFrom(CodedInputStream input)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input);
  }

  public static LinkPrepare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (LinkPrepare)GeneratedMessageLite.parseFrom(
      DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static LinkPrepareBuilder newBuilder()
  {
    return (LinkPrepareBuilder)DEFAULT_INSTANCE.createBuilder();
  }

  public static LinkPrepareBuilder newBuilder(LinkPrepare prototype) {
    return (LinkPrepareBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static LinkPrepare getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }

  public static Parser<LinkPrepare> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method) {
    case GET_MEMOIZED_IS_INITIALIZED:
      return Byte.valueOf((byte)1);
    case SET_MEMOIZED_IS_INITIALIZED:
      return null;
    case BUILD_MESSAGE_INFO:
      // Field layout descriptor consumed by the protobuf runtime
      Object[] objects = { "linkId_", "prepareId_", "forbiddenUser_" };
      return GeneratedMessageLite.newMessageInfo(
        DEFAULT_INSTANCE, 
        "\0\u0003\000\000\001\t\003\000\000\000\001\003\b\003\t\t", 
        objects);
    case NEW_MUTABLE_INSTANCE:
      return new LinkPrepare();
    case NEW_BUILDER:
      return new LinkPrepareBuilder();
    case GET_DEFAULT_INSTANCE:
      return DEFAULT_INSTANCE;
    case GET_PARSER:
      Parser<LinkPrepare> parser = PARSER;

      if (parser == null) {
        synchronized (LinkPrepare.class) {
          parser = PARSER;

          if (parser == null) {
            PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
          }
        }
      }

      return parser;
    }
    throw new UnsupportedOperationException();
  }

  static
  {
    DEFAULT_INSTANCE = new LinkPrepare();

    GeneratedMessageLite.registerDefaultInstance(LinkPrepare.class, DEFAULT_INSTANCE);
  }

  public static final class LinkPrepareBuilder extends GeneratedMessageLite.Builder<LinkPrepare, LinkPrepareBuilder>
  {
    public long getLinkId()
    {
      return ((LinkPrepare)this.instance).getLinkId();
    }

    public LinkPrepareBuilder setLinkId(long value)
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).setLinkId(value);
      return this;
    }

    public LinkPrepareBuilder clearLinkId()
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).clearLinkId();
      return this;
    }

    public long getPrepareId()
    {
      return ((LinkPrepare)this.instance).getPrepareId();
    }

    public LinkPrepareBuilder setPrepareId(long value)
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).setPrepareId(value);
      return this;
    }

    public LinkPrepareBuilder clearPrepareId()
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).clearPrepareId();
      return this;
    }

    public ForbiddenUser getForbiddenUser()
    {
      return ((LinkPrepare)this.instance).getForbiddenUser();
    }

    public boolean hasForbiddenUser() {
      return ((LinkPrepare)this.instance).hasForbiddenUser();
    }

    public LinkPrepareBuilder setForbiddenUser(ForbiddenUser value)
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).setForbiddenUser(value);
      return this;
    }

    public LinkPrepareBuilder setForbiddenUser(app.link.config.LinkPrepare.ForbiddenUser.ForbiddenUserBuilder builderForValue)
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).setForbiddenUser(((ForbiddenUser)builderForValue.build()));
      return this;
    }

    public LinkPrepareBuilder mergeForbiddenUser(ForbiddenUser value)
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).mergeForbiddenUser(value);
      return this;
    }

    public LinkPrepareBuilder clearForbiddenUser()
    {
      copyOnWrite();
      ((LinkPrepare)this.instance).clearForbiddenUser();
      return this;
    }

    private LinkPrepareBuilder() {
      super(LinkPrepare.DEFAULT_INSTANCE);
    }
  }

  public static final class ForbiddenUser extends GeneratedMessageLite<ForbiddenUser, ForbiddenUser.ForbiddenUserBuilder> {
    private static final ForbiddenUser DEFAULT_INSTANCE;
    private static volatile Parser<ForbiddenUser> PARSER;
    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;
    public static final int DURATION_FIELD_NUMBER = 2;
    private long duration_;

    private ForbiddenUser() {
    }

    public long getUid() { return this.uid_; }

    private void clearUid() {
      this.uid_ = 0L;
    }

    private void setUid(long value) { this.uid_ = value; }

    public long getDuration()
    {
      return this.duration_;
    }

    private void clearDuration() {
      this.duration_ = 0L;
    }

    private void setDuration(long value) {
      this.duration_ = value;
    }

    public static ForbiddenUser parseFrom(ByteBuffer data) throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ForbiddenUser parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForbiddenUser parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ForbiddenUser parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForbiddenUser parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ForbiddenUser parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ForbiddenUser parseFrom(InputStream input)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
    }

    public static ForbiddenUser parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ForbiddenUser parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ForbiddenUser parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ForbiddenUser parseFrom(CodedInputStream input)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
    }

    public static ForbiddenUser parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (ForbiddenUser)GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ForbiddenUserBuilder newBuilder()
    {
      return (ForbiddenUserBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ForbiddenUserBuilder newBuilder(ForbiddenUser prototype) {
      return (ForbiddenUserBuilder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ForbiddenUser getDefaultInstance()
    {
      return DEFAULT_INSTANCE;
    }

    public static Parser<ForbiddenUser> parser()
    {
      return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
    {
      switch (method) {
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte)1);
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      case BUILD_MESSAGE_INFO:
        // Field layout descriptor consumed by the protobuf runtime
        Object[] objects = { "uid_", "duration_" };
        return GeneratedMessageLite.newMessageInfo(
          DEFAULT_INSTANCE, 
          "\0\002\000\000\001\002\002\000\000\000\001\003\002\003", 
          objects);
      case NEW_MUTABLE_INSTANCE:
        return new ForbiddenUser();
      case NEW_BUILDER:
        return new ForbiddenUserBuilder();
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser<ForbiddenUser> parser = PARSER;

        if (parser == null) {
          synchronized (ForbiddenUser.class) {
            parser = PARSER;

            if (parser == null) {
              PARSER = (parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE));
            }
          }
        }

        return parser;
      }
      throw new UnsupportedOperationException();
    }

    static
    {
      DEFAULT_INSTANCE = new ForbiddenUser();

      GeneratedMessageLite.registerDefaultInstance(ForbiddenUser.class, DEFAULT_INSTANCE);
    }

    public static final class ForbiddenUserBuilder extends GeneratedMessageLite.Builder<LinkPrepare.ForbiddenUser, ForbiddenUserBuilder>
    {
      public long getUid()
      {
        return ((LinkPrepare.ForbiddenUser)this.instance).getUid();
      }

      public ForbiddenUserBuilder setUid(long value)
      {
        copyOnWrite();
        ((LinkPrepare.ForbiddenUser)this.instance).setUid(value);
        return this;
      }

      public ForbiddenUserBuilder clearUid()
      {
        copyOnWrite();
        ((LinkPrepare.ForbiddenUser)this.instance).clearUid();
        return this;
      }

      public long getDuration()
      {
        return ((LinkPrepare.ForbiddenUser)this.instance).getDuration();
      }

      public ForbiddenUserBuilder setDuration(long value)
      {
        copyOnWrite();
        ((LinkPrepare.ForbiddenUser)this.instance).setDuration(value);
        return this;
      }

      public ForbiddenUserBuilder clearDuration()
      {
        copyOnWrite();
        ((LinkPrepare.ForbiddenUser)this.instance).clearDuration();
        return this;
      }

      private ForbiddenUserBuilder() {
        super(LinkPrepare.ForbiddenUser.DEFAULT_INSTANCE);
      }
    }
  }
}
