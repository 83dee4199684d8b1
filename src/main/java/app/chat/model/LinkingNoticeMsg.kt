/*
 * A serializable notice with a title, text and link id. It also has three hex colour defaults: tag
 * background, tag text and content.
 */
package app.chat.model

data class LinkingNoticeMsg(val title: String = "",
                            var id: Int = 1,
                            val text: String = "",
                            val linkId:Long = 0,
                            var tagBgColor: String = "#D9F2FF",
                            var tagTextColor: String = "#40B1FF",
                            var contentColor: String = "#FFFFFF"
): SerializableModel
