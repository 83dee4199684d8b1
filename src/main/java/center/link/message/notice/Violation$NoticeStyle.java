/*
 * Maps the wire numbers 0, 1 and 2 of a protobuf enum to constants and back, and uses UNRECOGNIZED
 * for numbers outside that set. The value map, the verifier and the deprecated valueOf all route
 * through forNumber, so a new constant also needs a branch there.
 */
package center.link.message.notice;

import com.google.protobuf.Internal;

public enum Violation$NoticeStyle
  implements Internal.EnumLite
{
  NOTICE_STYLE_UNKNOWN(0),
  NOTICE_STYLE_POP_UP(1),
  NOTICE_STYLE_TOAST(2),
  /**
   * Serves only as a marker: forNumber never returns it, and getNumber throws for it.
   */
  UNRECOGNIZED(-1);
  
  public static final int NOTICE_STYLE_POP_UP_VALUE = 1;
  public static final int NOTICE_STYLE_TOAST_VALUE = 2;
  public static final int NOTICE_STYLE_UNKNOWN_VALUE = 0;
  private static final Internal.EnumLiteMap<Violation$NoticeStyle> internalValueMap;
  private final int value;
  
  static
  {
    internalValueMap = new Internal.EnumLiteMap<Violation$NoticeStyle>()
    {
      @Override
      public Violation$NoticeStyle findValueByNumber(int number)
      {
        return Violation$NoticeStyle.forNumber(number);
      }
    };
  }
  
  private Violation$NoticeStyle(int number)
  {
    value = number;
  }
  
  /**
   * Returns null, not UNRECOGNIZED, for any number other than 0, 1 or 2; for example 3 and -1 both
   * yield null.
   */
  public static Violation$NoticeStyle forNumber(int number)
  {
    if (number != 0)
    {
      if (number != 1)
      {
        if (number != 2) {
          return null;
        }
        return NOTICE_STYLE_TOAST;
      }
      return NOTICE_STYLE_POP_UP;
    }
    return NOTICE_STYLE_UNKNOWN;
  }
  
  public static Internal.EnumLiteMap<Violation$NoticeStyle> internalGetValueMap()
  {
    return internalValueMap;
  }
  
  public static Internal.EnumVerifier internalGetVerifier()
  {
    return NoticeStyleVerifier.INSTANCE;
  }
  
  @Override
  public final int getNumber()
  {
    if (this != UNRECOGNIZED) {
      return value;
    }
    throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
  }
  
  @Deprecated
  public static Violation$NoticeStyle valueOf(int number)
  {
    return forNumber(number);
  }
  
  public static final class NoticeStyleVerifier
    implements Internal.EnumVerifier
  {
    public static final Internal.EnumVerifier INSTANCE = new NoticeStyleVerifier();
    
    private NoticeStyleVerifier() {}
    
    @Override
    public boolean isInRange(int number)
    {
      // True exactly for 0, 1 and 2, because forNumber yields null for every other number.
      return Violation$NoticeStyle.forNumber(number) != null;
    }
  }
}
