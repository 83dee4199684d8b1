/*
 * Sets blackListStatus to the blocked or unblocked constant, following the result's block flag.
 */
package app.chat.viewmodel

import app.ads.proto.BlackListResult

internal fun BaseChatViewModel.updateBlockStatus(result: BlackListResult) {
    blackListStatus.value = if (result.isBlocked) ChatConstants.blockedState else ChatConstants.unblockedState
}
