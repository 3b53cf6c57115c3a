/*
 * Holds an enum with three orientation modes: Normal, Auto and Force.
 */
package com.dallevex.nimo.libnimoplayer.nimoplayer.core;

public class NiMoOrientation {

    public enum OrientationType {
        Normal,
        Auto,
        Force
    }

}
