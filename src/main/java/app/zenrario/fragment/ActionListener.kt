/*
 * Callback interface with one no-argument onAction method.
 */
package app.zenrario.fragment

interface ActionListener {
  public fun onAction():Unit;
}
