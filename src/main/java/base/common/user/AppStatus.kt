/*
 * A process-wide mutable flag that is false until set and is lost when the process ends.
 */
package base.common.user

/** The account's standing: a blocked account may not start matches from the home banners. */
object AppStatus {
    @JvmStatic
    var isBlocked = false
}
