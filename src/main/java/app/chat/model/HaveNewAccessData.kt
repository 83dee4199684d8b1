/*
 * Holds a has-new flag and an interval, both read-only.
 */
package app.chat.model

data class HaveNewAccessData(
    val hasNew: Boolean,
    val interval: Int
)
