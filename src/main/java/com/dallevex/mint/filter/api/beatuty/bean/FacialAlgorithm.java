/*
 * Two integer flags for a face mode: 0 for off, 1 for on.
 */
package com.dallevex.mint.filter.api.beatuty.bean;

public class FacialAlgorithm {
    public static final int FACE_MODE_OFF = 0;
    public static final int FACE_MODE_ON = 1;
}
