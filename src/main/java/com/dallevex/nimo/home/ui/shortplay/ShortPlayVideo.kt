/*
 * Holds one short-play video's identifiers, display text, room data and resolution options as an
 * immutable value.
 */
package com.dallevex.nimo.home.ui.shortplay

/**
 * episodeId and roomType are private and unreadable outside, yet still count in equals, hashCode,
 * toString and copy.
 */
data class ShortPlayVideo(
    val dramaId: String,
    private val episodeId: String,
    val resourceId: String,
    val coverUrl: String,
    val title: String,
    val subtitle: String,
    val roomId: Long,
    val anchorId: Long,
    private val roomType: Long,
    val templateType: Int,
    val businessType: Int,
    val defaultResolution: String,
    val resolutions: List<String>
)
