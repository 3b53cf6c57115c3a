/*
 * Public-field holder for popularity, timestamp, level, room id and countdown, all starting at
 * zero.
 */
package com.dallevex.nimo.event;

public class RealTimePopularityEvent {
    public long popularity;
    public long timestamp;
    public int level;
    public long roomId;
    public long countDown;
}
