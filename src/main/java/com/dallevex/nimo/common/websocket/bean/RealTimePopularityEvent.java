/*
 * Popularity value for a room, with its timestamp.
 */
package com.dallevex.nimo.common.websocket.bean;

/**
 * 实时热度
 */
public class RealTimePopularityEvent {

    public int popularity;
    public long roomId;//房间id
    public long timestamp;
}
