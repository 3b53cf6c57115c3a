package com.dallevex.nimo.event;

/**
 * 单击屏幕
 * 弹出发言或返回
 *
 * click event
 * show comment or return this page
 */
public class SingleTapEvent extends EventCenter<Boolean> {
    /**
     * The constructor does not set tapType, so it defaults to 0.
     */
    public int tapType;
    public SingleTapEvent(int code, Boolean data) {
        super(code, data);
    }
}
