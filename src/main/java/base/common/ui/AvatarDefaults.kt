/*
 * Returns a drawable id: the female default when isFemale is true, otherwise the male one.
 */
package base.common.ui

import tv.fenlenia.jiaoyou.R

/** The avatar shown for a user who has set none, by gender. */
object AvatarDefaults {
    @JvmStatic
    fun defaultAvatarRes(isFemale: Boolean): Int = if (isFemale) R.drawable.default_avatar_female else R.drawable.default_avatar_male
}
