/*
 * Empty FileProvider subclass, so all behavior comes from androidx FileProvider.
 */
package com.live.component.wx.minigame

import androidx.core.content.FileProvider

class MiniGameCommonFileProvider : FileProvider()
