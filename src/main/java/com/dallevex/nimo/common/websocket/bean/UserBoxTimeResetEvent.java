/*
 * Carries only a reset type code.
 */
package com.dallevex.nimo.common.websocket.bean;

public class UserBoxTimeResetEvent {
    /**
     * 重置类型
     */
    public int resetType;
}
