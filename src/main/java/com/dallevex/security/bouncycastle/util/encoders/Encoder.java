package com.dallevex.security.bouncycastle.util.encoders;

/**
 * Marker type for encoders. It declares no methods, so each implementation defines its own
 * signatures.
 */
public interface Encoder
{
}
