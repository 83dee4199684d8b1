package app.chat.viewmodel

import app.gift.dialog.model.ChatMessage
import app.gift.dialog.UserCardInfo
import app.im.message.buildOutgoingMessage
import app.im.message.toUiMessage
import com.velneria.passport.`UserOuterClass$GetUserCardInfoRes` as GetUserCardInfoRes

internal suspend fun BaseChatViewModel.loadUserCardInfo(
    res: GetUserCardInfoRes,
    setCardMsg: (ChatMessage) -> Unit,
    insertCardIfNeeded: () -> Unit,
) {
    val user = UserCardInfo(
        res.nickname,
        res.avatar,
        res.job,
        res.aim,
        res.height,
        res.weight,
        res.from,
        res.age,
        res.genderValue,
        res.appointmentAbleValue
    )
    // Throws if userInfo has no value yet.
    val cur = userInfo.value!!
    // Built from the current user with empty text, then marked sent (send status 1) and msgType 24
    // to carry the card.
    val msg = buildOutgoingMessage(cur, "")
    msg.sendStatus = 1
    val bean = msg.toUiMessage(0L, null)
    bean.userInfo = user
    bean.msgType = 24
    setCardMsg(bean)
    // Runs after setCardMsg so the stored card message is available to insert.
    insertCardIfNeeded()
}
