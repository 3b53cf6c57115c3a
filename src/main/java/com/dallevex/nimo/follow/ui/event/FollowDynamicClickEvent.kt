package com.dallevex.nimo.follow.ui.event

/**
 * A tap on the follow page's post entry; type 1 opens the post screen.
 */
class FollowDynamicClickEvent(val type: Int)
