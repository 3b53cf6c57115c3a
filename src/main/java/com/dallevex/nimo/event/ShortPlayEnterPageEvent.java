package com.dallevex.nimo.event;

/**
 * 进入到播放页，专门用于播放器复用优化处理
 *
 * <p>
 * 此事件，发生图、动画播放结束后，视频列表拿取到播放地址并已经播放
 * <p>
 * 此时，需要停止图、动画的状态为非播放
 *
 * @desc Enter the playback page, specially for player reuse optimization processing
 */
public class ShortPlayEnterPageEvent {
}
