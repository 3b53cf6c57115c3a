/*
 * Interface with no members, so implementing it adds no methods.
 */
package com.live.component.wx.minigame

interface WxaGameTopTransparentClickListener
