/*
 * Requests bluti details with a code and a Long id.
 */
package com.dallevex.nimo.event;

/**
 * 拉取bluti详情
 */
public class RequestVoteInfoEvent extends EventCenter<Long> {
    public RequestVoteInfoEvent(int code, Long data) {
        super(code, data);
    }
}
