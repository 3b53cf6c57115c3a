package com.dallevex.nimo.home.ui.shortplay

/**
 * Immutable data for one short-play actor, with equality, hashCode and copy generated from all
 * eight fields.
 */
data class ShortPlayActor(
    val anchorId: Long,
    val roomId: Long,
    val roomType: Long,
    val avatarUrl: String,
    val name: String,
    val isLiving: Boolean,
    val templateType: Int,
    val businessType: Int
)
