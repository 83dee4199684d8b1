/*
 * Holds a paged list's rows and publishes each page result or failure through LiveData; subclasses
 * implement refresh and loadMore.
 */
package app.feed.page

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 分页ViewModel基类
 */
abstract class PageViewModel<S> : ViewModel() {

    var items: List<S> = emptyList()

    val pageLiveData = MutableLiveData<PageList<S>>()
    val failureLiveData = MutableLiveData<PageFailure>()

    abstract fun refresh()
    abstract fun loadMore(isRetry: Boolean)
}
