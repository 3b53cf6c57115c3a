/*
 * Marker interface for mic listeners; it adds nothing to IListener.
 */
package com.dallevex.nimogameassist.agora.listener;

public interface IMicListener extends IListener {
}
