package com.dallevex.oak.miniapp.delegate;

import com.duowan.DEV.Message;

/**
 * 小程序推送消息交给宿主处理
 */
public interface IPushMessageDelegate {
    void onPushMessage(Message message);
}
