package com.evnerix.viewmodel

import androidx.lifecycle.ViewModel

/** The caller side's call screen's view model (its layout binds none of it). */
class CustomLinkViewModel : ViewModel()
