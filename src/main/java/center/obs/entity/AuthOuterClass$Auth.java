/*
 * Holds an authentication message with an app field at number 1 in app_, and a oneof named detail
 * whose only member is a token detail at number 2. That member is kept as an Object in detail_,
 * and detailCase_ records whether it is present. The message exposes only reads; every write goes
 * through AuthBuilder, which calls copyOnWrite and then the matching private mutator on its
 * instance. Parsing is delegated to GeneratedMessageLite, which relies on the field layout that
 * dynamicMethod returns for BUILD_MESSAGE_INFO.
 */
package center.obs.entity;

import app.cache.proto.TokenDetail;
import proto.obs.entity.AppInfo;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;





import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AuthOuterClass$Auth
  extends GeneratedMessageLite<AuthOuterClass$Auth, AuthOuterClass$Auth.AuthBuilder>
{
  public static final int APP_FIELD_NUMBER = 1;
  /**
   * Shared empty message built in the static block; getDefaultInstance, every newBuilder and every
   * parse entry point use it.
   */
  private static final AuthOuterClass$Auth DEFAULT_INSTANCE;
  /**
   * Created lazily under the class lock in dynamicMethod; it is volatile so a thread that reads it
   * as non-null also sees a fully built parser.
   */
  private static volatile Parser<AuthOuterClass$Auth> PARSER = null;
  public static final int TOKEN_DETAIL_FIELD_NUMBER = 2;
  /**
   * Null means the field is absent: hasApp tests this, and getApp substitutes the AppInfo default
   * so callers never receive null.
   */
  private AppInfo app_;
  /**
   * Holds the oneof value only while detailCase_ is 2; otherwise it is null and getTokenDetail
   * returns the default instance instead.
   */
  private Object detail_;
  /**
   * 0 means no oneof member is set and 2 means the token detail is set; the shown mutators write
   * no other values.
   */
  private int detailCase_ = 0;
  
  static
  {
    AuthOuterClass$Auth defaultInstance = new AuthOuterClass$Auth();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(AuthOuterClass$Auth.class, defaultInstance);
  }
  
  private AuthOuterClass$Auth() {}
  
  private void clearApp()
  {
    app_ = null;
  }
  
  private void clearDetail()
  {
    detailCase_ = 0;
    detail_ = null;
  }
  
  /**
   * Clears only when the token detail is the active member, so with detailCase_ 0 it does nothing,
   * whereas clearDetail resets both fields unconditionally.
   */
  private void clearTokenDetail()
  {
    if (detailCase_ == 2)
    {
      detailCase_ = 0;
      detail_ = null;
    }
  }
  
  public static AuthOuterClass$Auth getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * When app_ already holds a non-default value, it is copied into a builder and value is merged
   * over it, so fields set in value win and unset ones keep the old data; otherwise value replaces
   * app_. getClass throws NullPointerException on null before any state changes.
   */
  private void mergeApp(AppInfo value)
  {
    value.getClass();
    AppInfo current = app_;
    if ((current != null) && (current != AppInfo.getDefaultInstance())) {
      app_ = ((AppInfo.Builder)AppInfo.newBuilder(app_).mergeFrom(value)).buildPartial();
    } else {
      app_ = value;
    }
  }
  
  private void mergeTokenDetail(TokenDetail value)
  {
    value.getClass();
    // Merges only when the token detail is already active and is not the shared default; otherwise
    // value replaces detail_ outright.
    if ((detailCase_ == 2) && (detail_ != TokenDetail.getDefaultInstance())) {
      detail_ = ((TokenDetail.Builder)TokenDetail.newBuilder((TokenDetail)detail_).mergeFrom(value)).buildPartial();
    } else {
      detail_ = value;
    }
    // Set after either branch so that the case tag agrees with what detail_ now holds.
    detailCase_ = 2;
  }
  
  public static AuthBuilder newBuilder()
  {
    return (AuthBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static AuthBuilder newBuilder(AuthOuterClass$Auth auth)
  {
    return (AuthBuilder)DEFAULT_INSTANCE.createBuilder(auth);
  }
  
  public static AuthOuterClass$Auth parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AuthOuterClass$Auth parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AuthOuterClass$Auth parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AuthOuterClass$Auth parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static AuthOuterClass$Auth parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AuthOuterClass$Auth parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static AuthOuterClass$Auth parseFrom(CodedInputStream input)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AuthOuterClass$Auth parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AuthOuterClass$Auth parseFrom(InputStream input)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static AuthOuterClass$Auth parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static AuthOuterClass$Auth parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static AuthOuterClass$Auth parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (AuthOuterClass$Auth)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<AuthOuterClass$Auth> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setApp(AppInfo value)
  {
    value.getClass();
    app_ = value;
  }
  
  /**
   * Replaces the oneof member and switches the case to 2; a null value throws at getClass before
   * either field changes.
   */
  private void setTokenDetail(TokenDetail value)
  {
    value.getClass();
    detail_ = value;
    detailCase_ = 2;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new AuthOuterClass$Auth();
    case NEW_BUILDER: 
      return new AuthBuilder();
    case BUILD_MESSAGE_INFO: 
    {
      // The runtime reads these entries together with the layout string, so a field name or the
      // entry order cannot change without both staying in step.
      Object[] objects = new Object[4];
      objects[0] = "detail_";
      objects[1] = "detailCase_";
      objects[2] = "app_";
      objects[3] = TokenDetail.class;
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\002\001\000\001\002\002\000\000\000\001\t\002<\000", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // Double-checked locking: the unlocked read is the fast path, and the second read inside the
      // lock keeps two threads from each creating a parser.
      Parser<AuthOuterClass$Auth> parser = PARSER;
      if (parser == null) {
        synchronized (AuthOuterClass$Auth.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: 
      // Always reports the message as initialized, so there is nothing to memoize and the SET case
      // returns null.
      return Byte.valueOf((byte) 1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  public AppInfo getApp()
  {
    AppInfo app = app_;
    if (app == null) {
      app = AppInfo.getDefaultInstance();
    }
    return app;
  }
  
  /**
   * Maps detailCase_ through DetailCase.forNumber; only 0 and 2 are stored, so the result is
   * DETAIL_NOT_SET or TOKEN_DETAIL.
   */
  public DetailCase getDetailCase()
  {
    return DetailCase.forNumber(detailCase_);
  }
  
  /**
   * Never returns null: when the case is 0 the shared TokenDetail default comes back, so use
   * hasTokenDetail to tell an empty detail from an absent one.
   */
  public TokenDetail getTokenDetail()
  {
    if (detailCase_ == 2) {
      return (TokenDetail)detail_;
    }
    return TokenDetail.getDefaultInstance();
  }
  
  public boolean hasApp()
  {
    boolean result;
    if (app_ != null) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }
  
  public boolean hasTokenDetail()
  {
    boolean result;
    if (detailCase_ == 2) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }
  
/**
 * Enum describing possible cases for the detail oneof.
 */
public enum DetailCase {
  TOKEN_DETAIL(2),
  DETAIL_NOT_SET(0);

  private final int value;
  private DetailCase(int value) {
    this.value = value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static DetailCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Returns null for any number other than 0 and 2, for example 1.
   */
  public static DetailCase forNumber(int value) {
    switch (value) {
      case 2: return TOKEN_DETAIL;
      case 0: return DETAIL_NOT_SET;
      default: return null;
    }
  }

  public int getNumber() {
    return this.value;
  }
};

  /**
   * Each setter, merge and clear calls copyOnWrite first, so messages already returned by build
   * are not changed by later edits; getters read the current instance directly.
   */
  public static final class AuthBuilder
    extends GeneratedMessageLite.Builder<AuthOuterClass$Auth, AuthBuilder>
  {
    // Called with null from dynamicMethod; the argument is unused.
    
    private AuthBuilder()
    {
      super(AuthOuterClass$Auth.DEFAULT_INSTANCE);
    }
    
    public AuthBuilder clearApp()
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).clearApp();
      return this;
    }
    
    public AuthBuilder clearDetail()
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).clearDetail();
      return this;
    }
    
    public AuthBuilder clearTokenDetail()
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).clearTokenDetail();
      return this;
    }
    
    public AppInfo getApp()
    {
      return ((AuthOuterClass$Auth)instance).getApp();
    }
    
    public AuthOuterClass$Auth.DetailCase getDetailCase()
    {
      return ((AuthOuterClass$Auth)instance).getDetailCase();
    }
    
    public TokenDetail getTokenDetail()
    {
      return ((AuthOuterClass$Auth)instance).getTokenDetail();
    }
    
    public boolean hasApp()
    {
      return ((AuthOuterClass$Auth)instance).hasApp();
    }
    
    public boolean hasTokenDetail()
    {
      return ((AuthOuterClass$Auth)instance).hasTokenDetail();
    }
    
    public AuthBuilder mergeApp(AppInfo value)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).mergeApp(value);
      return this;
    }
    
    public AuthBuilder mergeTokenDetail(TokenDetail value)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).mergeTokenDetail(value);
      return this;
    }
    
    /**
     * Calls build on the given builder and stores the result through the same private setter as
     * the AppInfo overload.
     */
    public AuthBuilder setApp(AppInfo.Builder builderForValue)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).setApp((AppInfo)builderForValue.build());
      return this;
    }
    
    public AuthBuilder setApp(AppInfo value)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).setApp(value);
      return this;
    }
    
    /**
     * Builds the given builder and stores the result, which also makes the token detail the active
     * oneof member.
     */
    public AuthBuilder setTokenDetail(TokenDetail.Builder builderForValue)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).setTokenDetail((TokenDetail)builderForValue.build());
      return this;
    }
    
    public AuthBuilder setTokenDetail(TokenDetail value)
    {
      copyOnWrite();
      ((AuthOuterClass$Auth)instance).setTokenDetail(value);
      return this;
    }
  }
}
