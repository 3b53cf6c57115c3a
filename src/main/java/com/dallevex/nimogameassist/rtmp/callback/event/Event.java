/*
 * Implements IEvent but adds no fields or methods.
 */
package com.dallevex.nimogameassist.rtmp.callback.event;

public class Event
        implements IEvent {
}
