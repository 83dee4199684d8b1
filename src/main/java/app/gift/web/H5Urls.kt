/*
 * Builds every H5 page address as a compile-time constant from HOST, so changing HOST moves them
 * all. The functions return the same constants for Java callers.
 */
package app.gift.web

/**
 * The app's H5 pages. They live on the app's own web host ([HOST], the host ActivityH5Inner treats
 * as its own).
 */
object H5Urls {
    const val HOST = "https://www.chatapp.example"

    const val TEENAGER_MODE = "$HOST/h5/teenager"
    /**
     * Another name for the same page, so both always hold the same value.
     */
    const val TEENAGERS_MODE_URL = TEENAGER_MODE
    const val userGiftPage = "$HOST/h5/gift/mine"
    const val verifyPage = "$HOST/h5/verify"
    const val marginalUrl = "$HOST/h5/nearby/rule"
    const val userProtocolUrl = "$HOST/h5/agreement/user"
    const val privacyProtocolUrl = "$HOST/h5/agreement/privacy"
    const val rechargeProtocolUrl = "$HOST/h5/agreement/recharge"
    const val payHelpUrl = "$HOST/h5/pay/help"

    /**
     * Each getter returns a constant, so every call gives the same string.
     */
    @JvmStatic
    fun userAgreement(): String = userProtocolUrl

    @JvmStatic
    fun userPrivacyAgreement(): String = privacyProtocolUrl

    /** The recharge agreement the payment page links to. */
    @JvmStatic
    fun agreementUrl(): String = rechargeProtocolUrl

    @JvmStatic
    fun payHelperUrl(): String = payHelpUrl
}
