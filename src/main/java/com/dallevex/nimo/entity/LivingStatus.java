package com.dallevex.nimo.entity;

/**
 * Constants follow declaration order, so inserting one shifts the ordinal of every constant after
 * it.
 */
public enum LivingStatus {
    InValid,//无效状态
    Channel_Starting,//频道开始
    Channel_Success,//频道加入成功
    Channel_Failed,//频道加入失败
    Live_Start,//视频开始播放
    Live_Stopped,//主播停止直播
    Live_Anchor_downed,//主播网络差
    Video_Loading,//请等待，主播正在准备中
    Video_Loading_Slow,//请等待，视频加载中网速慢
    Video_Start,//视频直播中
    Video_Carton,//网络较差
    Video_Error,//视频播放出错
    Video_Bitrate,//视频码率变化
    Video_Change_Decode,//切换解码方式
    LiveNoVideo, // 切后台时无数据
    Video_Play_Status,//播放状态
    Video_Stop_Not_Mobile,//非移动网络下视频因暂停而停止
    NetWorkUnavailable,//网络不可用
    GetLineFailed,//线路获取失败
}
