package lib.app.router.path

/** The H5 pages the recharge page links to. */
object RouteUrls {
    private const val H5_HOST = "https://h5.fenlenia.tv"

    fun paymentAgreementUrl() = "$H5_HOST/agreement/recharge"
    fun rechargeHelpUrl() = "$H5_HOST/help/recharge"
    fun rechargeRecordUrl() = "$H5_HOST/recharge/record"
}
