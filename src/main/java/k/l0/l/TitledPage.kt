/*
 * The contract a host uses to read a page's title and type and to start or refresh the page.
 */
package k.l0.l

/** A page with a title, a type and a refresh. */
interface TitledPage {
    fun getTitle(): String
    fun getPageType(): Int
    fun start(): Int
    fun onRefresh()
}
