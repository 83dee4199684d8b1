/*
 * Holds one flag, true at first. It hands out the mutable holder itself, so pages can both observe
 * it and set it.
 */
package com.evnerix.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The state a page shares with the activity that hosts its navigation graph: whether the host's navigation bar shows. */
class NaviHostViewModel : ViewModel() {
    private val navigationVisible = MutableLiveData(true)

    fun navigationVisible(): MutableLiveData<Boolean> = navigationVisible
}
