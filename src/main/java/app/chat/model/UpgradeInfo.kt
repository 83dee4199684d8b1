/*
 * Holds the fields of an upgrade check result; toString prints all six, with force moved after
 * md5.
 */
package app.chat.model

class UpgradeInfo {
    var isNew: Boolean = false
    var force: Boolean = false
    var version: String? = ""
    var url: String? = ""
    var md5: String? = ""
    var msg: String? = ""

    override fun toString(): String {
        return "UpgradeInfo(isNew=$isNew, version=$version, url=$url, md5=$md5, force=$force, msg=$msg)"
    }

}
