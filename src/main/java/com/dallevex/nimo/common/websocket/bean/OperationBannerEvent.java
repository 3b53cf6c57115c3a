package com.dallevex.nimo.common.websocket.bean;

/**
 * No constructor; unset fields stay 0 or null.
 */
public class OperationBannerEvent {

    public int bannerType;          // banner类型
    public String title;            // 标题
    public String subtitle;         // 副标题
    public String actionText;       // 按钮文字
    public String imageUrl;         // 图片地址
    public long startTime;          // 开始时间
    public long endTime;            // 结束时间
    public String jumpUrl;          // 跳转地址
    public int position;            // 客户端用
}
