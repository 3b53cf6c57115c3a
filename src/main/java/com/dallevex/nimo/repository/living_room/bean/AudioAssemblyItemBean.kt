/*
 * Item record with id and count; every field is read-only except isSelected, which starts false.
 */
package com.dallevex.nimo.repository.living_room.bean

data class AudioAssemblyItemBean(
        val roomId: Long,
        val anchorId: Long,
        val templateType: Int,
        val content: String,
        val id: Int,
        val count: Long,
        var isSelected: Boolean = false
)
