/*
 * Holds a configuration message made only of a oneof named config, whose single member is a
 * message at field number 1. The value sits in config_ as an Object, and configCase_ records
 * whether it is present. Reads happen on the message itself, while all writes go through
 * ObsConfigBuilder, which calls copyOnWrite and then the private mutator on its instance. Parsing
 * is delegated to GeneratedMessageLite using the field layout that dynamicMethod returns for
 * BUILD_MESSAGE_INFO, so the names in that array must match the fields declared here.
 */
package center.obs.entity;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;


import app.cache.proto.obs.HuaweiConfig;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ObsConfigOuterClass$ObsConfig
  extends GeneratedMessageLite<ObsConfigOuterClass$ObsConfig, ObsConfigOuterClass$ObsConfig.ObsConfigBuilder>
{
  /**
   * Empty message created in the static block and shared by getDefaultInstance, every newBuilder
   * call and every parse method.
   */
  private static final ObsConfigOuterClass$ObsConfig DEFAULT_INSTANCE;
  public static final int HUAWEICONFIG_FIELD_NUMBER = 1;
  /**
   * Null until the first GET_PARSER request; it is volatile so the double-checked locking in
   * dynamicMethod publishes a fully constructed parser.
   */
  private static volatile Parser<ObsConfigOuterClass$ObsConfig> PARSER;
  /**
   * Holds the member message only while configCase_ is 1; otherwise it is null.
   */
  private Object config_;
  /**
   * 0 means not set and 1 means the single member is set; the code here writes no other value.
   */
  private int configCase_ = 0;
  
  static
  {
    ObsConfigOuterClass$ObsConfig defaultInstance = new ObsConfigOuterClass$ObsConfig();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(ObsConfigOuterClass$ObsConfig.class, defaultInstance);
  }
  
  private ObsConfigOuterClass$ObsConfig() {}
  
  private void clearConfig()
  {
    configCase_ = 0;
    config_ = null;
  }
  
  /**
   * Acts only when the member is set, unlike clearConfig, which resets both fields
   * unconditionally; with a single member, both end in the same state.
   */
  private void clearHuaweiConfig()
  {
    if (configCase_ == 1)
    {
      configCase_ = 0;
      config_ = null;
    }
  }
  
  public static ObsConfigOuterClass$ObsConfig getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * If the member is already set to a non-default value, value is merged over it through a
   * builder, so fields present in value replace the old ones and the rest are kept; otherwise
   * value is stored as is. Either way the case becomes 1. A null value throws NullPointerException
   * at getClass before any field changes.
   */
  private void mergeHuaweiConfig(HuaweiConfig value)
  {
    value.getClass();
    if ((configCase_ == 1) && (config_ != HuaweiConfig.getDefaultInstance())) {
      config_ = ((HuaweiConfig.Builder)HuaweiConfig.newBuilder((HuaweiConfig)config_).mergeFrom(value)).buildPartial();
    } else {
      config_ = value;
    }
    configCase_ = 1;
  }
  
  public static ObsConfigBuilder newBuilder()
  {
    return (ObsConfigBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  public static ObsConfigBuilder newBuilder(ObsConfigOuterClass$ObsConfig config)
  {
    return (ObsConfigBuilder)DEFAULT_INSTANCE.createBuilder(config);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(ByteBuffer data)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(ByteString data)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(CodedInputStream input)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(InputStream input)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static ObsConfigOuterClass$ObsConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return (ObsConfigOuterClass$ObsConfig)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Parser<ObsConfigOuterClass$ObsConfig> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  /**
   * Stores value and marks the member active; a null value throws at getClass before anything is
   * written.
   */
  private void setHuaweiConfig(HuaweiConfig value)
  {
    value.getClass();
    config_ = value;
    configCase_ = 1;
  }
  
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method)
    {
    case NEW_MUTABLE_INSTANCE: 
      return new ObsConfigOuterClass$ObsConfig();
    case NEW_BUILDER: 
      return new ObsConfigBuilder();
    case BUILD_MESSAGE_INFO: 
    {
      // The runtime reads these entries alongside the layout string: first the value and case
      // field names, then the member's class. They must stay in step with the field declarations.
      Object[] objects = new Object[3];
      objects[0] = "config_";
      objects[1] = "configCase_";
      objects[2] = HuaweiConfig.class;
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\001\000\001\001\001\000\000\000\001<\000", objects);
    }
    case GET_DEFAULT_INSTANCE: 
      return DEFAULT_INSTANCE;
    case GET_PARSER: 
    {
      // The fast path reads the volatile field once; the re-read under the class lock keeps two
      // threads from both creating and publishing a parser.
      Parser<ObsConfigOuterClass$ObsConfig> parser = PARSER;
      if (parser == null) {
        synchronized (ObsConfigOuterClass$ObsConfig.class)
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
      // Always answers that the message is initialized, so the SET case has nothing to record and
      // returns null.
      return Byte.valueOf((byte) 1);
    case SET_MEMOIZED_IS_INITIALIZED: 
      return null;
    default: 
      throw new UnsupportedOperationException();
    }
  }
  
  /**
   * Only 0 and 1 are ever stored, so this yields one of the two ConfigCase constants and never
   * null.
   */
  public ConfigCase getConfigCase()
  {
    return ConfigCase.forNumber(configCase_);
  }
  
  /**
   * Returns the shared default rather than null when nothing is set, so callers need the presence
   * check to tell unset from empty.
   */
  public HuaweiConfig getHuaweiConfig()
  {
    if (configCase_ == 1) {
      return (HuaweiConfig)config_;
    }
    return HuaweiConfig.getDefaultInstance();
  }
  
  public boolean hasHuaweiConfig()
  {
    boolean result;
    if (configCase_ == 1) {
      result = true;
    } else {
      result = false;
    }
    return result;
  }
  
/**
 * Enum describing possible cases for the config oneof.
 */
public enum ConfigCase {
  HUAWEICONFIG(1),
  CONFIG_NOT_SET(0);

  private final int value;
  private ConfigCase(int value) {
    this.value = value;
  }

  /**
   * @param value The number of the enum to look for.
   * @return The enum associated with the given number.
   * @deprecated Use {@link #forNumber(int)} instead.
   */
  @Deprecated
  public static ConfigCase valueOf(int value) {
    return forNumber(value);
  }

  /**
   * Any number other than 0 and 1, such as 2, gives null.
   */
  public static ConfigCase forNumber(int value) {
    switch (value) {
      case 1: return HUAWEICONFIG;
      case 0: return CONFIG_NOT_SET;
      default: return null;
    }
  }

  public int getNumber() {
    return this.value;
  }
};

  /**
   * Every mutator here calls copyOnWrite before delegating, so a message already returned by build
   * is not altered by later calls; getters read the current instance directly.
   */
  public static final class ObsConfigBuilder
    extends GeneratedMessageLite.Builder<ObsConfigOuterClass$ObsConfig, ObsConfigBuilder>
  {
    // Called with null from dynamicMethod; the argument is unused.
    
    private ObsConfigBuilder()
    {
      super(ObsConfigOuterClass$ObsConfig.DEFAULT_INSTANCE);
    }
    
    public ObsConfigBuilder clearConfig()
    {
      copyOnWrite();
      ((ObsConfigOuterClass$ObsConfig)instance).clearConfig();
      return this;
    }
    
    public ObsConfigBuilder clearHuaweiConfig()
    {
      copyOnWrite();
      ((ObsConfigOuterClass$ObsConfig)instance).clearHuaweiConfig();
      return this;
    }
    
    public ObsConfigOuterClass$ObsConfig.ConfigCase getConfigCase()
    {
      return ((ObsConfigOuterClass$ObsConfig)instance).getConfigCase();
    }
    
    public HuaweiConfig getHuaweiConfig()
    {
      return ((ObsConfigOuterClass$ObsConfig)instance).getHuaweiConfig();
    }
    
    public boolean hasHuaweiConfig()
    {
      return ((ObsConfigOuterClass$ObsConfig)instance).hasHuaweiConfig();
    }
    
    public ObsConfigBuilder mergeHuaweiConfig(HuaweiConfig value)
    {
      copyOnWrite();
      ((ObsConfigOuterClass$ObsConfig)instance).mergeHuaweiConfig(value);
      return this;
    }
    
    /**
     * Builds the supplied builder and stores the result through the same private setter as the
     * message overload.
     */
    public ObsConfigBuilder setHuaweiConfig(HuaweiConfig.Builder builderForValue)
    {
      copyOnWrite();
      ((ObsConfigOuterClass$ObsConfig)instance).setHuaweiConfig((HuaweiConfig)builderForValue.build());
      return this;
    }
    
    public ObsConfigBuilder setHuaweiConfig(HuaweiConfig value)
    {
      copyOnWrite();
      ((ObsConfigOuterClass$ObsConfig)instance).setHuaweiConfig(value);
      return this;
    }
  }
}
