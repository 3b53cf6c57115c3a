/*
 * Immutable value holder of room, anchor, template type, content and avatar URL.
 */
package com.dallevex.nimo.repository.living_room.bean

data class AudioAssemblyDataBean(
        val roomId: Long,
        val anchorId: Long,
        val templateType: Int,
        val content: String,
        val avatarUrl: String
)
