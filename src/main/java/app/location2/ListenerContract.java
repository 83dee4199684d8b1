/*
 * Declares IListener, a marker interface with no methods.
 */
package app.location2;

public final class ListenerContract
{
  public static abstract interface IListener {}


}
