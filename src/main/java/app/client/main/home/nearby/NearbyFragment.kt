/*
 * Lets the home tab ask one of its pages to scroll back to its top.
 */
package app.client.main.home.nearby

/** A home-tab page that can go back to its top, as when its tab is tapped again. */
interface NearbyFragment {
    fun onScrollToTop(clickTab: Boolean)
}
