/*
 * Carries the result of an upgrade check: whether an update exists, whether it is forced, and its
 * version, download URL, md5 and message.
 */
package app.chat.model

class UpgradeInfo2 {
    var isNew: Boolean = false // 是否需要升级
    var isForce: Boolean = false// 是否强制升级
    var version: String? = ""
    var url: String? = ""
    var md5: String? = ""
    var msg: String? = ""

    override fun toString(): String {
        return "UpgradeInfo(isNew=$isNew, version=$version, url=$url, md5=$md5, force=$isForce, msg=$msg)"
    }


}
