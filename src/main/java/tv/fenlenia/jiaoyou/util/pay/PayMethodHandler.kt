/*
 * The RechargeDialog's buttons call these two methods, one per pay channel.
 */
package tv.fenlenia.jiaoyou.util.pay

/** The pay channel the user picked in the [RechargeDialog]. */
interface PayMethodHandler {
    fun onPayWeiXin()

    fun onPayAli()
}
