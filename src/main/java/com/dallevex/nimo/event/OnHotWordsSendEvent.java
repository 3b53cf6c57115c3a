package com.dallevex.nimo.event;

/**
 * 关键字发言
 * user send event
 */
public abstract class OnHotWordsSendEvent {

}
