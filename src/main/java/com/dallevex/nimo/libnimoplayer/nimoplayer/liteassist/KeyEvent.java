package com.dallevex.nimo.libnimoplayer.nimoplayer.liteassist;

/**
 * Marker for the interfaces that group a business's group value keys.
 */
public interface KeyEvent {
}
