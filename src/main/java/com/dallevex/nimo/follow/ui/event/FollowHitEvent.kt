package com.dallevex.nimo.follow.ui.event

import com.dallevex.nimo.event.EventCenter
import com.dallevex.nimo.usersystem.bean.AnchorInfoBean

/**
 * Event type whose payload is an AnchorInfoBean, dispatched through EventCenter.
 */
class FollowHitEvent : EventCenter<AnchorInfoBean>()
