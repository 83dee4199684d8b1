package lib.app.pay.alipay

/**
 * Reads what the Alipay SDK answers, "resultStatus={9000};memo={...};result={...}": the status
 * code, the memo and the result, or null for a part that is not there.
 */
class PayResultParser(rawResult: String?) {
    private val parts = HashMap<String, String>()

    init {
        rawResult?.split(";")?.forEach { part ->
            val key = part.substringBefore("=", "").trim()
            val value = part.substringAfter("=", "").trim()
            if (key.isNotEmpty() && value.startsWith("{") && value.endsWith("}")) {
                parts[key] = value.substring(1, value.length - 1)
            }
        }
    }

    fun resultStatus(): String? = parts["resultStatus"]
    fun memo(): String? = parts["memo"]
    fun result(): String? = parts["result"]
}
