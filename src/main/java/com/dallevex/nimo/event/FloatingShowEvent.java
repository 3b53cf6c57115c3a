package com.dallevex.nimo.event;

/**
 * 显示，隐藏悬浮球
 * show or hide floating ball
 */
public class FloatingShowEvent extends EventCenter<Boolean> {
    /**
     * The Boolean is stored as EventCenter data and read back with a cast.
     */
    public FloatingShowEvent(int code, Boolean data) {
        super(code, data);
    }
}
