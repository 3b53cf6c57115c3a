/*
 * Event-bus event carrying an int code and an optional String payload, each constructor passing
 * straight to EventCenter.
 */
package com.dallevex.nimo.search.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

/**
 * 搜索事件
 */
public class SearchEvent extends EventCenter<String> {
    public SearchEvent() {
    }

    public SearchEvent(int code) {
        super(code);
    }

    public SearchEvent(int code, String data) {
        super(code, data);
    }
}
