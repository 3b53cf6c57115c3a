/*
 * Integer constants that choose hardware decoding (1) or software decoding (2).
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoDecodeType {
    // 硬解
    public static final int DECODE_HARDWARE = 1;
    // 软解
    public static final int DECODE_SOFTWARE = 2;
}
