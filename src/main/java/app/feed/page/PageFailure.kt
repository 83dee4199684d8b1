/*
 * Pairs a load failure with the kind of page load that failed.
 */
package app.feed.page

import app.core.data.LoadFailure
import com.altaza.main.feed.rlw.PageListType

data class PageFailure(val type: PageListType, val failure: LoadFailure)
