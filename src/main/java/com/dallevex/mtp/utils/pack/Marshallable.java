package com.dallevex.mtp.utils.pack;

/**
 * Marker interface with no methods; it only tags types as Marshallable.
 */
public interface Marshallable {

}
