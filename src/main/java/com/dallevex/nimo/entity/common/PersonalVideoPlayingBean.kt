package com.dallevex.nimo.entity.common

/**
 * 个人视频播放类型
 * [isPlaying] 是否播放
 * [positionInAdapter] adapter 中的 position
 */
class PersonalVideoPlayingBean(var isPlaying: Boolean, var positionInAdapter: Int)
