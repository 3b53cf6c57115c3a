package com.dallevex.nimo.libnimoplayer.nimomediawrapper.base;

/**
 * How a render fits the video into its view.
 */
public enum AspectRatio {
    AspectRatio_FIT_PARENT,
    AspectRatio_FILL_PARENT
}
