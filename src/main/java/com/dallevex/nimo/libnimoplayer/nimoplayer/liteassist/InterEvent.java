package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

/**
 * Marker for the interfaces that group a business's consumer event codes.
 */
public interface InterEvent {
}
