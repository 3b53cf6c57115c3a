package com.dallevex.nimo.event;

/**
 * 小视频子tab配置刷新事件
 *
 * @desc Short video sub-tab configuration refresh events
 */
public abstract class ShortPlayTabConfigRefreshEvent {
}
