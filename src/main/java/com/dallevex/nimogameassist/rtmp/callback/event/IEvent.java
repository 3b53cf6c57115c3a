/*
 * Marker interface that declares no methods at all.
 */
package com.dallevex.nimogameassist.rtmp.callback.event;

public interface IEvent {
}
