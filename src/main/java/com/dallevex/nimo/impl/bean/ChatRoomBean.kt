/*
 * Read-only holder of room data; each constructor argument is copied into a property, the strings
 * and the untyped message list may be null.
 */
package com.dallevex.nimo.impl.bean

/**
 * 房间信息
 *
 */
class ChatRoomBean (
    id: Long,
    templateType: Int,
    anchorName: String?,
    anchorCountryCode: String?,
    anchorAnnouncement: String?,
    messageList: List<*>?
) {
    val id: Long = id
    //房间模板
    val templateType: Int = templateType
    //主播名称
    val anchorName: String? = anchorName
    //主播国籍
    val anchorCountryCode: String? = anchorCountryCode
    //主播公告
    val anchorAnnouncement: String? = anchorAnnouncement
    //房间历史消息
    val messageList: List<*>? = messageList

}
