/*
 * Fills age, gender and intimacy from the response into the bean, then publishes it as userInfo.
 */
package app.chat.viewmodel

import app.ads.proto.GetUserInfoResponse as UserInfoResult
import com.altaza.bean.AuchorBean

internal suspend fun BaseChatViewModel.loadUserInfo(
    bean: AuchorBean,
    res: UserInfoResult,
) {
    bean.age = res.profile.age
    bean.gender = res.baseInfo.gender
    bean.intimacy = res.intimacy
    userInfo.value = bean
}
