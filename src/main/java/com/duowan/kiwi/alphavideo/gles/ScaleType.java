package com.duowan.kiwi.alphavideo.gles;

/**
 * How a video frame is fitted into the surface that shows it.
 */
public enum ScaleType {
    /**
     * The whole frame shows, as large as the surface allows, keeping its aspect ratio.
     */
    TYPE_CENTER_INSIDE
}
