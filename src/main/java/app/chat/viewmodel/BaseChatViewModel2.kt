/*
 * Base ViewModel for chat screens that holds a loading flag, a Resource result stream and a
 * coroutine scope whose uncaught failures reset loading to false.
 */
package app.chat.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.data.Resource
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.plus

open class BaseChatViewModel2 : ViewModel() {


    /**
     * The handler runs only after construction, so it can read loading even though that field is
     * declared below.
     */
    val scope: CoroutineScope = viewModelScope + CoroutineExceptionHandler { _, _ ->
        loading.value = false
    }

    val loading = MutableLiveData<Boolean>().apply { value = false }
    /**
     * Assigns value directly, so call it on the main thread; the post methods use postValue
     * instead.
     */
    fun setLoading(load: Boolean) {
        loading.value = load
    }

    //回调
    val resultLiveData = MutableLiveData<Resource<*>>()

    fun postEmpty() {
        resultLiveData.postValue(Resource.empty(null))
    }

    fun postError() {
        resultLiveData.postValue(Resource.error(0, null))
    }

    fun postLoading() {
        resultLiveData.postValue(Resource.loading(null))
    }

}
