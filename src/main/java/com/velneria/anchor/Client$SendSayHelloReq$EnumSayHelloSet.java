package com.velneria.anchor;

import com.google.protobuf.Internal;

public enum Client$SendSayHelloReq$EnumSayHelloSet implements Internal.EnumLite {
  /**
   * <pre>
   *无
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_NOT_SEND = 0;</code>
   */
  ENUM_SAY_HELLO_SET_NOT_SEND(0),
  /**
   * <pre>
   *随机
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_RAND = 1;</code>
   */
  ENUM_SAY_HELLO_SET_RAND(1),
  /**
   * <pre>
   *指定
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_ASSIGN = 2;</code>
   */
  ENUM_SAY_HELLO_SET_ASSIGN(2),
  /**
   * Stands for numbers outside 0 to 2 received from a peer; it is never produced by forNumber and
   * cannot be written back.
   */
  UNRECOGNIZED(-1),
  ;

  /**
   * <pre>
   *无
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_NOT_SEND = 0;</code>
   */
  public static final int ENUM_SAY_HELLO_SET_NOT_SEND_VALUE = 0;
  /**
   * <pre>
   *随机
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_RAND = 1;</code>
   */
  public static final int ENUM_SAY_HELLO_SET_RAND_VALUE = 1;
  /**
   * <pre>
   *指定
   * </pre>
   *
   * <code>ENUM_SAY_HELLO_SET_ASSIGN = 2;</code>
   */
  public static final int ENUM_SAY_HELLO_SET_ASSIGN_VALUE = 2;


  @Override
  public final int getNumber() {
    // UNRECOGNIZED carries no real number, so reading it throws rather than returning -1.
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
  public static Client$SendSayHelloReq$EnumSayHelloSet valueOf(int value) {
    return forNumber(value);
  }

  /**
   * @param value The numeric wire value of the corresponding enum entry.
   * @return The enum associated with the given numeric wire value.
   */
  public static Client$SendSayHelloReq$EnumSayHelloSet forNumber(int value) {
    switch (value) {
      case 0: return ENUM_SAY_HELLO_SET_NOT_SEND;
      case 1: return ENUM_SAY_HELLO_SET_RAND;
      case 2: return ENUM_SAY_HELLO_SET_ASSIGN;
      // Any number other than 0, 1 or 2 yields null; callers needing a non-null enum must
      // substitute UNRECOGNIZED.
      default: return null;
    }
  }

  public static Internal.EnumLiteMap<Client$SendSayHelloReq$EnumSayHelloSet>
      internalGetValueMap() {
    return internalValueMap;
  }
  /**
   * Shared lookup that defers to forNumber, so it returns null for the same unknown numbers.
   */
  private static final Internal.EnumLiteMap<
      Client$SendSayHelloReq$EnumSayHelloSet> internalValueMap =
        new Internal.EnumLiteMap<Client$SendSayHelloReq$EnumSayHelloSet>() {
          @Override
          public Client$SendSayHelloReq$EnumSayHelloSet findValueByNumber(int number) {
            return Client$SendSayHelloReq$EnumSayHelloSet.forNumber(number);
          }
        };

  public static Internal.EnumVerifier
      internalGetVerifier() {
    return EnumSayHelloSetVerifier.INSTANCE;
  }

  public static final class EnumSayHelloSetVerifier implements
       Internal.EnumVerifier{
        public static final Internal.EnumVerifier
           INSTANCE = new EnumSayHelloSetVerifier();
        private EnumSayHelloSetVerifier() {}
        @Override
        public boolean isInRange(int number) {
          // A number is valid only when forNumber knows it, so -1 and anything above 2 fail.
          return Client$SendSayHelloReq$EnumSayHelloSet.forNumber(number) != null;
        }
      };

  private final int value;

  private Client$SendSayHelloReq$EnumSayHelloSet(int value) {
    this.value = value;
  }
}
