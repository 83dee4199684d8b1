package app.chat.model

// 实体数据类，代表有效期和提示消息
data class GoOnlineData(
    var termOfValidity: Int,  // 有效期
    var tips: String          // 提示消息
)
