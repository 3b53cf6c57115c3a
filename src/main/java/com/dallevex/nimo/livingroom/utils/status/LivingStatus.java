package com.dallevex.nimo.livingroom.utils.status;

/**
 * Status events for the live room, covering channel join, stream start and stop, video playback,
 * recording and network loss.
 */
public enum LivingStatus {

    InValid,//初始状态,
    Channel_Starting,//加入信道
    Channel_Success,//加信道成功,
    Channel_Failed,//加信道失败,
    Live_Start,//直播开始
    Live_Stopped,//直播结束
    Live_Anchor_downed,//直播下滑
    Video_Loading, // 视频缓冲中
    Video_Loading_Slow,//长时间loading
    Video_Start,// 视频开始播放出视频帧
    Video_Carton, //视频卡顿
    Video_Error,//视频错误
    Video_Bitrate,//视频码率
    Video_Change_Decode,//解码方式由硬解变成软解
    LiveNoVideo,//正在直播，没有推流
    Video_Play_Status, //播放控制
    Video_Stop_Not_Mobile, //非wifi下停止播放
    Record_Status, //录屏状态
    Record_Result, //录屏结果
    NetWorkUnavailable,//网络中断
    GET_LINE_FAILED; //拉取直播源信息失败

}
