package app.chat.viewmodel

import app.ads.proto.BlackListResult

internal fun BaseChatViewModel.updateBlockStatus(result: BlackListResult) {
    // Blocked maps to loadingState, otherwise doneState.
    blackListStatus.value = if (result.isBlocked) ChatConstants.loadingState else ChatConstants.doneState
}
