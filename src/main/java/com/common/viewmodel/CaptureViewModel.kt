/*
 * Exposes one LiveData of crop results. The page calls beforeCrop() first and then onCropSaved()
 * or onCropFailed().
 */
package com.common.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.common.network.ResourceResult

/** The crop page's state: loading while a crop is saved, then done or failed. */
class CaptureViewModel : ViewModel() {
    /**
     * Holds no value until beforeCrop(), so an observer added earlier receives nothing before the
     * first crop.
     */
    private val result = MutableLiveData<ResourceResult<Unit>>()

    fun uploadResult(): LiveData<ResourceResult<Unit>> = result

    /**
     * setValue must run on the main thread, and so must the other two setters.
     */
    fun beforeCrop() = result.setValue(ResourceResult.loading())

    fun onCropSaved() = result.setValue(ResourceResult.of(Unit))

    fun onCropFailed() = result.setValue(ResourceResult.error(IllegalStateException("crop failed")))
}
