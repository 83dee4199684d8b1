/*
 * Saves a read-setting value for this bean's uid in ChatSettingStore.
 */
package app.chat.viewmodel

import app.chat2.ChatSettingStore
import com.altaza.bean.AuchorBean

suspend fun AuchorBean.readSetting(value: Long) {
    ChatSettingStore.instance.updateReadSetting(uid, value)
}
