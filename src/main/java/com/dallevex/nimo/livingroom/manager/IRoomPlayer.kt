package com.dallevex.nimo.livingroom.manager

/**
 * Description：直播间播放器接口
 */
interface IRoomPlayer
