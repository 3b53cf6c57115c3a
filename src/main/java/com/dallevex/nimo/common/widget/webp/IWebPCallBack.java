package com.dallevex.nimo.common.widget.webp;

/**
 * Desc: 自定义对应对象的回调接口<br/>
 */
public interface IWebPCallBack<T extends AbsImageSpan> {

    /**
     * span 创建成功时回调
     */
    void onSpanReady(AbsImageSpan imageSpan);
}
