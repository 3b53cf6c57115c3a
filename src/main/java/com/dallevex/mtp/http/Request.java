package com.dallevex.mtp.http;

/**
 * An http request; Priority orders requests waiting in the queue.
 */
public class Request {

    public enum Priority {
        LOW,
        NORMAL,
        HIGH,
        IMMEDIATE
    }
}
