/*
 * The login page calls one of these for each of its two buttons.
 */
package tv.fenlenia.jiaoyou.mvp.contract

/** What the login page's buttons ask for: one-key (carrier) login or the phone-number login. */
interface LoginCallbacks {
    fun onOneKeyLogin()
    fun goToPhoneLogin()
}
