/*
 * Callback interface that receives the clicked View through one onClick method.
 */
package app.zenrario.fragment

import android.view.View

interface ViewClickListener {
  public fun onClick(v:View):Unit;
}
