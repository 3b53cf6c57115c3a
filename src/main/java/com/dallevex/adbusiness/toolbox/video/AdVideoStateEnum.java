package com.dallevex.adbusiness.toolbox.video;

/**
 * Where the playing of an ad video has got to.
 */
public enum AdVideoStateEnum {
    STATE_START_PLAY,
    STATE_BREAK_PLAY,
    STATE_FINISH_PLAY
}
