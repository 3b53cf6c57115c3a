package com.dallevex.nimo.screenrecorder;

/**
 * 用于观众录屏的service
 */
public class ScreenRecordServiceForAudience extends ScreenRecordService {

}
