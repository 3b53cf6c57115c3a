package com.dallevex.nimo.event;

/**
 * 视频清晰度事件(false选中，清晰度+false标识，true反之，清晰度-)
 */
public abstract class VideoQualityEvent extends EventCenter<Boolean> {

}
