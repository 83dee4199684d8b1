/*
 * A one-method contract that answers whether selection is allowed.
 */
package k.l0.w0.e

/** Decides whether a grid may offer picking more at [position]. */
interface SelectionCallback {
    fun canSelect(limitCount: Int, position: Int): Boolean
}
