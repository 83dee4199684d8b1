/*
 * OneKeyLoginHelper calls it on the main thread, and code 6002 means the user cancelled.
 */
package tv.fenlenia.jiaoyou.onekey

/** Receives the carrier's answer to a one-key login: its code (6000 = token issued), the token and the operator. */
interface StringHashUtil {
    fun onTokenResult(code: Int, token: String?, operator: String?)
}
