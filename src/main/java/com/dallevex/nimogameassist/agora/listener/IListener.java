/*
 * Empty marker interface that the listener types here extend as a shared base.
 */
package com.dallevex.nimogameassist.agora.listener;

public interface IListener {

}
