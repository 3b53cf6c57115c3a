package com.duowan.live.anchor.uploadvideo.mvvm.data.model

/**
 * 关闭视频编辑页面事件
 */
class VideoEditPageFinishEvent
