/*
 * Reads each tip text from the app's string resources through the application context, so each
 * call gives the text for the current configuration.
 */
package app.tip

import app.env.AppEnv
import tv.fenlenia.jiaoyou.R

/** The texts of the chat's tip rows; an empty text hides its row. */
object TipConfig {
    fun loginTip(): String? = AppEnv.getAppContext().getString(R.string.chat_tip_login)

    /** "{amount}" in the text stands for the reward. */
    fun amountTip(): String? = AppEnv.getAppContext().getString(R.string.chat_tip_amount)

    fun vipTip(): String? = AppEnv.getAppContext().getString(R.string.chat_tip_vip)
}
