/*
 * Abstract event type with no fields and only an empty public constructor.
 */
package com.dallevex.nimo.event;

/**
 * 改变web 标题栏背景色
 */
public abstract class WebTitleBgColorChangeEvent {

    public WebTitleBgColorChangeEvent() {

    }
}
