/*
 * Carries one loaded page: the rows, whether more pages exist, how to apply them, and optional
 * previous rows.
 */
package app.feed.page

import com.altaza.main.feed.rlw.PageListType

/**
 * 页面列表数据
 */
data class PageList<T>(
    val list: List<T>?,
    val more: Boolean,
    val type: PageListType,
    val oldList: List<T>? = null
) {
    val hasList = null != list
}
